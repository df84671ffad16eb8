/*
 * Edits effects of group 6 in a workspace: addEffect and replaceEffectRange submit EffectAdd
 * operations and updateEffect submits an EffectPathUpdateOperate, all through
 * workspace.handleOperate. The state for an effect is built from a file path by createScaleState
 * and applyState and kept in the inherited effectModel, with its index in effectIndex.
 * operateListener, registered on the workspace by detachListeners, reacts to applied operations on
 * that same effect by refreshing selection, seeking the player, refreshing the preview and setting
 * the mini timeline's blocked state.
 */
package app.effect.latest;

import android.text.TextUtils;
import android.widget.Toast;

import com.velmetix.egm_editor.R;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import app.edit.board.BoardManager;
import app.effect.convert.EffectModelConverter;
import app.effect.operate.AudioVolumeOperate;
import app.effect.operate.EffectAdd;
import app.effect.operate.EffectPathUpdateOperate;
import app.effect.operate.EffectRemove;
import app.export.listener.OperateListener;
import app.queue.effect.SingleEffectOperate;
import app.util2.AppUtils;
import editor.template.BaseController2;

public class FxEditController extends BaseController2 {

    /**
     * Told the edited effect's unique id after a path update has been applied; may be null.
     */
    public SelectCallback listener;

    public FxEditController(BoardManager manager, SelectCallback listener) {
        super(6, manager);
        this.listener = listener;
    }

    public OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            // Null or unapplied operations are ignored, and single-effect operations count only
            // when their effect is in group 6; other operation types pass this filter.
            if (operate == null || operate.isApplied() == false) {
                return;
            }

            if (operate instanceof SingleEffectOperate) {
                SingleEffectOperate op = (SingleEffectOperate) operate;
                if (op.getEffect() == null
                        || op.getEffect().groupId != 6) {
                    return;
                }
            }

            if (operate instanceof EffectAdd) {
                EffectAdd op = (EffectAdd) operate;
                // Only an add of the effect being edited, matched by unique id, is handled; with
                // no effect under edit, every add is ignored.
                if (effectModel != null
                        && op.getEffect().getUniqueId().equals(effectModel.getUniqueId())) {
                    // the add undone: the edited effect is gone, as after a delete
                    if (op.isWorking()) {
                        clearCurrentEffect();
                        host.setMiniTimelineBlock(false);
                        return;
                    }
                    // When the add keeps the effect on undo, selection is refreshed and the player
                    // seeks to the effect's start before the preview refresh.
                    if (op.getKeepOnUndo()) {
                        refreshSelection();
                        workspace.getPlayerAPI().getControl().seekFromSync(effectModel.getDestRange().getmPosition(),
                                PlayerAPI.Control.SeekBoy.EFFECT, true);
                    }
                    clearFocus();
                    refreshPreview();
                    host.setMiniTimelineBlock(true);
                    // Copies the layer id carried by the operation's effect, so later operations
                    // built from effectModel carry it.
                    effectModel.effectLayerId = op.getEffect().effectLayerId;
                }
            } else if (operate instanceof EffectPathUpdateOperate) {
                EffectPathUpdateOperate op = (EffectPathUpdateOperate) operate;
                if (effectModel != null
                        && op.getEffect().getUniqueId().equals(effectModel.getUniqueId())) {
                    refreshSelection();
                    workspace.getPlayerAPI().getControl().seekFromSync(effectModel.getDestRange().getmPosition(),
                            PlayerAPI.Control.SeekBoy.EFFECT, true);
                    refreshPreview();
                    //操作完成后立刻设置timeline的阻塞状态
                    host.setMiniTimelineBlock(true);

                    if (listener != null && effectModel != null) {
                        // Reports the edited effect's id with needDelay true once the path update
                        // has been shown.
                        listener.onSelect(effectModel.getUniqueId(), true);
                    }
                }
            } else if (operate instanceof EffectRemove) {
                //操作完成后立刻设置timeline的阻塞状态
                host.setMiniTimelineBlock(false);
            } else if (operate instanceof AudioVolumeOperate) {
                // The volume is copied into effectModel only when both effects have non-empty
                // unique ids and the ids match.
                SingleEffectOperate op = (SingleEffectOperate) operate;
                if (op != null && op.getEffect() != null
                        && effectModel != null
                        && !(TextUtils.isEmpty(op.getEffect().getUniqueId()))
                        && !TextUtils.isEmpty(effectModel.getUniqueId())
                        && effectModel.getUniqueId().equals(op.getEffect().getUniqueId())) {
                    effectModel.audioVolume = op.getEffect().audioVolume;
                }
            }
        }
    };

    /**
     * Bound to a workspace, the controller follows its operations (and their undo), as the sticker
     * and subtitle controllers do; this class's detachListeners adds its listener and
     * attachListeners removes it (FxOpView's reattach and detach call them so).
     */
    @Override
    public void attachListener() {
        detachListeners();
    }

    @Override
    public void detachListener() {
        attachListeners();
    }

    @Override
    public void attachListeners() {
        super.attachListeners();
        if (workspace != null) {
            // Skipped while no workspace is bound; detachListeners has the same guard.
            workspace.removeObserver(operateListener);
        }
    }

    @Override
    public void detachListeners() {
        super.detachListeners();
        if (workspace != null) {
            workspace.addObserver(operateListener);
        }
    }

    public boolean addEffect(String filePath) {
        // Playback is paused first; an invalid position then returns false with effectModel
        // unchanged.
        workspace.getPlayerAPI().getControl().pause();
        //先判断下是否可以添加特效
        if (!isPositionValid(getPosition())) {
            return false;
        }
        // The effect API is reloaded before effectIndex is counted from it.
        clearWorkSpace();
        // effectIndex is the size of the group 6 collection, so with 3 entries the add uses index 3.
        effectIndex = workspace.getEffectAPI().getEffects(6).size();
        ScaleRotateViewState state = applyNewEffect(filePath, null);
        // A null state, from a missing video size, a converter failure or an invalid file, returns
        // false before any operation is submitted; applyNewEffect leaves effectModel untouched in
        // that case.
        if (state == null) {
            return false;
        }
        // A fresh add passes true for both flags, whereas replaceEffectRange passes closeOperate
        // false.
        submitAddOperate(true, true);
        return true;
    }


    public final void submitAddOperate(boolean checkStartPos, boolean closeOperate) {
        EffectAdd operate = new EffectAdd(effectIndex, closeOperate, checkStartPos, effectModel);
        workspace.handleOperate(operate);
        // changed is set for every submitted add, whatever handleOperate does with it.
        changed = true;
    }

    public void replaceEffectRange() {
        workspace.getPlayerAPI().getControl().pause();
        try {
            //先判断下是否可以添加特效
            if (!isPositionValid(getPosition())) {
                return;
            }

            // The range is clamped on a clone, which then replaces effectModel, so the model given
            // to an earlier operation is not modified; if cloning fails the trace is printed and
            // nothing is submitted.
            EffectDataModel tempEffect = effectModel.clone();
            tempEffect.setDestRange(clampRange(tempEffect.getDestRange()));
            effectModel = tempEffect;
            // The index is recounted from group getGroupId(), so a group of 3 effects makes the
            // replacing add use index 3.
            effectIndex = workspace.getEffectAPI().getEffects(getGroupId()).size();

            submitAddOperate(true, false);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public final ScaleRotateViewState createScaleState(String filePath) {
        // Returns null without a toast when workspace.getPlayerAPI().getVideoSize() is null; only a null converter
        // result shows the invalid-file toast.
        if (workspace.getPlayerAPI().getVideoSize() == null) return null;
        try {
            ScaleRotateViewState state = EffectModelConverter.buildAnimatedFrameState(filePath, workspace.getPlayerAPI().getVideoSize());
            if (state == null) {
                Toast.makeText(AppUtils.getApplication(),
                        R.string.jallarix_str_ve_clip_add_msg_invalid_file, Toast.LENGTH_SHORT).show();
            }
            return state;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void clearWorkSpace() {
        workspace.getEffectAPI().reload();
    }

    /**
     * buildState runs before effectModel is replaced, so its check sees the previous effect's
     * model. The new range starts at the current position and lasts calcDuration's result, also
     * kept in defaultLength: position 2000 and duration 3000 give VeRange(2000, 3000).
     */
    public final ScaleRotateViewState applyNewEffect(String filePath, ScaleRotateViewState origin) {
        ScaleRotateViewState viewState = buildState(filePath, origin);
        if (viewState == null) return null;
        effectModel = new EffectDataModel();
        effectModel.setScaleRotateViewState(viewState);
        effectModel.setEffectPath(filePath);
        effectModel.groupId = 6;
        int lClipLength = calcDuration(viewState);
        defaultLength = lClipLength;
        effectModel.setDestRange(new VeRange(getPosition(), lClipLength));
        return viewState;
    }

    /**
     * Unlike buildState, this always calls applyState, even when no earlier model state exists.
     */
    public final ScaleRotateViewState resolveState(String filePath, ScaleRotateViewState origin) {
        ScaleRotateViewState viewState = createScaleState(filePath);
        applyState(true, viewState, origin);
        return viewState;
    }

    public ScaleRotateViewState buildState(String filePath, ScaleRotateViewState origin) {
        ScaleRotateViewState viewState = createScaleState(filePath);
        if (effectModel != null && effectModel.getScaleRotateViewState() != null) {
            applyState(true, viewState, origin);
        }
        return viewState;
    }


    public boolean updateEffect(String filePath, ScaleRotateViewState origin) {
        workspace.getPlayerAPI().getControl().pause();
        // The old model is captured before resolveState, so the update operation carries both the
        // previous and the new effect; the new path comes from the state's mStylePath and the
        // volume is reset to 100.
        EffectDataModel oldEffect = snapshotModel();
        ScaleRotateViewState viewState = resolveState(filePath, origin);
        if (viewState == null) {
            return false;
        }
        effectModel.setScaleRotateViewState(viewState);
        effectModel.setEffectPath(viewState.mStylePath);
        effectModel.audioVolume = 100;
        // effectIndex is reused from the last add or replace rather than recounted.
        EffectPathUpdateOperate operate = new EffectPathUpdateOperate(
                effectIndex, effectModel, oldEffect);
        workspace.handleOperate(operate);
        return true;
    }


    /**
     * Fired from the path-update branch of operateListener for the effect being edited.
     */
    public interface SelectCallback {
        void onSelect(String id, boolean needDelay);
    }
}
