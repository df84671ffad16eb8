package app.sdk.editor.engine.clip;

import jallarix.engine.base.QRange;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QSceneClip;
import jallarix.engine.storyboard.QStoryboard;

/** Finds the scene (picture-in-picture) clip of a storyboard that plays at a given time. */
public final class SceneClipFinder {

    private SceneClipFinder() {
    }

    /** The scene clip whose time range holds start (ms), or null. */
    public static QSceneClip findSceneClip(QStoryboard storyboard, int start) {
        if (storyboard == null) {
            return null;
        }
        for (int i = 0; i < storyboard.getClipCount(); i++) {
            QClip clip = storyboard.getClip(i);
            QRange range = storyboard.getClipTimeRange(i);
            if (clip instanceof QSceneClip && range != null
                    && start >= range.get(0) && start < range.get(0) + range.get(1)) {
                return (QSceneClip) clip;
            }
        }
        return null;
    }
}
