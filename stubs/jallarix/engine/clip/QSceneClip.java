/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

import java.util.ArrayList;

import jallarix.engine.storyboard.QStoryboard;

/** A clip made of several element sources shown together (picture in picture). */
public class QSceneClip extends QClip {
    private final ArrayList<QMediaSource> elements = new ArrayList<>();

    public int addElementSource(QMediaSource source) {
        if (source == null) {
            return 2;
        }
        elements.add(source);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    /** Loads element index into the given storyboard as its only clip. */
    public int getElementSource(int index, QStoryboard storyboard) {
        if (index < 0 || index >= elements.size() || storyboard == null) {
            return 2;
        }
        if (storyboard.getEngine() == null) {
            int ret = storyboard.init(getEngine(), null);
            if (ret != 0) {
                return ret;
            }
        }
        QClip clip = new QClip();
        int ret = clip.init(getEngine(), elements.get(index));
        return ret != 0 ? ret : storyboard.insertClip(clip, 0);
    }
}
