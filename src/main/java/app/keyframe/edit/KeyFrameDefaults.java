/*
 * Supplies a fixed scale limit of 100, whatever host is passed.
 */
package app.keyframe.edit;

public final class KeyFrameDefaults {
  public static int getScaleLimit(KeyFrameHost host) {
    return 100;
  }
}
