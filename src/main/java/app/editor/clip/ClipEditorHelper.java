/*
 * Converts trimmed clip items passed in an Intent into engine clip models and handles clip
 * deletion. parseEditorData reads the serialized list and hands it to toClipModels. toClipModels
 * maps each item through toElteRel and then applyDefaultEffects, keeping input order. Deletion
 * first asks canDeleteClip, which counts the workspace's clips and checks clips flagged by
 * isEndClipFilm. It then stops timeline scrolling and sends a delete operation carrying a clone of
 * the hit clip.
 */
package app.editor.clip;

import android.app.Activity;
import android.content.Intent;

import app.analytics.AnalyticsRecorder;
import app.base.ToastUtils;
import app.engine.effect.ClipDeleteOperate;
import app.timeline.listener.TimeLineController;
import app.timeline.util.ClipLocator;

import com.velmetix.egm_editor.R;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.effect.EffectPropData;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;

import java.util.ArrayList;
import java.util.List;

public class ClipEditorHelper {
    /**
     * A null modelList throws NullPointerException in the loop, and an empty list yields an empty
     * result. A null workspace still produces models, but they get no background parameters.
     */
    public static List<ElteRelV2> toClipModels(List<TrimedClipItemDataModel> modelList, IQEWorkSpace workspace) {
        List<ElteRelV2> models = new ArrayList<>();

        for (TrimedClipItemDataModel itemDataModel : modelList) {
            ElteRelV2 model = toElteRel(itemDataModel);

            applyDefaultEffects(workspace, model);

            models.add(model);
        }

        return models;
    }

    /**
     * The source range always comes from mVeRangeInRawVideo. The trim range falls back to that
     * same range when mTrimVeRange is null, so an untrimmed item with source position 2000 and
     * length 5000 gets trim start 2000 and trim length 5000.
     */
    public static ElteRelV2 toElteRel(TrimedClipItemDataModel itemDataModel) {
        ElteRelV2 model = new ElteRelV2();
        model.setClipFilePath(itemDataModel.mRawFilePath);
        // Any item not marked as an image is treated as video.
        model.setVideo(!itemDataModel.isImage);
        model.setRotateAngle(itemDataModel.mRotate);
        model.cropRect = itemDataModel.cropRect;
        model.setSrcStart(itemDataModel.mVeRangeInRawVideo.getmPosition());
        model.setSrcLength(itemDataModel.mVeRangeInRawVideo.getmTimeLength());
        if (itemDataModel.mTrimVeRange != null) {
            model.setClipTrimStart(itemDataModel.mTrimVeRange.getmPosition());
            model.setClipTrimLength(itemDataModel.mTrimVeRange.getmTimeLength());
        } else {
            model.setClipTrimStart(itemDataModel.mVeRangeInRawVideo.getmPosition());
            model.setClipTrimLength(itemDataModel.mVeRangeInRawVideo.getmTimeLength());
        }
        return model;
    }

    /**
     * Returns null, not an empty list, when the intent or its extras are missing or the list is
     * absent or empty, so callers must check for null.
     */
    public static List<ElteRelV2> parseEditorData(Intent intent, IQEWorkSpace workSpace) {
        if (intent != null && intent.getExtras() != null) {
            List<TrimedClipItemDataModel> list = (List<TrimedClipItemDataModel>) intent.getSerializableExtra("extra_editor_data");
            if (list != null && !list.isEmpty()) {
                return ClipEditorHelper.toClipModels(list, workSpace);
            }
        }
        return null;
    }

    /**
     * Needs at least eight effect props. Entries 5 and 6 are set to 50 and entry 7 to 0 directly
     * on the fetched array, which is then set on the model. With a null or shorter array the model
     * is left untouched, including its color-effect flag.
     */
    public static void applyDefaultEffects(IQEWorkSpace workspace, ElteRelV2 model) {
        if (workspace == null) {
            return;
        }

        EffectPropData[] effectPropDataArr = workspace.getClipAPI().getEffectProps();

        if (effectPropDataArr != null && effectPropDataArr.length >= 8) {
            // Default values for the clip background parameters
            effectPropDataArr[5].mValue = 50;
            effectPropDataArr[6].mValue = 50;
            effectPropDataArr[7].mValue = 0;

            model.setColorEffect(false);
            model.setClipBgParamData(effectPropDataArr);
        }
    }

    /**
     * More than two clips always allows deletion and fewer than two never does. With exactly two,
     * deletion is allowed if the selected clip is an end clip, refused if only the last clip is
     * one, and allowed otherwise. For example, with [A, End] and A selected it returns false; with
     * End selected it returns true.
     */
    public static boolean canDeleteClip(IQEWorkSpace workSpace) {
        List<ElteRelV2> elteRelV2List = workSpace.getClipAPI().getClipList();
        if (elteRelV2List.size() > 2) {
            return true;
        } else if (elteRelV2List.size() < 2) {
            return false;
        } else {
            ClipLocator.ClipHit hit = ClipLocator.getSelectedClip(workSpace);
            if (hit != null && hit.clip.isEndClipFilm()) {
                return true;
            } else {
                ElteRelV2 elteRelV2 = elteRelV2List.get(elteRelV2List.size() - 1);
                if (elteRelV2.isEndClipFilm()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void deleteClip(IQEWorkSpace workSpace, Activity activity, ClipLocator.ClipHit hit, TimeLineController timeLineController) {
        // When refused, only the toast is shown and nothing else happens.
        if (!canDeleteClip(workSpace)) {
            ToastUtils.showToastById(R.string.jallarix_str_edit_clip_delete_toast);
            return;
        }

        try {
            timeLineController.getTimeLine().getProgressApi().stopScroll();
            // The clone is made before handleOperate runs. If cloning throws, scrolling has
            // already stopped, but no delete is sent and no analytics event is recorded.
            workSpace.handleOperate(new ClipDeleteOperate(hit.index, hit.clip.clone()));
            AnalyticsRecorder.recordClipDelete2("delete_click");
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }
}
