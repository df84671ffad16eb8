/*
 * Reacts to applied workspace operations so the effect being edited stays in step with the board
 * and timeline. attachListener and detachListener register and unregister operateListener on the
 * workspace; if the workspace is null, nothing is registered. operateListener drops single-effect
 * operations outside group 20, then dispatches by type. Adds and path updates of the edited effect
 * refresh the selection and timeline, removals unblock the mini timeline, volume changes copy the
 * volume, and range updates apply the new model.
 */
package app.editor.effect;

import android.text.TextUtils;

import app.edit.board.BoardManager;
import app.effect.operate.AudioVolumeOperate;
import app.effect.operate.EffectAdd;
import app.effect.operate.EffectPathUpdateOperate;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.export.listener.OperateListener;
import app.queue.effect.SingleEffectOperate;
import com.velmetix.egm_editor.board.effect.ui.ExpandSelectView;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.work.BaseOperate;
import editor.template.BaseController2;

/**
 * Handles workspace operations for effects in group 20 while started, keeping the edited
 * effectModel, board view and timeline in step with the engine.
 */
public class EffectEditController extends BaseController2 {
    /**
     * Passed to the base controller by both constructors; it is static and not final, so a change
     * affects only controllers built afterwards.
     */
    public static int defaultGroupId = 20;
    /**
     * Stays null when the one-argument constructor is used; operateListener checks for null before
     * calling it.
     */
    public EffectActionListener callback;

    public EffectEditController(BoardManager boardManager) {
        super(defaultGroupId, boardManager);
    }

    public EffectEditController(BoardManager boardManager, EffectActionListener callback) {
        super(defaultGroupId, boardManager);
        this.callback = callback;
    }


    @Override
    public void attachListener() {
        super.attachListener();
        IQEWorkSpace workSpace = this.workspace;
        if (workSpace != null) {
            // The same listener instance is removed in detachListener.
            workSpace.addObserver(operateListener);
        }
    }

    @Override
    public void detachListener() {
        super.detachListener();
        IQEWorkSpace workSpace = this.workspace;
        if (workSpace != null) {
            workSpace.removeObserver(operateListener);
        }
    }

    public OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            // Nothing happens until operate.isApplied() is true.
            if (!operate.isApplied()) {
                return;
            }
            // Only operations on effects of this controller's group are handled
            if (operate instanceof SingleEffectOperate) {
                SingleEffectOperate temp = (SingleEffectOperate) operate;
                // Operations that are not SingleEffectOperate pass this filter unchanged and are
                // dispatched by type below.
                if (temp.getEffect() == null || temp.getEffect().groupId != 20) {
                    return;
                }
            }
            if (operate instanceof EffectAdd) {
                EffectAdd tempStickerAdd = (EffectAdd) operate;
                // Only an add whose unique id matches the edited effectModel updates it, so
                // effectModel must be set beforehand.
                if (effectModel != null && tempStickerAdd.getEffect().getUniqueId().equals(effectModel.getUniqueId())) {
                    effectModel.save(tempStickerAdd.getEffect());
                    host.getFakeLayerApi().setStickerTarget(effectModel.getScaleRotateViewState().mEffectPosInfo);
                    // When getKeepOnUndo() is true, the selection is refreshed before seeking to
                    // the effect.
                    if (tempStickerAdd.getKeepOnUndo()) {
                        refreshSelection();
                    } else if (host.getMainLayout() instanceof ExpandSelectView) {
                        ExpandSelectView mainLayout = (ExpandSelectView) host.getMainLayout();
                    }

                    seekToEffect();
                    refreshTimeline();

                    host.setMiniTimelineBlock(true);

                    effectModel.effectLayerId = tempStickerAdd.getEffect().effectLayerId;
                }
            } else if (operate instanceof EffectPathUpdateOperate) {
                EffectPathUpdateOperate op = (EffectPathUpdateOperate) operate;
                if (effectModel != null && op.getEffect().getUniqueId().equals(effectModel.getUniqueId())) {
                    refreshSelection();
                    refreshTimeline();
                    host.setMiniTimelineBlock(true);
                    if (callback != null && effectModel != null) {
                        callback.onSelectionChanged(effectModel.getUniqueId(), true);
                    }

                    refresh();
                }
            } else if (operate instanceof EffectRemove) {
                // A removal clears the mini timeline block that the add and path-update branches
                // set, without comparing ids with effectModel.
                host.setMiniTimelineBlock(false);
            } else if (operate instanceof AudioVolumeOperate) {
                // The volume is copied only when both unique ids are non-empty and equal; any
                // other field of effectModel is left alone.
                SingleEffectOperate temp = (SingleEffectOperate) operate;
                if (temp.getEffect() == null || effectModel == null || TextUtils.isEmpty(temp.getEffect().getUniqueId()) || TextUtils.isEmpty(effectModel.getUniqueId()) || !effectModel.getUniqueId().equals(temp.getEffect().getUniqueId())) {
                    return;
                }
                effectModel.audioVolume = temp.getEffect().audioVolume;
            } else if (operate instanceof EffectRangeUpdateOperate) {
                // Range updates go to applyModel without comparing unique ids with effectModel.
                applyModel(((EffectRangeUpdateOperate) operate).getEffect());
            }
        }
    };


    /**
     * This controller calls it only after a path update of the edited effect, and always with
     * true.
     */
    public interface EffectActionListener {
        void onSelectionChanged(String uid, boolean isSelected);
    }
}
