/*
 * Edits subtitle effects, the effects of group 3, in the workspace and keeps the board in step
 * with the engine. `addSubtitle`, `updateSubtitle` and `duplicateEffect` build a
 * `ScaleRotateViewState` through `buildState` → `loadState` → `applyStyle`, set `effectModel`, and
 * submit an operation at `effectIndex` to `workspace`. `operateListener`, added in
 * `attachListener` and removed in `detachListener`, reacts to applied operations that concern the
 * edited effect. It sets the fake layer mode, refreshes timeline and preview, and toggles the mini
 * timeline block. `effectIndex`, `effectModel` and `defaultLength` are shared state that these
 * methods set in turn.
 */
package editor.board.subtitle;

import android.content.Context;
import android.text.TextUtils;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.board.effect.model.Range;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.SubtitleFontModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;
import com.dordeno.mobile.engine.model.effect.TextBubbleInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.jallarix.common.LogUtilsV2;
import com.dordeno.jallarix.sdk.operation.effect.EffectOPTextBubble;

import editor.template.BaseController2;
import app.edit.board.BoardManager;
import app.effect.convert.TextLayoutHelper;
import app.effect.convert.EffectModelConverter;
import app.export.listener.OperateListener;
import app.queue.effect.SingleEffectOperate;
import app.effect.operate.EffectAdd;
import app.effect.operate.EffectLayerUpdate;
import app.effect.operate.EffectPathUpdateOperate;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;

public class SubtitleController extends BaseController2 {

    public Context context;

    /**
     * Unapplied operations are ignored. Single-effect operations pass only for group 3 effects,
     * and other operation types fall straight through to the type checks below.
     */
    public OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            if (!operate.isApplied()) {
                return;
            }
            if (operate instanceof SingleEffectOperate) {
                SingleEffectOperate singleEffectOperate = (SingleEffectOperate) operate;
                if (singleEffectOperate.getEffect() == null || singleEffectOperate.getEffect().groupId != 3) {
                    return;
                }
            }
            if (operate instanceof EffectAdd) {
                EffectAdd effectAdd = (EffectAdd) operate;
                // Reacts only when the added effect has the same unique id as the subtitle being
                // edited.
                if (effectModel != null && effectAdd.getEffect().getUniqueId()
                        .equals(effectModel.getUniqueId())) {
                    // the add undone: the edited subtitle is gone, as after a delete
                    if (effectAdd.isWorking()) {
                        clearCurrentEffect();
                        host.setMiniTimelineBlock(false);
                        return;
                    }
                    // Default-template subtitles get delete and scale handles; all others also get
                    // flip.
                    if (effectModel.getScaleRotateViewState().isDftTemplate) {
                        host.getFakeLayerApi().setMode(IFakeLayerApi.Mode.STICKER_DELETE_SCALE);
                    } else {
                        host.getFakeLayerApi().setMode(IFakeLayerApi.Mode.STICKER_DELETE_FLIP_SCALE);
                    }
                    if (effectAdd.getKeepOnUndo()) {
                        clearFocus();
                    }
                    applyTimeline();
                    refreshPreview();
                    host.setMiniTimelineBlock(true);
                    // The layer id assigned by the engine is copied back so later layer updates
                    // such as `setPenetrate` address the right layer.
                    effectModel.effectLayerId = effectAdd.getEffect().effectLayerId;
                }
            } else if (operate instanceof EffectPathUpdateOperate) {
                EffectPathUpdateOperate effectPathUpdateOperate = (EffectPathUpdateOperate) operate;
                if (effectModel != null && effectPathUpdateOperate.getEffect().getUniqueId()
                        .equals(effectModel.getUniqueId())) {
                    if (effectModel.getScaleRotateViewState().isDftTemplate) {
                        host.getFakeLayerApi().setMode(IFakeLayerApi.Mode.STICKER_DELETE_SCALE);
                    } else {
                        host.getFakeLayerApi().setMode(IFakeLayerApi.Mode.STICKER_DELETE_FLIP_SCALE);
                    }
                    clearFocus();
                    refreshPreview();
                    host.setMiniTimelineBlock(true);
                    refreshBoard();
                }
                // Runs for every group 3 path update, including ones for effects other than the
                // edited one.
                applyTimeline();
            } else if (operate instanceof EffectRemove) {
                // Any applied group 3 removal releases the mini timeline block.
                host.setMiniTimelineBlock(false);
            } else if (operate instanceof EffectRangeUpdateOperate) {
                EffectRangeUpdateOperate effectRangeUpdateOperate = (EffectRangeUpdateOperate) operate;
                // Range changes are applied to the model through `applyModel`.
                applyModel(effectRangeUpdateOperate.getEffect());
            }
        }
    };

    public SubtitleController(Context context, BoardManager host) {
        // Group id 3 is the same value the listener filters on and `createEffectModel` writes.
        super(3, host);
        this.context = context;
    }

    /**
     * Callers must set `effectIndex` and `effectModel` first. The operation is queued in the
     * workspace, and the controller is then marked changed and busy.
     */
    public final void submitEffectOp(boolean itemOper, boolean addOper) {
        EffectAdd designerSubtitle = new EffectAdd(effectIndex, addOper, itemOper, effectModel);
        workspace.handleOperate(designerSubtitle);
        changed = true;
        setBusy(true);
    }

    /**
     * Works on a clone so the source subtitle stays untouched. The clone's range is clamped, its
     * key frames are fitted to the new length, and it is appended after the existing subtitles. A
     * failed clone happens after `setBusy(false)` and `prepareEdit`, and then nothing is
     * submitted.
     */
    public void duplicateEffect() {
        workspace.getPlayerAPI().getControl().pause();
        try {
            if (!isPositionValid(getPosition())) {
                return;
            }
            if (effectModel == null) {
                return;
            }
            setBusy(false);
            prepareEdit();
            EffectDataModel clone = effectModel.clone();
            clone.setDestRange(clampRange(clone.getDestRange()));
            effectModel = clone;
            updateKeyFrames(effectModel.keyFrameRanges, effectModel.getDestRange().getmTimeLength());
            //增加一个Effect
            effectIndex = workspace.getEffectAPI().getEffects(getGroupId()).size();
            submitEffectOp(true, false);

            host.getFakeLayerApi().setStickerTarget(effectModel.getScaleRotateViewState()
                    .mEffectPosInfo);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null `effectModel` and a set `textController`; the bubble edited is the one at
     * the controller's current text index. The style is laid out before the state is stored on the
     * model.
     */
    public void openBubbleEditor(ScaleRotateViewState scaleRotateViewState, TextBubbleInfo.TextBubble iEditTextBubbleListener,
                                 EffectOPTextBubble.OPMode mode, boolean clearHis) {
        workspace.getPlayerAPI().getControl().pause();
        applyStyle(scaleRotateViewState);
        effectModel.setScaleRotateViewState(scaleRotateViewState);
        EffectOPTextBubble editTextOP = new EffectOPTextBubble(effectIndex, mode, effectModel,
                effectModel.getScaleRotateViewState().mTextBubbleInfo.mTextBubbleList
                        .get(textController.getCurrentTextIndex()), iEditTextBubbleListener,
                textController.getCurrentTextIndex());
        workspace.handleOperate(editTextOP);
    }

    /**
     * Needs a non-null `effectModel`; the change is sent as a layer update at `effectIndex`.
     */
    public void setPenetrate(boolean penetrateHuman) {
        effectModel.setPenetrateHuman(penetrateHuman);
        EffectLayerUpdate effectLayerUpdate = new EffectLayerUpdate(effectModel, effectIndex);
        workspace.handleOperate(effectLayerUpdate);
    }

    /**
     * Picks the seek target in `seekToEffect`: the effect's first frame when true, its last frame
     * when false.
     */
    public boolean seekToStart = true;

    /**
     * Mutates and returns the same model. A length of 0 or below becomes 3000, while a null range
     * or a positive length is left as is.
     */
    public EffectDataModel ensureMinLength(EffectDataModel model) {
        if (model.getDestRange() != null && model.getDestRange().getmTimeLength() <= 0) {
            model.getDestRange().setmTimeLength(3000);
            LogUtilsV2.e("effect length set to < 3000");
        }
        return model;
    }

    /**
     * A new `SubtitleFontModel` on each call, so every added subtitle holds its own instance.
     */
    public static SubtitleFontModel createSubtitleFont(IQEWorkSpace workSpace, EffectPosInfo
            effectPosInfo, Context context) {
        return new SubtitleFontModel();
    }


    //添加字幕
    public boolean addSubtitle(String effectPath, String fontPath, String content) {
        // Returns false before touching `effectModel` when the playhead position is invalid or no
        // bubble state can be built.
        workspace.getPlayerAPI().getControl().pause();

        if (!isPositionValid(getPosition())) {
            return false;
        }
        // Sets `effectIndex` to the current subtitle count, so the new effect is appended at the
        // end.
        refreshTrackCount();

        ScaleRotateViewState textScaleRotateViewState = buildState(false, effectPath, null, fontPath, content);
        if (textScaleRotateViewState == null || textScaleRotateViewState.mTextBubbleInfo == null) {
            return false;
        }

        //set new fontPath to all textBubbles

        textScaleRotateViewState.mTextBubbleInfo.setAllFontPath(fontPath);

        // Remembered so that `updateSubtitle` can tell whether the length still equals the
        // default.
        defaultLength = calcLength(textScaleRotateViewState);
        // The new subtitle starts at the playhead and spans the computed default length.
        effectModel = createEffectModel(textScaleRotateViewState, new Range(getPosition(), defaultLength));
        ensureMinLength(effectModel);
        effectModel.subtitleFontModel = createSubtitleFont(workspace,
                effectModel.getScaleRotateViewState().mEffectPosInfo, context);
        submitEffectOp(true, true);
        notifyChanged();
        return true;
    }

    /**
     * Works on a clone of the passed state, so the caller's object is not changed. The model is
     * snapshotted before any change, and that snapshot travels with the update operation.
     */
    public boolean updateSubtitle(String effectPath, ScaleRotateViewState textScaleRotateViewState, String fontPath,
                                  String content) {
        workspace.getPlayerAPI().getControl().pause();
        try {
            textScaleRotateViewState = textScaleRotateViewState.clone();
            EffectDataModel clone = cloneEffectModel();
            textScaleRotateViewState = buildState(true, effectPath, textScaleRotateViewState, fontPath, content);
            if (textScaleRotateViewState == null || textScaleRotateViewState.mTextBubbleInfo == null) {
                return false;
            }

            //设置新的id
            textScaleRotateViewState.mEffectPosInfo.engineId =
                    effectModel.getUniqueId();
            // Tags the position info with this effect's id and group so it is tied to the edited
            // subtitle.
            textScaleRotateViewState.mEffectPosInfo.groupId = getGroupId();

            //set new fontPath to all textBubbles

            textScaleRotateViewState.mTextBubbleInfo.setAllFontPath(fontPath);

            effectModel.setScaleRotateViewState(textScaleRotateViewState);
            effectModel.setEffectPath(effectPath);

            int defaultLen = calcDuration(textScaleRotateViewState, effectModel.getDestRange()
                    .getmPosition());

            // Only an untouched length follows the new style. For example, with `defaultLength`
            // 3000 and a range of 3000, a new default of 4500 replaces both; a range the user
            // trimmed to 2000 is kept.
            if (defaultLength == effectModel.getDestRange().getmTimeLength()) {
                effectModel.getDestRange().setmTimeLength(defaultLen);
                defaultLength = defaultLen;
            }

            EffectPathUpdateOperate effectPathUpdateOperate = new EffectPathUpdateOperate(effectIndex, effectModel, clone);
            workspace.handleOperate(effectPathUpdateOperate);
            notifyChanged();
        } catch (CloneNotSupportedException exception) {
            exception.printStackTrace();
        }
        return true;
    }

    /**
     * A null range gives the model a null destination range. The effect path comes from the
     * state's style path.
     */
    public EffectDataModel createEffectModel(ScaleRotateViewState scaleRotateViewState, Range targetRange) {
        EffectDataModel effectDataModel = new EffectDataModel();
        effectDataModel.setScaleRotateViewState(scaleRotateViewState);
        effectDataModel.setDestRange(null != targetRange ? new VeRange(targetRange.getPosition(), targetRange.getLength()) : null);
        effectDataModel.groupId = 3;
        effectDataModel.setEffectPath(scaleRotateViewState.mStylePath);
        return effectDataModel;
    }


    /**
     * For example, with two subtitle effects present `effectIndex` becomes 2, the slot for the
     * next appended one.
     */
    public final void refreshTrackCount() {
        effectIndex = workspace.getEffectAPI().getEffects(3).size();
    }

    /**
     * Returns null when no state can be loaded. Empty content keeps the default text set by
     * `loadState`, and the style layout is applied last.
     */
    public ScaleRotateViewState buildState(boolean clone, String effectPath, ScaleRotateViewState dst, String
            fontPath, String content) {
        ScaleRotateViewState scaleRotateViewState = loadState(clone, effectPath, dst);
        if (scaleRotateViewState != null) {
            scaleRotateViewState.setFontPath(fontPath);
        }
        if (!TextUtils.isEmpty(content) && scaleRotateViewState != null) {
            scaleRotateViewState.setTextBubbleText(content);
        }
        applyStyle(scaleRotateViewState);
        return scaleRotateViewState;
    }


    public final ScaleRotateViewState loadState(boolean clone, String effectPath, ScaleRotateViewState dst) {
        // Built from the effect path at the player's video size; null when the converter returns
        // nothing.
        ScaleRotateViewState scaleRotateViewState = EffectModelConverter.buildTextState(effectPath, workspace.getPlayerAPI().getVideoSize());

        if (scaleRotateViewState == null) {
            return null;
        }

        // When the state needs no translation, the localized default title becomes both its
        // default and its current text. The default is also copied onto `dst` when one is given.
        if (context != null && !scaleRotateViewState.bNeedTranslate) {
            scaleRotateViewState.setTextBubbleDftText(context.getResources().getString(R.string.viva_subtitle_default_title));
            if (dst != null) {
                dst.setTextBubbleDftText(context.getResources().getString(R.string.viva_subtitle_default_title));
            }

            scaleRotateViewState.setTextBubbleText(scaleRotateViewState.getTextBubbleDftText());
        }


        // `clone` and `dst` are handed on to `applyState` together with the fresh state.
        applyState(clone, scaleRotateViewState, dst);

        return scaleRotateViewState;
    }

    /**
     * Null-safe. The text is written back to itself before the layout is recomputed for the style
     * path at the current video size.
     */
    public void applyStyle(ScaleRotateViewState state) {
        if (state == null) {
            return;
        }
        state.setTextBubbleText(state.getTextBubbleText());
        VeMSize videoSize = workspace.getPlayerAPI().getVideoSize();
        TextLayoutHelper.adjustTextLayout(state, state.mStylePath, videoSize);
    }

    @Override
    public void onStateChanged(ScaleRotateViewState state) {
        applyStyle(state);
    }

    /**
     * Consumed in `releaseHandle`, which refreshes the host once and clears the flag.
     */
    public boolean pendingRelease;

    @Override
    public void detachListener() {
        super.detachListener();
        if (workspace != null) {
            // Mirrors `attachListener`, so the listener is registered only while the board is
            // attached.
            workspace.removeObserver(operateListener);
        }
    }

    @Override
    public void attachListener() {
        super.attachListener();
        if (workspace != null) {
            workspace.addObserver(operateListener);
        }
    }

    @Override
    public void releaseHandle() {
        if (pendingRelease) {
            host.refresh();
            pendingRelease = false;
        }
    }

    @Override
    public void restoreState() {
        super.restoreState();
        // Playback is reset after the base state is restored.
        resetPlayback();
    }


    @Override
    public void seekToEffect() {
        // Does nothing without a workspace, an edited effect or a range.
        if (null == workspace || null == effectModel || null == effectModel.getDestRange()) {
            return;
        }
        if (seekToStart) {
            workspace.getPlayerAPI().getControl().seekFrom(effectModel.getDestRange().getmPosition(), PlayerAPI
                    .Control.SeekBoy.EFFECT);
            // Change listeners are told only when no seek is already in progress.
            if (!seekBusy && effectModel != null) {
                notifyChanged();
            }
        } else {
            resetPlayback();
            // Seeks to the effect's last millisecond. For example, position 1000 and length 3000
            // give 3999.
            workspace.getPlayerAPI().getControl().seekFrom(effectModel.getDestRange().getmPosition() + effectModel
                    .getDestRange().getmTimeLength() - 1, PlayerAPI.Control.SeekBoy.EFFECT);
        }
    }

    /**
     * Supplies the current text index that `openBubbleEditor` uses.
     */
    public SubtitleBoardHost textController;

    public void setTextController(SubtitleBoardHost controller) {
        this.textController = controller;
    }

    // ---- the subtitle board's locks: the template list open holds the timeline still, an edit holds the mini timeline ----

    public void expandLock() {
        if (host != null && host.getTimelineApi() != null) {
            host.getTimelineApi().setScrollEnabled(false);
        }
    }

    public void collapseUnlock() {
        if (host != null && host.getTimelineApi() != null) {
            host.getTimelineApi().setScrollEnabled(true);
        }
    }

    public void lockTimeline() {
        if (host != null) {
            // Pairs with `unlockTimeline`; the operation listener also sets and clears this block
            // after adds, path updates and removals.
            host.setMiniTimelineBlock(true);
        }
    }

    public void unlockTimeline() {
        if (host != null) {
            host.setMiniTimelineBlock(false);
        }
    }
}
