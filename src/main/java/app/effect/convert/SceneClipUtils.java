/*
 * Opens each element of a scene clip as a temporary storyboard and turns its first clip into a
 * trimmed-clip model holding the raw file path and trim range. getRawFilePaths joins those paths
 * into one string. An element is skipped when it fails to load, has no clips, or has a source that
 * is not of type 0 with a value, so the list can be shorter than the element count.
 */
package app.effect.convert;

import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import java.util.ArrayList;

import jallarix.engine.base.QRange;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QMediaSource;
import jallarix.engine.clip.QSceneClip;
import jallarix.engine.storyboard.QStoryboard;

/**
 * Scene clip utilities.
 */
public class SceneClipUtils {

    /**
     * Get trimmed clip items from the elements of a scene clip.
     */
    public static ArrayList<TrimedClipItemDataModel> getTrimmedClipItems(QSceneClip sceneClip) {
        ArrayList<TrimedClipItemDataModel> result = new ArrayList<>();

        int elementCount = sceneClip.getElementCount();
        for (int i = 0; i < elementCount; i++) {
            // A fresh storyboard is made for each element and released in the finally block on
            // every path, the continue statements included.
            QStoryboard storyboard = new QStoryboard();
            try {
            if (sceneClip.getElementSource(i, storyboard) != 0) continue;
            if (storyboard.getClipCount() <= 0) continue;

            QClip clip = storyboard.getClip(0);
            if (clip == null) continue;

            QMediaSource source = (QMediaSource) clip.getProperty(12290);
            QRange trimRange = (QRange) clip.getProperty(12318);

            // Only type 0 sources are kept; their value is cast to String below to serve as the
            // raw path.
            if (source == null || source.getSourceType() != 0) continue;
            Object sourceValue = source.getSource();
            if (sourceValue == null) continue;

            TrimedClipItemDataModel item = new TrimedClipItemDataModel();
            item.mRawFilePath = (String) sourceValue;

            if (trimRange != null) {
                item.mVeRangeInRawVideo = new VeRange(trimRange.get(0), trimRange.get(1));
            }

            result.add(item);
            } finally {
                storyboard.unInit();
            }
        }

        return result;
    }

    /**
     * Get semicolon-separated list of raw file paths for a scene clip.
     */
    public static String getRawFilePaths(QSceneClip clip) {
        if (clip == null) return "";

        ArrayList<TrimedClipItemDataModel> modelList = getTrimmedClipItems(clip);
        if (modelList == null || modelList.size() <= 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < modelList.size(); i++) {
            TrimedClipItemDataModel item = modelList.get(i);
            if (item != null) {
                // Each path is followed by a semicolon, the last one too, so two clips give
                // "a;b;".
                sb.append(item.mRawFilePath).append(';');
            }
        }
        return sb.toString();
    }
}
