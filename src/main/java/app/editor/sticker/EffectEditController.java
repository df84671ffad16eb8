package app.editor.sticker;

import android.widget.Toast;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.board.effect.ui.ExpandSelectView;
import editor.template.BaseController2;
import app.edit.board.BoardManager;
import com.common.core.basic.log.ErrorLogger;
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
import com.sdk.platform.component.util.ToastUtils;
import app.template.xyt.XytFacade;
import app.effect.convert.EffectModelConverter;
import app.export.listener.OperateListener;
import app.queue.effect.SingleEffectOperate;

/**
 * 特效编辑Controller
 */
public class EffectEditController extends BaseController2 {

    /**
     * Group id 8 ties this controller to its effect group. Models built here get groupId 8, and
     * the listener filters on it.
     */
    public EffectEditController(BoardManager boardManager) {
        super(8, boardManager);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (workSpace != null) {
            workSpace.l(operateListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (workSpace != null) {
            workSpace.r(operateListener);
        }
    }

    public OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            if (!operate.u()) {
                return;
            }
            // Only single-effect operations are filtered by group. Other operation types continue
            // whatever their group.
            if (operate instanceof SingleEffectOperate) {
                // 其他分组的特效不走此处逻辑
                SingleEffectOperate operateSingle = (SingleEffectOperate) operate;
                if (operateSingle.getEffect() == null || operateSingle.getEffect().groupId != 8) {
                    return;
                }
            }
            if (operate instanceof EffectAdd) {
                EffectAdd operateAdd = (EffectAdd) operate;
                // Add results apply only to the model being edited, matched by unique id. With no
                // current model they are ignored.
                if (currentModel != null) {
                    if (!(operateAdd.getEffect().getUniqueId().equals(currentModel.getUniqueId()))) {
                        return;
                    }
                    host.getFakeLayerApi().setMode(IFakeLayerApi.Mode.STICKER_DELETE_FLIP_SCALE);
                    // keepOnUndo comes from postAddOperate; addEffect and duplicateEffect both
                    // pass true.
                    if (operateAdd.getKeepOnUndo()) {
                        refreshSelection();
                    } else {
                        if (host.getMainLayout() instanceof ExpandSelectView) {
                            ExpandSelectView mainView = (ExpandSelectView) host.getMainLayout();

                        }
                    }
                    prepareStickerEdit();
                    refreshEditState();
                    host.setMiniTimelineBlock(true);
                    // The layer id is copied from the effect carried by the add operation.
                    currentModel.effectLayerId = operateAdd.getEffect().effectLayerId;
                }
            } else if (operate instanceof EffectPathUpdateOperate) {
                EffectPathUpdateOperate operatePathUpdate = (EffectPathUpdateOperate) operate;
                if (currentModel != null) {
                    if (!(operatePathUpdate.getEffect().getUniqueId().equals(currentModel.getUniqueId()))) {
                        return;
                    }
                    host.getFakeLayerApi().setMode(IFakeLayerApi.Mode.STICKER_DELETE_FLIP_SCALE);
                    refreshEditState();
                    host.setMiniTimelineBlock(true);
                    // A matching path update ends the edit after the state refresh.
                    finishEdit();
                }
            } else if (operate instanceof EffectRemove) {
                // Any remove unblocks the mini timeline, without checking which effect it was.
                host.setMiniTimelineBlock(false);
            } else if (operate instanceof EffectRangeUpdateOperate) {
                EffectRangeUpdateOperate operateRange = (EffectRangeUpdateOperate) operate;
                // Range updates are synced whether or not a current model exists.
                syncEffectModel(operateRange.getEffect());
            }
        }
    };

    /**
     * 添加新特效模型并提交添加操作
     */
    public boolean addEffect(String path) {
        workSpace.q().b().pause();
        if (!canEditAt(getCurrentPosition())) {
            return false;
        }

        clearEffectTrack();

        // newIndex is read before the add is posted; postAddOperate builds the add from it and
        // currentModel.
        newIndex = workSpace.c().e(8).size();
        ScaleRotateViewState newState = createEffectModel(path);
        // On failure currentModel is left unchanged and nothing is posted.
        if (newState == null) {
            return false;
        }
        postAddOperate(true, true);
        return true;
    }

    /**
     * newIndex and currentModel must already be set for the effect being added.
     */
    public final void postAddOperate(boolean keepOnUndo, boolean select) {
        EffectAdd effectAdd = new EffectAdd(newIndex, select, keepOnUndo, currentModel);
        workSpace.p(effectAdd);
        refreshTimeline();
        changed = true;
        setEditing(true);
    }

    /**
     * 复制当前特效
     */
    public void duplicateEffect() {
        workSpace.q().b().pause();
        try {
            if (!canEditAt(getCurrentPosition())) {
                return;
            }
            setEditing(false);
            beginEdit();
            // Requires a non-null currentModel. If clone throws, nothing is posted, but editing
            // has already been set false.
            EffectDataModel editModel = currentModel.clone();
            // The copy's range is clamped first, then key frames are fitted to the clamped length.
            VeRange range = clampRange(editModel.getDestRange());
            editModel.setDestRange(range);
            currentModel = editModel;
            applyKeyFrames(currentModel.keyFrameRanges, currentModel.getDestRange().getmTimeLength());
            newIndex = workSpace.c().e(getGroupId()).size();
            // The copy is added without being selected.
            postAddOperate(true, false);
            host.getFakeLayerApi().setStickerTarget(currentModel.getScaleRotateViewState().mEffectPosInfo);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the newIndex from the last add or duplicate; currentModel must be non-null.
     */
    public void updatePenetrateHuman(boolean penetrateHuman) {
        currentModel.setPenetrateHuman(penetrateHuman);
        EffectLayerUpdate effectLayerUpdate =
                new EffectLayerUpdate(currentModel, newIndex);
        workSpace.p(effectLayerUpdate);
    }

    public final ScaleRotateViewState createScaleRotateState(String path) {
        // Returns null silently in this case. A toast shows only when the converter returns null,
        // and exceptions are logged and give null.
        if (workSpace.q().a() == null) {
            return null;
        }
        try {
            ScaleRotateViewState newState =
                    EffectModelConverter.buildAnimatedFrameState(path, workSpace.q().a());
            if (newState == null) {
                ToastUtils.show(AppUtils.getApplication(), R.string.jallarix_str_ve_clip_add_msg_invalid_file, Toast.LENGTH_SHORT);
            }
            return newState;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public final boolean isFaceEffect(String path) {
        XytInfo xytInfo = XytFacade.getInfoByPath(path);
        return xytInfo != null && EffectModelConverter.needsFaceFeature(xytInfo.ttidLong);
    }

    public void clearEffectTrack() {
        workSpace.c().w();
    }

    public final ScaleRotateViewState mergeEffectState(String path, ScaleRotateViewState state) {
        ScaleRotateViewState newState = createScaleRotateState(path);
        if (newState == null) {
            return null;
        }
        // Carries fields from the old state onto the new one, then rewrites the style path from
        // the old path.
        applyState(true, newState, state);
        updateStylePath(newState.mStylePath, state.mStylePath, "");
        return newState;
    }

    public ScaleRotateViewState createEffectState(String path, ScaleRotateViewState state) {
        ScaleRotateViewState newState = createScaleRotateState(path);

        // Merges only when a current model with a view state exists; createEffectModel passes null
        // as state.
        if (!(currentModel == null || currentModel.getScaleRotateViewState() == null)) {
            applyState(true, newState, state);
        }
        return newState;
    }

    public final ScaleRotateViewState createEffectModel(String path) {
        ScaleRotateViewState newState = createEffectState(path, null);
        if (newState == null) {
            return null;
        }
        currentModel = new EffectDataModel();
        currentModel.setScaleRotateViewState(newState);
        currentModel.setEffectPath(path);
        currentModel.groupId = 8;
        // Duration is computed from the new state and placed at the playhead. timeLength keeps
        // this default so replaceEffect can tell whether the length was changed.
        int duration = calcDuration(newState);
        currentModel.setDestRange(new VeRange(getCurrentPosition(), duration));
        timeLength = duration;
        currentModel.faceEffect = isFaceEffect(path);
        return newState;
    }

    public boolean replaceEffect(String path, ScaleRotateViewState state) {
        workSpace.q().b().pause();
        // The snapshot is taken before any change and goes to the path update as the previous
        // model.
        EffectDataModel effectDataModel = snapshotCurrentModel();
        ScaleRotateViewState newState = mergeEffectState(path, state);
        if (newState == null) {
            return false;
        }
        currentModel.setScaleRotateViewState(newState);
        currentModel.setEffectPath(newState.mStylePath);
        int duration = calcDurationAt(newState, currentModel.getDestRange().getmPosition());
        // 时长未被调整过时，更新为新特效的时长
        if (timeLength == currentModel.getDestRange().getmTimeLength()) {
            currentModel.getDestRange().setmTimeLength(duration);
            timeLength = duration;
        }
        currentModel.faceEffect = isFaceEffect(path);
        EffectPathUpdateOperate effectPathUpdateOperate =
                new EffectPathUpdateOperate(newIndex, currentModel, effectDataModel);
        workSpace.p(effectPathUpdateOperate);
        refreshTimeline();
        return true;
    }
}
