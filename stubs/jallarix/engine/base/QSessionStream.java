/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

import jallarix.engine.storyboard.QStoryboard;

/** A storyboard opened for playback. */
public class QSessionStream {
    private QStoryboard storyboard;
    private int backgroundColor;
    private QSessionStreamOpenParam param;

    public int open(int type, QStoryboard storyboard, QSessionStreamOpenParam param) {
        if (storyboard == null || storyboard.getEngine() == null) {
            return 2;
        }
        this.storyboard = storyboard;
        this.param = param;
        return 0;
    }

    public int close() {
        storyboard = null;
        return 0;
    }

    public int setBGColor(int color) {
        backgroundColor = color;
        return 0;
    }

    public QStoryboard getStoryboard() {
        return storyboard;
    }

    public QSessionStreamOpenParam getParam() {
        return param;
    }
}
