/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.storyboard;

/** Where a time falls in a storyboard: a clip index (clipID) or the transition after it, and the offset into it. */
public class QClipPosition {
    public long clipID;
    public boolean isTransition;
    public int position;
}
