/*
 * Edits effects in group 8 on the board. A template path is turned into an EffectDataModel, and
 * add, path-update and layer-update operations are posted to the workspace. The controller reacts
 * to the operations the workspace reports back through operateListener. The methods share
 * effectModel, effectIndex and defaultLength. addEffect runs createEffectModel and then
 * postAddOperate, and it must run before replaceEffect or updatePenetrateHuman, which reuse the
 * model and index it set. operateListener only receives operations between attachListener and
 * detachListener.
 */
package app.editor.sticker;


import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.board.effect.ui.ExpandSelectView;
import editor.template.BaseController2;
import app.edit.board.BoardManager;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import app.effect.operate.EffectAdd;
import app.effect.operate.EffectLayerUpdate;
import app.effect.operate.EffectPathUpdateOperate;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.util2.AppUtils;
import app.base.ToastUtils;
import app.template.xyt.XytFacade;
import app.effect.convert.EffectModelConverter;
import app.export.listener.OperateListener;
import app.queue.effect.SingleEffectOperate;

/**
 * 特效编辑Controller
 */
public class EffectEditController extends BaseController2 {

    public EffectEditController(BoardManager boardManager) {
        // Passes group id 8 to the base class. It is the same id the listener filters on and the
        // one createEffectModel stamps on new models.
        super(8, boardManager);
    }

    @Override
    public void attachListener() {
        super.attachListener();
        // With a null workspace nothing is registered, so the controller hears no operations at
        // all.
        if (workspace != null) {
            workspace.addObserver(operateListener);
        }
    }

    @Override
    public void detachListener() {
        super.detachListener();
        // Unregisters the same listener instance that attachListener added.
        if (workspace != null) {
            workspace.removeObserver(operateListener);
        }
    }

    /**
     * Runs for each operation the workspace reports and ignores unapplied ones. Add and
     * path-update operations act only when their effect's uniqueId matches effectModel's.
     * EffectRemove and EffectRangeUpdateOperate act with no uniqueId check.
     */
    public OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            if (!operate.isApplied()) {
                return;
            }
            // Only single-effect operations are filtered by group here; other operation types pass
            // through without a group check.
            if (operate instanceof SingleEffectOperate) {
                // 其他分组的特效不走此处逻辑
                SingleEffectOperate operateSingle = (SingleEffectOperate) operate;
                if (operateSingle.getEffect() == null || operateSingle.getEffect().groupId != 8) {
                    return;
                }
            }
            if (operate instanceof EffectAdd) {
                EffectAdd operateAdd = (EffectAdd) operate;
                if (effectModel != null) {
                    // For example, an add for a different effect, such as a second sticker posted
                    // elsewhere, returns here and leaves the current selection alone.
                    if (!(operateAdd.getEffect().getUniqueId().equals(effectModel.getUniqueId()))) {
                        return;
                    }
                    // the add undone: the edited effect is gone, as after a delete
                    if (operateAdd.isWorking()) {
                        clearCurrentEffect();
                        host.setMiniTimelineBlock(false);
                        return;
                    }
                    // A live add of the edited effect switches the fake layer to delete/flip/scale
                    // handles, then syncs the playhead, timeline and mini-timeline block.
                    host.getFakeLayerApi().setMode(IFakeLayerApi.Mode.STICKER_DELETE_FLIP_SCALE);
                    if (operateAdd.getKeepOnUndo()) {
                        refreshSelection();
                    } else {
                        if (host.getMainLayout() instanceof ExpandSelectView) {
                            ExpandSelectView mainView = (ExpandSelectView) host.getMainLayout();

                        }
                    }
                    seekToEffect();
                    refreshTimeline();
                    host.setMiniTimelineBlock(true);
                    // Copies the layer id from the operation's effect into effectModel, so the
                    // edited model carries the same layer id as the effect that was added.
                    effectModel.effectLayerId = operateAdd.getEffect().effectLayerId;
                }
            } else if (operate instanceof EffectPathUpdateOperate) {
                EffectPathUpdateOperate operatePathUpdate = (EffectPathUpdateOperate) operate;
                if (effectModel != null) {
                    if (!(operatePathUpdate.getEffect().getUniqueId().equals(effectModel.getUniqueId()))) {
                        return;
                    }
                    host.getFakeLayerApi().setMode(IFakeLayerApi.Mode.STICKER_DELETE_FLIP_SCALE);
                    refreshTimeline();
                    host.setMiniTimelineBlock(true);
                    // A path replace leaves edit state false, while postAddOperate sets it true.
                    setEditState(false);
                }
            } else if (operate instanceof EffectRemove) {
                // Any applied removal, for any effect, unblocks the mini timeline.
                host.setMiniTimelineBlock(false);
            } else if (operate instanceof EffectRangeUpdateOperate) {
                EffectRangeUpdateOperate operateRange = (EffectRangeUpdateOperate) operate;
                // Range changes are pushed back into the controller through applyModel using the
                // operation's own effect.
                applyModel(operateRange.getEffect());
            }
        }
    };

    /**
     * 添加新特效模型并提交添加操作
     */
    public boolean addEffect(String path) {
        // Playback is paused before the current time is read, because that time is checked for
        // validity and becomes the new effect's start.
        workspace.getPlayerAPI().getControl().pause();
        if (!isPositionValid(getCurrentTime())) {
            return false;
        }

        // Reloads the effect API before the group's effects are counted below.
        clearEffectTrack();

        // effectIndex is read before the add is posted; postAddOperate builds the add from it and
        // effectModel.
        effectIndex = workspace.getEffectAPI().getEffects(8).size();
        ScaleRotateViewState newState = createEffectModel(path);
        // On failure effectModel is left unchanged and nothing is posted.
        if (newState == null) {
            return false;
        }
        // keepOnUndo and select are both true for a fresh add; duplicateEffect posts with select
        // false.
        postAddOperate(true, true);
        return true;
    }

    /**
     * effectIndex and effectModel must already be set for the effect being added.
     */
    public final void postAddOperate(boolean keepOnUndo, boolean select) {
        // Built from the current effectIndex and effectModel. The listener later sees this
        // operation and matches it by effectModel's uniqueId.
        EffectAdd effectAdd = new EffectAdd(effectIndex, select, keepOnUndo, effectModel);
        workspace.handleOperate(effectAdd);
        refreshTimeline();
        // Marks the controller as having unsaved edits once an add has been posted.
        changed = true;
        setEditState(true);
    }

    /**
     * 复制当前特效
     */
    public void duplicateEffect() {
        workspace.getPlayerAPI().getControl().pause();
        try {
            if (!isPositionValid(getCurrentTime())) {
                return;
            }
            setEditState(false);
            // Requires a non-null effectModel. If clone throws, nothing is posted, but editing
            // has already been set false.
            EffectDataModel editModel = effectModel.clone();
            // The cloned range is clamped before use, and its clamped length is then given to
            // updateKeyFrames for the copied keyframe ranges.
            VeRange range = clampRange(editModel.getDestRange());
            editModel.setDestRange(range);
            effectModel = editModel;
            updateKeyFrames(effectModel.keyFrameRanges, effectModel.getDestRange().getmTimeLength());
            // The index is taken from the group count before the add, so the copy is appended
            // after the existing effects.
            effectIndex = workspace.getEffectAPI().getEffects(getGroupId()).size();
            postAddOperate(true, false);
            // Moves the sticker handles onto the duplicate's position after its add has been
            // posted.
            host.getFakeLayerApi().setStickerTarget(effectModel.getScaleRotateViewState().mEffectPosInfo);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the effectIndex from the last add or duplicate; effectModel must be non-null.
     */
    public void updatePenetrateHuman(boolean penetrateHuman) {
        effectModel.setPenetrateHuman(penetrateHuman);
        EffectLayerUpdate effectLayerUpdate =
                new EffectLayerUpdate(effectModel, effectIndex);
        workspace.handleOperate(effectLayerUpdate);
    }

    public final ScaleRotateViewState createScaleRotateState(String path) {
        // Without a video size there is nothing to size the state against, so it returns null
        // silently with no toast.
        if (workspace.getPlayerAPI().getVideoSize() == null) {
            return null;
        }
        try {
            ScaleRotateViewState newState =
                    EffectModelConverter.buildAnimatedFrameState(path, workspace.getPlayerAPI().getVideoSize());
            // Only a null result from the converter shows the invalid-file toast; an exception
            // prints its trace and returns null without a toast.
            if (newState == null) {
                ToastUtils.showToastById(R.string.jallarix_str_ve_clip_add_msg_invalid_file);
            }
            return newState;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final boolean isFaceEffect(String path) {
        XytInfo xytInfo = XytFacade.getInfoByPath(path);
        // A path with no XytInfo counts as not a face effect.
        return xytInfo != null && EffectModelConverter.needsFaceFeature(xytInfo.ttidLong);
    }

    public void clearEffectTrack() {
        workspace.getEffectAPI().reload();
    }

    public final ScaleRotateViewState mergeEffectState(String path, ScaleRotateViewState state) {
        ScaleRotateViewState newState = createScaleRotateState(path);
        // A null here makes replaceEffect return false before effectModel is touched.
        if (newState == null) {
            return null;
        }
        // Carries fields from the old state onto the new one.
        applyState(true, newState, state);
        return newState;
    }

    public ScaleRotateViewState createEffectState(String path, ScaleRotateViewState state) {
        ScaleRotateViewState newState = createScaleRotateState(path);

        // The old state is applied only while an effect with a state is being edited;
        // createEffectModel passes a null state.
        if (!(effectModel == null || effectModel.getScaleRotateViewState() == null)) {
            applyState(true, newState, state);
        }
        return newState;
    }

    public final ScaleRotateViewState createEffectModel(String path) {
        ScaleRotateViewState newState = createEffectState(path, null);
        if (newState == null) {
            return null;
        }
        // effectModel is replaced only after a state was built, so a failed path leaves the
        // previous model in place.
        effectModel = new EffectDataModel();
        effectModel.setScaleRotateViewState(newState);
        effectModel.setEffectPath(path);
        effectModel.groupId = 8;
        // Duration is computed from the new state and placed at the playhead. defaultLength keeps
        // this default so replaceEffect can tell whether the length was changed.
        int duration = calcDuration(newState);
        // The effect starts at the playhead. For example, current time 2000 and duration 3000 give
        // a range at 2000 with length 3000.
        effectModel.setDestRange(new VeRange(getCurrentTime(), duration));
        defaultLength = duration;
        effectModel.faceEffect = isFaceEffect(path);
        return newState;
    }

    public boolean replaceEffect(String path, ScaleRotateViewState state) {
        workspace.getPlayerAPI().getControl().pause();
        // The snapshot is taken before any change, so the path-update operation carries both the
        // new model and the previous one.
        EffectDataModel effectDataModel = snapshotModel();
        ScaleRotateViewState newState = mergeEffectState(path, state);
        if (newState == null) {
            return false;
        }
        effectModel.setScaleRotateViewState(newState);
        effectModel.setEffectPath(newState.mStylePath);
        // The new duration is computed from the effect's current start position, not from the
        // playhead.
        int duration = calcDuration(newState, effectModel.getDestRange().getmPosition());
        // 时长未被调整过时，更新为新特效的时长
        if (defaultLength == effectModel.getDestRange().getmTimeLength()) {
            // For example, with defaultLength 3000 and the length still 3000, a new duration of
            // 5000 replaces both. If the length had been set to 4000, it stays 4000.
            effectModel.getDestRange().setmTimeLength(duration);
            defaultLength = duration;
        }
        effectModel.faceEffect = isFaceEffect(path);
        EffectPathUpdateOperate effectPathUpdateOperate =
                new EffectPathUpdateOperate(effectIndex, effectModel, effectDataModel);
        workspace.handleOperate(effectPathUpdateOperate);
        refreshTimeline();
        return true;
    }
}
