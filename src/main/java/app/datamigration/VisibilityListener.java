/*
 * A single callback that reports a visibility change as a boolean.
 */
package app.datamigration;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
