/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

/** Answers hardware codec questions for the engine. */
public interface IQHWCodecQuery {
    boolean queryHWEncCap(int codecType, int width, int height);

    boolean queryHWDecCap(int codecType, int width, int height);
}
