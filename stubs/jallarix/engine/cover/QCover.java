/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.cover;

import jallarix.engine.QEngine;
import jallarix.engine.clip.QClip;

/** A theme cover clip (opening or ending) of a storyboard. */
public class QCover extends QClip {
    public int init(QEngine engine) {
        if (engine == null) {
            return ERR_NO_ENGINE;
        }
        initEmpty(engine);
        return 0;
    }
}
