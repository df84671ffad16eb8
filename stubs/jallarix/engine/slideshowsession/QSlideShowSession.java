/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.slideshowsession;

import jallarix.engine.QEngine;
import jallarix.engine.base.IQSessionStateListener;
import jallarix.engine.storyboard.QStoryboard;

/** A slideshow project: loads its storyboard from a project file. */
public class QSlideShowSession {
    private QEngine engine;
    private QStoryboard storyboard;

    public int init(QEngine engine, IQSessionStateListener listener) {
        if (engine == null) {
            return 2;
        }
        this.engine = engine;
        return 0;
    }

    public int unInit() {
        if (storyboard != null) {
            storyboard.unInit();
            storyboard = null;
        }
        engine = null;
        return 0;
    }

    public int LoadStoryboard(String path, IQSessionStateListener listener) {
        if (engine == null) {
            return 2;
        }
        QStoryboard sb = new QStoryboard();
        int ret = sb.init(engine, null);
        if (ret == 0) {
            ret = sb.loadProject(path, listener);
        }
        if (ret == 0) {
            storyboard = sb;
        }
        return ret;
    }

    public QStoryboard GetStoryboard() {
        return storyboard;
    }
}
