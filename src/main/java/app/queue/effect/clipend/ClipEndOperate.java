/*
 * Repositions effects in a storyboard during a rebuild. rebuildStoryboard always runs
 * applyTitleEffect and then applyClipEndEffects, and reports success if either one succeeded.
 * applyTitleEffect clones the first type-50 effect from the clip info, places it from previewSize,
 * applies it to the storyboard and records it in modifiedEffects. buildModifies then reports that
 * list as one update for type 50. applyClipEndEffects acts only when the last clip passes
 * isEndClipFilm, and rewrites the positions of that clip's type-8 and type-3 effects.
 */
package app.queue.effect.clipend;

import com.dordeno.mobile.engine.editor.utils.QEClipEndUtils;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.engine.clip.ClipHelper;
import app.effect.convert.EffectDataLoader;
import app.effect.convert.TextLayoutHelper;
import app.effect.convert.EffectModelConverter;
import app.effect.convert.PosInfoHelper;
import app.effect.convert.StoryboardSizeUtils;
import app.queue.WorkContext;
import app.queue.effect.AbstractEffectOperate;

import java.util.ArrayList;
import java.util.List;

import jallarix.engine.clip.QClip;
import jallarix.engine.storyboard.QStoryboard;

/**
 * 片尾更新操作。
 */
public class ClipEndOperate extends AbstractEffectOperate {
    /**
     * Filled only by applyTitleEffect and never cleared in this class, so repeated rebuilds keep
     * adding entries.
     */
    public List<EffectDataModel> modifiedEffects       = new ArrayList<>();
    public IQEWorkSpace.WorkSpaceListener workSpaceListener;
    public VeMSize previewSize;
    public VeMSize frameSize;
    public VeMSize clipEndSize;
    public VeMSize cropSize;
    public VeMSize rawSize;


    /**
     * Only workSpaceListener and previewSize among these values are read by this class's methods.
     */
    public ClipEndOperate(IQEWorkSpace.WorkSpaceListener workSpaceListener, VeMSize clipEndSize, VeMSize cropSize, VeMSize previewSize, VeMSize frameSize, VeMSize rawSize) {
        this.workSpaceListener = workSpaceListener;
        this.clipEndSize = clipEndSize;
        this.cropSize = cropSize;
        this.previewSize = previewSize;
        this.frameSize = frameSize;
        this.rawSize = rawSize;
    }

    /**
     * 更新最后一个片尾片段上贴纸和字幕的位置
     *
     * @param workContext 工作上下文
     */
    public final boolean applyClipEndEffects(WorkContext workContext) {


        final QStoryboard storyboard = workContext.getStoryboard();

        final int count = ClipHelper.getClipCount(storyboard);
        // An empty storyboard has no last clip to check.
        if (count == 0) {
            return false;
        }

        // count - 1 indexes the last clip; with 4 clips, clip 3 is checked and edited.
        if (!ClipHelper.getElteRel(storyboard, count - 1).isEndClipFilm()) {
            return false;
        }
        final QClip clip = storyboard.getClip(count - 1);

        final VeMSize clipSize = StoryboardSizeUtils.getStoryboardPointSize(workContext.getStoryboard());
        // Without the storyboard's point size there is no basis to convert positions, so nothing
        // is changed.
        if (clipSize == null) {
            return false;
        }

        List<EffectDataModel> stickerModels =

                EffectModelConverter.getEffectModels(clip, 8, clipSize);
        List<EffectDataModel> textModels =
                EffectModelConverter.getEffectModels(clip, 3, clipSize);

        String logInfo = "output resolution(" + clipSize.width + "," + clipSize.height
                + "),sticker=" + stickerModels.size() + ",subtitle=" + textModels.size();
        // The first type-8 model is placed as ICON and every later one as DIVIDER; three models
        // give ICON, DIVIDER, DIVIDER, each written back at its own index i.
        for (int i=0;i<stickerModels.size();i++){

            EffectDataModel model = stickerModels.get(i);
            // 计算结果
            EffectPosInfo calcPosInfo = QEClipEndUtils.calcFramePosInfo(model.getEffectPath(), previewSize,i == 0? QEClipEndUtils.ClipEndEffectType.ICON :QEClipEndUtils.ClipEndEffectType.DIVIDER);

            EffectPosInfo curPosInfo = model.getScaleRotateViewState().mEffectPosInfo;


            if (calcPosInfo != null) {
                // save copies the computed position into the model's own view state before
                // applying, so the model and the clip hold the same placement; a null result
                // leaves that effect untouched.
                curPosInfo.save(calcPosInfo);
                EffectDataLoader.applyToClip(workContext.getStoryboard().getClip(count - 1), 8, i, curPosInfo, false, model,clipSize);
            }
        }



        // Only the first type-3 model is repositioned; any further ones keep their positions.
        if (textModels.size()>0) {
            EffectDataModel model = textModels.get(0);
            // 计算结果
            EffectPosInfo calcPosInfo = QEClipEndUtils.calcDefaultPosInfo(previewSize);

            EffectPosInfo curPosInfo = model.getScaleRotateViewState().mEffectPosInfo;

            if (calcPosInfo != null) {
                curPosInfo.save(calcPosInfo);

                // The text layout is adjusted after the new position is saved and before the model
                // is written to the clip.
                TextLayoutHelper.adjustTextLayout(model.getScaleRotateViewState(),model.getEffectPath(), previewSize);
                EffectDataLoader.applyToClip(workContext.getStoryboard().getClip(count - 1), 3, 0, curPosInfo, false, model,clipSize);
            }
        }

        // Returns true once the last clip qualifies, even if no model was actually repositioned.
        return true;
    }

    /**
     * 重新计算并应用首个类型为50的特效的位置
     *
     * @param workContext 工作上下文
     */
    public final boolean applyTitleEffect(WorkContext workContext) {
        List<EffectDataModel> effectsByType = workContext.getClipInfo().getEffects(50);
        if (effectsByType == null || effectsByType.size() < 1) {
            return false;
        }
        EffectDataModel frameModel = null;
        try {
            // The clone lets the edits below leave the clip info's model alone; a failing clone is
            // swallowed, leaving frameModel null so the method returns false.
            frameModel = effectsByType.get(0).clone();
        } catch (Throwable throwable) {

        }


        if (frameModel != null) {
            if (this.workSpaceListener!=null) {
                // The listener hears the effect path before the position is computed, so it is
                // notified even if later steps fail.
                this.workSpaceListener.onEffectPath(frameModel.getEffectPath());
            }

            //保存特效
            EffectPosInfo posInfo = PosInfoHelper.calcPosInfo(frameModel.getEffectPath(), previewSize);
            if (posInfo == null) {
                return false;
            }
            int result = EffectDataLoader.applyToStoryboard(workContext.getStoryboard(),
                    50, 0, posInfo, false, frameModel, StoryboardSizeUtils.getStoryboardPointSize(workContext.getStoryboard()));
            // Only a result of 0 counts as success; any other value leaves modifiedEffects
            // unchanged and returns false.
            if (result == 0) {


                //同步扩展数据的矩阵
                if (frameModel.getScaleRotateViewState() !=null) {
                    // Keeps the clone's view state in step with the position just applied; skipped
                    // when the clone has no view state.
                    frameModel.getScaleRotateViewState().mEffectPosInfo.save(posInfo);
                }

                this.modifiedEffects.add(frameModel);

                return true;
            }

        }
        return false;
    }

    @Override
    public int getOperateType() {
        return 33;
    }

    @Override
    public boolean requiresRebuild() {
        return false;
    }

    @Override
    public boolean applyIncremental(WorkContext workContext) {
        return false;
    }

    @Override
    public List<ModifyEvent> buildModifies() {
        List<ModifyEvent> modifies = new ArrayList<>();

        // Always one event, even when modifiedEffects is empty.
        modifies.add(new EffectModify(ModifyType.MODIFY_TYPE_UPDATE, 50, modifiedEffects));

        return modifies;
    }

    @Override
    public boolean rebuildStoryboard(WorkContext workContext) {

        // Stored in separate variables so both always run; a direct `applyTitleEffect(..) ||
        // applyClipEndEffects(..)` would skip the second call whenever the first succeeds.
        boolean applyTitleResult = applyTitleEffect(workContext);
        boolean applyClipEndResult = applyClipEndEffects(workContext);

        return applyTitleResult || applyClipEndResult;
    }

    @Override
    public PlayerRefreshListener.RefreshEvent buildRefreshEvent(WorkContext workContext) {
        return null;
    }
}
