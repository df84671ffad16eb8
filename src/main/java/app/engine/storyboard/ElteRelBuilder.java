/*
 * Builds the theme's opening and closing clip models from a storyboard's covers. The opening clip
 * wraps the sub cover at index 0; the closing clip wraps the main cover at an index past the last
 * regular clip.
 */
package app.engine.storyboard;

import com.dordeno.mobile.engine.model.ElteRelV2;

import app.effect.convert.ClipUtils;
import app.effect.convert.StoryboardCoverUtils;

import jallarix.engine.cover.QCover;
import jallarix.engine.storyboard.QStoryboard;

public class ElteRelBuilder {

    /**
     * 创建主题模板片尾素材
     */
    public static ElteRelV2 buildEndClip(QStoryboard storyboard) {
        QCover mainCover = StoryboardCoverUtils.getMainCover(storyboard);
        // The index counts the clips, adds one more when there is no sub cover, then adds one. For
        // example, with 5 clips and a sub cover it is 6; without a sub cover it is 7.
        int index = storyboard.getClipCount();
        QCover subCover = StoryboardCoverUtils.getSubCover(storyboard);
        if (subCover == null) {
            index += 1;
        }
        index += 1;

        return ClipUtils.buildElteRel(storyboard, mainCover, index);
    }

    /**
     * 创建主题模板片头素材
     */
    public static ElteRelV2 buildStartClip(QStoryboard storyboard) {
        QCover subCover = StoryboardCoverUtils.getSubCover(storyboard);
        return ClipUtils.buildElteRel(storyboard, subCover, 0);
    }
}
