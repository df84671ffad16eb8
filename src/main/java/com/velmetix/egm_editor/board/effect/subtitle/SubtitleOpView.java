/*
 * Runs the subtitle board of the editor. One inflated view holds a bottom panel of action buttons
 * and a slide-up area that shows either template presets or a text keyboard. Player seeks arrive
 * through seekCallback, applied workspace operations through workSpaceListener and
 * operateListener, and drag, tap and flip gestures on the preview through the listener set on
 * fakeLayerApi; each path updates the overlay frame, the key-frame markers and the button states.
 * The fields hasSelection, editMode, currentPopBean and textIndex carry the current selection
 * between these paths, and the controller and adapter are always read through presetsView.
 * setupControllers and setWorkSpace must run before seeks, clicks or gestures reach this view, and
 * release removes what they registered.
 */
package com.velmetix.egm_editor.board.effect.subtitle;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import com.dordeno.jallarix.templatex.TemplateModel;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.board.effect.ui.SimpleIconTextView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.welvilio.veffecto.base.widget.DragFrameLayout;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;
import com.dordeno.mobile.engine.model.effect.TextBubbleInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.sdk.operation.effect.EffectOPTextBubble;
import com.dordeno.jallarix.supertimeline.api.TimeLineOtherApi;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import app.base.ToastUtils;
import editor.template.BaseController2;
import editor.template.BoardTypeUtils;
import editor.template.EffectMarker;
import editor.template.TemplateTabAdapter;
import app.keyframe.edit.KeyFrameDefaults;
import app.keyframe.edit.KeyFrameEditor;
import app.keyframe.edit.KeyFrameHost;
import app.sticker.control.MultiStickerController;
import editor.board.subtitle.SubtitleAdapter;
import editor.board.subtitle.SubtitleBoardHost;
import editor.board.subtitle.SubtitleController;
import app.edit.board.BoardManager;
import app.stat.event.TextTracker;
import app.timeline.listener.TimeLineController;
import view.click.ViewClicks;
import app.template.xyt.XytFacade;
import app.export.listener.OperateListener;
import app.export.player.SeekCallback;
import app.effect.operate.EffectAdd;
import app.effect.operate.EffectKeyFrameEdit;
import app.effect.operate.EffectLayerUpdate;
import app.effect.operate.EffectPathUpdateOperate;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.template.db.TemplateDatabase;
import app.template.model2.TemplatePackageItem;
import editor.timeline.bean.TimedItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import jallarix.engine.clip.QKeyFrameMaskData;

/**
 * Implements SubtitleBoardHost, and findViews hands this instance to presetsView and keyboardView,
 * so both can call back into it for the text index, alignment, clearing, committing and hiding.
 */
public class SubtitleOpView extends RelativeLayout implements SubtitleBoardHost {
    public BoardManager boardEditor;
    public IQEWorkSpace workSpace;
    public TimeLineController timeLineController;
    /**
     * Preview overlay for the selected subtitle. A null target hides the frame, and its mode
     * switches between LOCATION_SELECT and STICKER_DELETE_SCALE depending on hasSelection.
     */
    public IFakeLayerApi fakeLayerApi;
    public SimpleIconTextView editButton;
    public SimpleIconTextView copyButton;
    public SimpleIconTextView keyframeButton;
    public SimpleIconTextView deleteButton;
    /**
     * Bottom button panel. setSecondViewShow keeps the timeline line length in step with it: L150
     * while it is visible, L122 while it is gone.
     */
    public LinearLayout secondPanel;
    /**
     * Area that holds presets and keyboard. setChooseViewShow shows it together with the expanded
     * timeline lock and hides it as INVISIBLE, so it keeps its layout space.
     */
    public RelativeLayout editLayout;
    public ImageView backButton;
    public SimpleIconTextView replaceButton;
    public SimpleIconTextView addButton;

    /**
     * Replaced on each setMultiMode call, with the previous instance released first; it drives the
     * several models selected while editMode is 2.
     */
    public MultiStickerController multiStickerController;

    /**
     * Timeline bubble of the selected subtitle. setPopBean returns early when handed this same
     * instance, so setting it to null makes the next selection reload the model.
     */
    public PopBean currentPopBean;
    /**
     * Created in bindCallbacks during construction, so it is non-null once the constructor
     * returns; its host reads the time, model and workspace anew on each call.
     */
    public KeyFrameEditor keyFrameHelper;
    public SubtitlePresetsView presetsView;
    public SubtitleKeyboardView keyboardView;
    public View maskView;
    public DragFrameLayout dragView;
    public SimpleIconTextView cutoutButton;
    public FrameLayout keyboardLayout;
    /**
     * Disposed in onDetachedFromWindow if it has been set.
     */
    public Disposable disposable;
    /**
     * Bubble text from before the current edit. It starts as the default title, is captured by
     * openEditPanel, replaceEffect and setPopBean, and applyText writes it into the cloned old
     * attribute so the edit carries both the old and the new text.
     */
    public String bubbleText;
    /**
     * Which bubble of a subtitle with several text bubbles is being edited. setPopBean resets it
     * to 0 and onTapInside sets it from the tapped sub-rectangle.
     */
    public int textIndex;

    /**
     * Only the code constructor exists. initUi inflates the layout and wires clicks and the
     * key-frame editor; the workspace and controllers arrive later through the setters.
     */
    public SubtitleOpView(Context context) {
        super(context);
        initUi(context);
    }

    /**
     * The edit, replace, copy, key-frame, delete and add handlers return at once while this is
     * false; back and cutout do not check it.
     */
    public boolean clickEnabled = true;
    /**
     * Decides what backOrExit does when a model is selected: true returns to the button panel,
     * false closes the board. setSecondViewShow(true) sets it to true each time.
     */
    public boolean needGoSecond;

    /**
     * Set by updateSpeechFlag, depending on whether the model's speech model carries text.
     */
    public boolean speechMode = false;

    /**
     * Registered with the player by setWorkSpace and bindController and removed in release. A seek
     * that begins or progresses while editMode is 2 drops the multi-selection through
     * resetEditState, which also returns editMode to 1.
     */
    public SeekCallback seekCallback = new SeekCallback() {
        @Override
        public void onSeekBegin(int sendTime, PlayerAPI.Control.SeekBoy boy) {
            // A begin-seek is handled as a jump: the overlay and buttons are recomputed for the
            // new time.
            applySeekState(sendTime, boy);
            if (editMode == 2){
                resetEditState();
            }
        }

        @Override
        public void onSeekProgress(int progress, PlayerAPI.Control.SeekBoy boy) {
            // Progress ticks take the player-specific path, which can follow key frames while
            // playback runs.
            onPlayerSeek(progress, boy);
            if (editMode == 2){
                resetEditState();
            }
        }

        @Override
        public void onSeekEnd(int position, PlayerAPI.Control.SeekBoy boy) {

        }

        @Override
        public void onSeekCancel(int sendTime, PlayerAPI.Control.SeekBoy boy) {

        }
    };
    /**
     * True once a pop bean is set, false after delete, reset or a null pop bean. It selects the
     * overlay mode and which buttons are enabled.
     */
    public boolean hasSelection;
    /**
     * 1 is the default, set again by setPopBean, resetEditState and the multi controller's finish
     * callback; 2 is set only by setMultiMode and changes how delete, add and seeks behave.
     */
    public int editMode = 1;
    /**
     * Returned by isVisible; clear, finishEdit and a tap outside on empty space set it to false.
     */
    public boolean needResetText = false;

    public void updateSpeechState(boolean status){
        EffectDataModel oldDataModel = getController().getCurrentModel();
        if (oldDataModel != null && oldDataModel.getKitEffectAttribute() != null &&oldDataModel.getKitEffectAttribute().getSpeechModel() == null){
        }
    }

    /**
     * Inverse of showEditKeyboard: keyboard focus is cleared, and the mask view is visible only
     * while the presets are.
     */
    public void showPresets(){//显示预设和竖线
        keyboardView.clearEditFocus();
        keyboardLayout.setVisibility(View.GONE);
        presetsView.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the keyboard container and hides the presets and the mask, leaving the keyboard view
     * to raise itself.
     */
    public final void showEditKeyboard(){//显示编辑和键盘
        keyboardLayout.setVisibility(View.VISIBLE);
        presetsView.setVisibility(View.GONE);
        keyboardView.showWithLift();
        maskView.setVisibility(View.GONE);
    }

    /**
     * Slides dragView down by its own height over 200 ms. At the start the button panel comes back
     * if needGoSecond is set, and at the end finishEdit runs, so hide and drag-to-close take the
     * same exit path as the back flow.
     */
    public final void slideOutSecondView() {//下滑
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (needGoSecond) {
                    setSecondViewShow(true);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishEdit();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        dragView.startAnimation(translateAnimation);
    }

    /**
     * Loads the bubble at textIndex into the keyboard together with its alignment.
     * mTextBubbleList.get(textIndex) expects textIndex to lie inside the bubble list.
     */
    public final void loadCurrentText(){//获取当前字幕
        if (getController() == null || getController().getCurrentModel() == null
                || getController().getCurrentModel().getScaleRotateViewState() == null) {
            return;
        }
        String text = getController().getCurrentModel().getScaleRotateViewState().mTextBubbleInfo.getText(textIndex);
        keyboardView.setText(text);
        keyboardView.setCurrentAlign(getController().getCurrentModel().getScaleRotateViewState().mTextBubbleInfo.mTextBubbleList.get(textIndex).textAlignment);
    }

    /**
     * Clamps the playhead into the subtitle's range [position, position + length). With a range at
     * 1000 of length 500, time 800 seeks to 1000, time 1700 seeks to 1499, and time 1200 stays
     * put.
     */
    public void adjustSeekToDestRange(){
        EffectDataModel oldDataModel = getController().getCurrentModel();
        if (oldDataModel != null){
            int currentTime = getController().getCurrentTime();

            if (currentTime < oldDataModel.getDestRange().getmPosition()){
                workSpace.getPlayerAPI().getControl().seekFrom(oldDataModel.getDestRange().getmPosition(), PlayerAPI.Control.SeekBoy.EFFECT);
            } else if (currentTime >= oldDataModel.getDestRange().getmPosition() + oldDataModel.getDestRange().getmTimeLength()){
                workSpace.getPlayerAPI().getControl().seekFrom(oldDataModel.getDestRange().getmPosition() + oldDataModel.getDestRange().getmTimeLength() - 1, PlayerAPI.Control.SeekBoy.EFFECT);
            }
        }
    }

    /**
     * Acts only when key frames exist. The engine gives the position for the current time through
     * getPosInfoAt, and that position goes both to the overlay and into the held model, so later
     * gesture edits start from what is drawn. Without key frames the stored position already
     * applies, so nothing changes.
     */
    public void syncStickerPosition() {
        if (workSpace == null || getController() == null || getController().getCurrentModel() == null || keyFrameHelper == null || fakeLayerApi == null){
            return;
        }
        int curTime = workSpace.getPlayerAPI().getControl().getCurrentTime();
        if (!keyFrameHelper.hasKeyFrames()) {
            return;
        } else {
            EffectPosInfo effectPosInfo = workSpace.getEffectAPI().getPosInfoAt(getController().getEffectIndex(),
                    curTime, getController().getCurrentModel());
            if (effectPosInfo == null) {
                return;
            }
            fakeLayerApi.setStickerTarget(effectPosInfo);
            getController().getCurrentModel().getScaleRotateViewState().mEffectPosInfo = effectPosInfo;
        }
    }

    /**
     * speechMode is left untouched when the model has no speech model; otherwise it follows
     * whether that model has text.
     */
    public void updateSpeechFlag(){
        EffectDataModel oldDataModel = getController().getCurrentModel();
        if (oldDataModel != null && oldDataModel.getKitEffectAttribute() != null && oldDataModel.getKitEffectAttribute().getSpeechModel() != null){
            if (oldDataModel.getKitEffectAttribute().getSpeechModel().text != null){
                speechMode = true;
            } else {
                speechMode = false;
            }
            updateSpeechState(speechMode);
        }
    }

    /**
     * Rebuilds the timeline markers from the model's key-frame ranges. The marker whose position
     * equals the pop item the pop API reports at the playhead is marked selected, and the editor
     * is told it is modified at that time. For example, ranges at 0, 500 and 900 with the pop item
     * at 500 give three markers, the middle one selected.
     */
    public final void refreshKeyFrames() {
        if (getController().getCurrentModel() == null || currentPopBean == null) {
            return;
        }
        List<EffectKeyFrameRange> mRanges = getController().getCurrentModel().keyFrameRanges;
        if (mRanges == null) {
            return;
        }
        int curTime = workSpace.getPlayerAPI().getControl().getCurrentTime();
        List<TimedItem> items = new ArrayList<>();
        for (EffectKeyFrameRange range : mRanges) {
            // The range's own select flag is cleared; selection now lives only in the new
            // TimedItem.
            range.select = false;
            TimedItem temp = new TimedItem(range.curTime);
            // Called on each pass with the same bean and time, so every range is compared with the
            // same selected position.
            TimedItem selectItem = timeLineController.getPopApi().getPopItem(currentPopBean, curTime);
            if (selectItem != null && selectItem.position == temp.position) {
                temp.selected = true;
                keyFrameHelper.updateModified(true, curTime);
            }
            items.add(temp);
        }
        // Replaces the bean's whole marker list, so markers for removed ranges disappear.
        timeLineController.getPopApi().setPopItems(currentPopBean, items);
    }

    /**
     * For timeline or effect seeks inside the subtitle's range, the overlay shows the stored frame
     * when hasSelection is set (never for group id 6) and takes its mode from hasSelection;
     * outside the range the frame is hidden. Player seeks only switch the mode. The button states
     * are recomputed in every case, even when the guards fail.
     */
    public void applySeekState(int sendTime, PlayerAPI.Control.SeekBoy boy) {
        if (getController() != null && getController().getCurrentModel() != null
                && getController().getCurrentModel().getDestRange() != null && fakeLayerApi != null){
            if (boy == PlayerAPI.Control.SeekBoy.TIME_LINE
                    || boy == PlayerAPI.Control.SeekBoy.EFFECT) {
                if (getController().getCurrentModel().getDestRange().contains(sendTime)) {
                    if (getController().getGroupId() != 6) {
                        if (hasSelection) {
                            fakeLayerApi.setStickerTarget(getController().getCurrentModel().getScaleRotateViewState().mEffectPosInfo);
                        }
                    }
                    if (hasSelection) {
                        fakeLayerApi.setMode(IFakeLayerApi.Mode.STICKER_DELETE_SCALE);
                    } else {
                        fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
                    }
                } else {
                    fakeLayerApi.setStickerTarget(null);
                }
            } else if (boy == PlayerAPI.Control.SeekBoy.PLAYER) {
                if (getController() == null || getController().getCurrentModel() == null || getController().getCurrentModel().getScaleRotateViewState() == null) {
                    return;
                }
                if (hasSelection) {
                    fakeLayerApi.setMode(IFakeLayerApi.Mode.STICKER_DELETE_SCALE);
                } else {
                    fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
                }
            }
        }
        updateButtonStates(sendTime, boy);
    }

    /**
     * Runs on every progress tick. A player tick first drops the overlay to LOCATION_SELECT.
     * Inside the range the frame follows the key frames or, without them, the stored frame, and
     * the key-frame button is enabled when a pop bean exists; outside the range the button is
     * disabled and the frame hidden.
     */
    public void onPlayerSeek(int progress, PlayerAPI.Control.SeekBoy boy){
        if (fakeLayerApi != null && boy == PlayerAPI.Control.SeekBoy.PLAYER){
            fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
        }
        if (getController() != null && getController().getCurrentModel() != null
                && getController().getCurrentModel().getDestRange() != null && fakeLayerApi != null){
            if (boy == PlayerAPI.Control.SeekBoy.PLAYER){
                if (getController().getCurrentModel().getDestRange().contains(progress)) {
                    // With key frames the position changes over time, so it is recomputed for each
                    // tick instead of using the stored frame.
                    if (keyFrameHelper.hasKeyFrames() && getController().getGroupId() != 6) {
                        syncStickerPosition();
                    } else {
                        if (getController().getGroupId() != 6) {
                            if (hasSelection) {
                                fakeLayerApi.setStickerTarget(getController().getCurrentModel().getScaleRotateViewState().mEffectPosInfo);
                            }
                        }
                    }
                    if (getController().getGroupId() != 6){
                        if (currentPopBean != null){
                            keyframeButton.setClickable(true);
                            keyframeButton.setEnabled(true);
                            timeLineController.getPopApi().getPopItem(currentPopBean, progress);
                        }
                    }
                } else {
                    keyframeButton.setClickable(false);
                    keyframeButton.setEnabled(false);
                    fakeLayerApi.setStickerTarget(null);
                }
            }
        }
    }

    /**
     * Must come before any call that reaches workSpace. It registers the seek callback, passes the
     * workspace to the presets, and then adds workSpaceListener.
     */
    public void setWorkSpace(IQEWorkSpace workSpace){
        this.workSpace = workSpace;
        this.workSpace.getPlayerAPI().getPlayerListeners().register(seekCallback);
        if (presetsView != null) {
            presetsView.bindWorkSpace(workSpace);
        }
        registerWorkSpaceListener();
    }

    /**
     * Second stage after setWorkSpace and setupControllers: it hooks the overlay gestures,
     * restores the controller's state, shows any keyboard that was waiting, and adds
     * operateListener, which detach removes again.
     */
    public void bindWorkSpace() {
        bindStickerListener();
        getController().restoreState();
        if (keyboardView != null){
            keyboardView.showPendingKeyboard();
        }
        if (workSpace != null) {
            workSpace.addObserver(operateListener);
        }
    }

    /**
     * Registers the seek callback and workSpaceListener around the data binding;
     * registerWorkSpaceListener uses workSpace directly, so setWorkSpace must have run first.
     */
    public void bindController(Object model){
        if (workSpace != null){
            workSpace.getPlayerAPI().getPlayerListeners().register(seekCallback);
        }
        if (getController() != null) {
            getController().bindData(model);
        }
        registerWorkSpaceListener();
    }

    /**
     * 监听属性改变
     */
    public OperateListener workSpaceListener = operate -> {
        // Only applied operations count. An enabled key-frame edit resyncs the frame and markers,
        // skipped for group id 6, and a layer update recomputes the buttons as if a timeline seek
        // had happened at the current time.
        if (!operate.isApplied()) {
            return;
        }
        if (operate instanceof EffectKeyFrameEdit) {
            if (((EffectKeyFrameEdit) operate).disabled) {
                return;
            }
            if (getController().getGroupId() == 6) {
                return;
            }
            syncStickerPosition();
            refreshKeyFrames();
        }
        if (operate instanceof EffectLayerUpdate){
            updateButtonStates(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
        }
    };

    public void clearKeyboard() {
        if (keyboardView != null) {
            keyboardView.clearEditFocus();
        }
    }

    /**
     * Called from both setWorkSpace and bindController; release removes the listener once.
     */
    public final void registerWorkSpaceListener(){
        workSpace.addObserver(workSpaceListener);
    }

    /**
     * Keeps the overlay in step with engine-side changes. After a range change on a subtitle
     * without key frames, the effect list is reloaded and the position is read back by id, and the
     * frame is shown only if the playhead lies in the range. A path update resyncs only when key
     * frames exist, and an added effect refreshes the speech flag.
     */
    public OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            if (!operate.isApplied()) {
                return;
            }
            if (operate instanceof EffectRemove) {
                // removals need no handling here
            } else if (operate instanceof EffectRangeUpdateOperate) {
                if (getController().getGroupId() == 6) {
                    return;
                }
                if (!keyFrameHelper.hasKeyFrames()) {
                    workSpace.getEffectAPI().reload();
                    if (getController() != null && getController().getCurrentModel() != null) {
                        // The model is looked up again by unique id because the controller holds a
                        // clone taken in setPopBean, not the engine's own instance.
                        EffectDataModel model = workSpace.getEffectAPI().findEffectById(getController().getCurrentModel().getUniqueId(), getController().getGroupId());
                        if (model == null){
                            return;
                        }
                        EffectPosInfo effectPosInfo = model.getScaleRotateViewState().mEffectPosInfo;
                        if (getController().getCurrentModel().getDestRange().contains(getController().getCurrentTime())) {
                            fakeLayerApi.setStickerTarget(effectPosInfo);
                        } else {
                            fakeLayerApi.setStickerTarget(null);
                        }
                        // Writes the engine's position into the held clone, so later gestures
                        // start from the updated frame.
                        getController().getCurrentModel().getScaleRotateViewState().mEffectPosInfo = effectPosInfo;
                    }
                }
            } else if (operate instanceof EffectPathUpdateOperate) {
                if (keyFrameHelper.hasKeyFrames()) {
                    syncStickerPosition();
                    refreshKeyFrames();
                }
            } else if (operate instanceof EffectAdd){
                updateSpeechFlag();
            }
        }
    };

    /**
     * Called by each action button except back and cutout before its action runs.
     */
    public final void pausePlayback(){
        if (workSpace != null){
            workSpace.getPlayerAPI().getControl().pause();
        }
    }

    /** The key frame button: the subtitle gets a key frame where the player stands. */
    public void onKeyframeClick(){
        keyFrameHelper.addKeyFrame(workSpace.getPlayerAPI().getControl().getCurrentTime(), 0, false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null){
            disposable.dispose();
        }
    }

    /**
     * Always consumes the back key and closes the whole board through exitEdit, whatever panel is
     * showing.
     */
    public boolean onBackPressed() {
        exitEdit();
        return true;
    }

    /**
     * Removes operateListener, which bindWorkSpace added; workSpaceListener and the seek callback
     * stay registered until release.
     */
    public void detach() {
        if (getController() != null){
            getController().detachListener();
        }
        if (workSpace != null) {
            workSpace.removeObserver(operateListener);
        }
    }

    /**
     * Tears down in order: the multi controller, keyboard focus and edit state, then the workSpace
     * and fakeLayerApi registrations, then the controller's lock and the controller itself. The
     * last five calls expect workSpace, fakeLayerApi and the controller to be non-null.
     */
    public void release() {
        if (multiStickerController != null) {
            multiStickerController.release();
        }
        if (keyboardView != null) {
            keyboardView.clearEditFocus();
        }
        if (getController() != null) {
            getController().setEditState(false);
        }
        workSpace.removeObserver(workSpaceListener);
        workSpace.getPlayerAPI().getPlayerListeners().unRegister(seekCallback);
        fakeLayerApi.setStickerTarget(null);
        getController().collapseUnlock();
        getController().release();
    }

    public void copyEffect(){
        getController().duplicateEffect();
    }

    public final void onModelChanged(EffectDataModel model) {
    }

    /**
     * Opens the preset chooser for the selected subtitle: the playhead is clamped into its range,
     * the chooser shown, the timeline locked, and the current bubble text kept in bubbleText.
     */
    public final void replaceEffect(){
        adjustSeekToDestRange();
        resetToChoose();
        getController().lockTimeline();

        if (getController().getCurrentModel() != null && getController().getCurrentModel().getScaleRotateViewState() != null){
            bubbleText = getController().getCurrentModel().getScaleRotateViewState().getTextBubbleText();
        }
    }

    /**
     * With several subtitles selected (editMode 2) the multi controller asks for confirmation.
     * Otherwise the current subtitle is removed at once and the view falls back to no selection:
     * the adapter's template code is emptied, the buttons recomputed, the overlay reset to
     * LOCATION_SELECT, and the edit layout hidden.
     */
    public void deleteEffect() {
        if (editMode == 2){
            if (multiStickerController != null){
                multiStickerController.showDeleteDialog();
            }
        } else {
            getController().setEditState(false);
            getController().unlockTimeline();
            getController().deleteCurrentEffect();
            timeLineController.updateSelection(null, true);
            hasSelection = false;
            getAdapter().setCurrentTemplateCode("");
            getAdapter().refreshSelectionViews();
            if (seekCallback != null) {
                // hasSelection is already false here, so this disables copy, edit, replace, delete
                // and cutout.
                applySeekState(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.EFFECT);
            }
            fakeLayerApi.setStickerTarget(null);
            fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
            ToastUtils.showToast("Delete successfully!");
            hideEditLayout();
        }
    }

    @Override
    public SubtitleKeyboardView getBoardContainer() {
        return keyboardView;
    }

    @Override
    public void setTextIndex(int index) {
        // The argument becomes the text alignment of bubble textIndex, not a new textIndex. The
        // bubble is cloned as the old value, changed in place, and both go to the bubble editor in
        // ALIGNMENT mode. Models without a style path are left as they are.
        if (getController() == null || getController().getCurrentModel() == null
                || getController().getCurrentModel().getScaleRotateViewState() == null) {
            return;
        }
        ScaleRotateViewState oldState = getController().getCurrentModel().getScaleRotateViewState();
        if (oldState == null){
            return;
        }
        if (TextUtils.isEmpty(oldState.mStylePath)) {
            return;
        }

        TextBubbleInfo.TextBubble curAttr = oldState.mTextBubbleInfo.getDftTextBubble(textIndex);

        try {
            // The clone must come before the alignment changes, or the editor would receive the
            // new value as the old one.
            TextBubbleInfo.TextBubble oldAttr = curAttr.clone();
            curAttr.textAlignment = index;
            getController().openBubbleEditor(oldState, oldAttr, EffectOPTextBubble.OPMode.ALIGNMENT, true);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCurrentTextIndex() {
        return textIndex;
    }

    @Override
    public void clear() {
        keyboardView.clearEditFocus();
        backOrExit();
        getController().onEditHide();
        setNeedResetText(false);
    }

    @Override
    public void refresh() {
        setPenetrateHuman(false);
    }

    @Override
    public void commit() {
        onModelChanged(getController().getCurrentModel());
    }
    //-------------------------------------流程------------------------------------------------------

    public void backOrExit() {
        // Button states are first recomputed as for an effect seek. With a model selected, the
        // view returns to the button panel if needGoSecond is set and otherwise closes the board;
        // without a model it returns to the panel and pauses playback.
        if (seekCallback != null){
            applySeekState(getController().getCurrentTime(), PlayerAPI.Control.SeekBoy.EFFECT);
        }
        if (getController().getCurrentModel() != null) {
            if (needGoSecond) {
                setChooseViewShow(false);
                setSecondViewShow(true);
            } else {
                exitEdit();
            }
        } else {
            setChooseViewShow(false);
            setSecondViewShow(true);
            workSpace.getPlayerAPI().getControl().pause();
        }
    }

    @Override
    public void hide() {
        slideOutSecondView();
    }

    @Override
    public void show() {

    }

    /**
     * Full exit from the board: playback pauses, the overlay and timeline selection are cleared,
     * the edit state and timeline lock are released, and the EFFECT_SUBTITLE board closes.
     */
    public void exitEdit(){
        workSpace.getPlayerAPI().getControl().pause();
        fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
        fakeLayerApi.setStickerTarget(null);
        timeLineController.updateSelection(null, true);
        getController().setEditState(false);
        getController().unlockTimeline();
        onEditReset();
        boardEditor.closeBoard(BoardType.EFFECT_SUBTITLE);
    }


    public final void onEditReset() {
    }

    /**
     * After backing out, records a subtitle-add statistic for the model's template. The template
     * id read from the effect file is turned into hex and looked up in the template database, then
     * its group; if either is missing the method stops without recording.
     */
    public final void finishEdit(){
        backOrExit();
        getController().onEditHide();
        setNeedResetText(false);
        if (getController().getCurrentModel() != null){
            XytInfo xytInfo = XytFacade.getInfoByPath(getController().getCurrentModel().getEffectPath());
            if (xytInfo != null){
                String ttid = XytFacade.ttidLongToHex(xytInfo.ttidLong);
                QETemplateInfo info = TemplateDatabase.getInstance().getDetailDao().findByTemplateCode(ttid);
                if (info == null){
                    return;
                }
                TemplatePackageItem packageItem = TemplateDatabase.getInstance().getInfoDao().findGroupByCode(info.groupCode);
                if (packageItem == null){
                    return;
                }
                TextTracker.recordSubtitleAdd2(info.templateCode, packageItem.version, info.isVipTemplate(1110));
            }
        }
    }

    /**
     * Drops any single or multiple selection: clears the current effect, timeline selection and
     * lock, returns editMode to 1, empties the adapter's template code, recomputes the buttons,
     * resets the overlay, and hides the edit layout. It is used by seeks in multi mode, a tap
     * outside on empty space, and the multi controller's miss callback.
     */
    public final void resetEditState() {
        getController().setEditState(false);
        getController().clearCurrentEffect();
        timeLineController.updateSelection(null, true);
        getController().unlockTimeline();
        hasSelection = false;
        currentPopBean = null;
        editMode = 1;
        getAdapter().setCurrentTemplateCode("");
        getAdapter().refreshSelectionViews();
        if (seekCallback != null) {
            applySeekState(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.EFFECT);
        }
        fakeLayerApi.setStickerTarget(null);
        fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
        hideEditLayout();
    }

    /**
     * Opens the preset chooser: the drag state is reset, the area shown with the timeline locked,
     * the button panel hidden, the slide-in started (it loads the templates when it ends), and the
     * presets shown.
     */
    public void resetToChoose(){//新增
        dragView.resetState();
        setChooseViewShow(true);
        setSecondViewShow(false);
        showMaskView();
        showPresets();
        keyboardView.clearEditFocus();
    }

    /**
     * Slides dragView up from one height below over 200 ms. The mask is hidden while it moves and
     * shown at the end, when the subtitle templates are loaded into the adapter.
     */
    public void showMaskView() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                maskView.setVisibility(View.GONE);
            }

            // The styles load once the slide-in ends, as the other template boards load theirs.
            @Override
            public void onAnimationEnd(Animation animation) {
                maskView.setVisibility(View.VISIBLE);
                getAdapter().loadTemplates("", "", TemplateModel.SUBTITLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        dragView.startAnimation(translateAnimation);
    }

    /**
     * Showing sets seekToStart on the controller and locks the timeline in its expanded state;
     * hiding makes the layout INVISIBLE and releases that lock.
     */
    public void setChooseViewShow(boolean flag){//是否显示chooseViewShow视图
        if (flag) {
            getController().seekToStart = true;
            editLayout.setVisibility(View.VISIBLE);
            if (getController() != null) {
                getController().expandLock();//展开锁定
            }
        } else {
            editLayout.setVisibility(View.INVISIBLE);
            if (getController() != null) {
                getController().collapseUnlock();//折叠放开
            }
        }
    }

    public void showSecondPanel(){
        setChooseViewShow(false);
        setSecondViewShow(true);
    }

    public void setShowKeyBoard(boolean isShow) {
        keyboardView.setNeedShowkey(isShow);
    }

    /**
     * Acts only while the presets are hidden and the edit layout is visible, that is, while the
     * keyboard is showing. It then clears keyboard focus and switches back to the button panel.
     */
    public final void hideEditLayout(){
        if (presetsView.getVisibility() == View.VISIBLE){
            return;
        }
        if (editLayout.getVisibility() == View.VISIBLE){
            editLayout.setVisibility(View.GONE);
            keyboardView.clearEditFocus();
            setChooseViewShow(false);
            setSecondViewShow(true);
        }
    }

    /**
     * The timeline line length follows the panel: L150 with it and L122 without. Showing also sets
     * needGoSecond and unlocks the timeline; hiding leaves both alone.
     */
    public void setSecondViewShow(boolean flag){//是否显示下方内容面板
        secondPanel.setVisibility(flag ? View.VISIBLE : View.GONE);
        timeLineController.setLineLong(flag ? (TimeLineOtherApi.LineLong.L150) : (TimeLineOtherApi.LineLong.L122));
        if (flag) {
            setNeedGoSecond(true);
            getController().unlockTimeline();//关闭锁定
        }
    }

    /**
     * Answers from needResetText, which clear, finishEdit and a tap outside on empty space set to
     * false.
     */
    @Override
    public boolean isVisible() {
        return needResetText;
    }

    /**
     * Must run before seeks, clicks or gestures arrive, since most handlers use boardEditor,
     * timeLineController and fakeLayerApi without checking them for null. The same three objects
     * are also handed to the presets.
     */
    public void setupControllers(BoardManager boardManager,
                                 TimeLineController timeLineController,
                                 IFakeLayerApi iFakeLayerApi,
                                 EffectMarker mEffectMarker){
        this.boardEditor = boardManager;
        this.timeLineController = timeLineController;
        this.fakeLayerApi = iFakeLayerApi;
        presetsView.bind(boardManager, timeLineController, iFakeLayerApi);
    }

    /**
     * bubbleText is captured after the keyboard shows, so it holds the text from before typing,
     * which applyText later sends as the old value.
     */
    public final void openEditPanel(){
        loadCurrentText();//获取当前文本
        adjustSeekToDestRange();//调整当前时间点在当前文本时间内
        setChooseViewShow(true);//设置显示可视区域
        setSecondViewShow(false);//设置下方 操作面板
        getController().lockTimeline();//锁定
        showEditKeyboard();//显示编辑键盘
        if (getController().getCurrentModel() != null && getController().getCurrentModel().getScaleRotateViewState() != null){
            bubbleText = getController().getCurrentModel().getScaleRotateViewState().mTextBubbleInfo.getText(textIndex);
        }
    }

    /**
     * Highlights the model's template in the presets. The template id from the effect file path,
     * turned into hex, becomes the adapter's current code; if the file has no template info, the
     * highlight stays as it was.
     */
    public final void refreshTemplateSelection(EffectDataModel model) {
        if (model == null) return;
        XytInfo xyt = XytFacade.getInfoByPath(model.getEffectPath());
        if (xyt == null){
            return;
        }
        String templateCode = XytFacade.ttidLongToHex(xyt.ttidLong);

        TemplateTabAdapter adapter = presetsView.getAdapter();
        adapter.setCurrentTemplateCode(templateCode);
        adapter.refreshSelectionViews();
    }

    /**
     * Makes item the only selected marker of bean, pushes the list back to the timeline, and
     * reports its position to the editor as modified. toggleKeyFrame reads the editor's modified
     * flag to choose between updating a key frame and adding one.
     */
    public void setKeyFramePoint(PopBean bean, TimedItem item){
        clearKeyFrameSelection(bean.keyFrames);
        item.selected = true;
        timeLineController.getPopApi().setPopItems(bean, bean.keyFrames);
        if (keyFrameHelper != null){
            keyFrameHelper.updateModified(true, (int) item.position);
        }
    }

    /**
     * Does nothing for a null list.
     */
    public final void clearKeyFrameSelection(List<TimedItem> keyFrames)
    {
        if (keyFrames == null) return;
        for(TimedItem item : keyFrames){
            item.selected = false;
        }
    }

    public final void setKeyFrameEnabled(boolean enabled) {
    }

    /**
     * Only timeline, player and effect seeks change the buttons. With a selection all are enabled,
     * and cutout shows the model's human-penetration flag in its icon and text colour. Without
     * one, copy, edit, replace and cutout are disabled, while add and delete swap: in editMode 2
     * delete stays enabled for the multi-selection and add is disabled, otherwise the reverse.
     */
    public void updateButtonStates(int sendTime, PlayerAPI.Control.SeekBoy boy) {
        if (boy == PlayerAPI.Control.SeekBoy.TIME_LINE || boy == PlayerAPI.Control.SeekBoy.PLAYER || boy == PlayerAPI.Control.SeekBoy.EFFECT){
            if (hasSelection){
                addButton.setEnabled(true);//新增
                addButton.setImageViewRes(R.drawable.edit_ico_effect_add);
                copyButton.setEnabled(true);//复制
                copyButton.setImageViewRes(R.drawable.edit_ico_effect_copy);
                deleteButton.setEnabled(true);//删除
                deleteButton.setImageViewRes(R.drawable.edit_ico_effect_delete);
                editButton.setEnabled(true);//字幕编辑
                editButton.setImageViewRes(R.drawable.edit_ico_subtitle_edit);
                replaceButton.setEnabled(true);//替换
                replaceButton.setImageViewRes(R.drawable.edit_ico_effect_replace);
                if (getController() != null && getController().getCurrentModel() != null){
                    cutoutButton.setEnabled(true);//抠像
                    // The cutout icon and text colour are updated only when a current model
                    // exists; otherwise they keep their last state even though the button is
                    // enabled.
                    cutoutButton.setImageViewRes(getController().getCurrentModel().isPenetrateHuman() ? R.drawable.edit_ico_effect_cutout_use : R.drawable.edit_ico_effect_cutout_normal);
                    cutoutButton.setBottomTextColor(getController().getCurrentModel().isPenetrateHuman() ? ContextCompat.getColor(getContext(), R.color.color_007AFF) : ContextCompat.getColor(getContext(), R.color.res_day_night_text_title));
                }
            } else {
                if (editMode == 2){
                    addButton.setEnabled(false);
                    addButton.setImageViewRes(R.drawable.edit_ico_effect_add_disable);
                    deleteButton.setEnabled(true);
                    deleteButton.setImageViewRes(R.drawable.edit_ico_effect_delete);
                } else {
                    addButton.setEnabled(true);
                    addButton.setImageViewRes(R.drawable.edit_ico_effect_add);
                    deleteButton.setEnabled(false);
                    deleteButton.setImageViewRes(R.drawable.edit_ico_effect_delete_disable);
                }
                copyButton.setEnabled(false);
                copyButton.setImageViewRes(R.drawable.edit_ico_copy_disable);
                editButton.setEnabled(false);
                editButton.setImageViewRes(R.drawable.edit_ico_subtitle_edit_disable);
                replaceButton.setEnabled(false);
                replaceButton.setImageViewRes(R.drawable.edit_ico_effect_replace_disable);
                cutoutButton.setEnabled(false);
                cutoutButton.setImageViewRes(R.drawable.edit_ico_effect_cutout_disable);
                cutoutButton.setBottomTextColor(ContextCompat.getColor(getContext(), R.color.res_day_night_text_title_disabled));
            }
        }
    }

    public final void setPenetrateHuman(boolean isPenetrateHuman) {

    }
    //-------------------------------------Getter&Setter---------------------------------------------

    public SubtitleController getController() {
        // The controller and adapter live in presetsView, so both can be reached only after
        // findViews has assigned it.
        return presetsView.getController();
    }

    public SubtitleAdapter getAdapter() {
        return presetsView.getAdapter();
    }

    public PopBean getCurrentPopbean() {
        return currentPopBean;
    }

    @Override
    public SeekCallback getPlayListener() {
        return seekCallback;
    }

    public void setNeedGoSecond(boolean needGoSecond) {
        this.needGoSecond = needGoSecond;
    }

    public void setNeedResetText(boolean needText){
        needResetText = needText;
    }

    @Override
    public void setCurrentPopbean(PopBean currentPopbean) {
        this.currentPopBean = currentPopbean;
        hasSelection = true;
    }

    public void setIsInitFirstItem(boolean isInitFirstItem) {
        presetsView.setIsInitFirstItem(isInitFirstItem);
    }

    public boolean getIsInitFirstItem() {
        return presetsView.getIsInitFirstItem();
    }

    public void setAddMode(boolean addMode) {
    }

    @Override
    public KeyFrameEditor getKeyFrameHelper() {
        return keyFrameHelper;
    }

    public EffectDataModel getDataModel() {
        if (getController() == null) {
            return null;
        }
        return getController().getCurrentModel();
    }

    public void setPopBean(PopBean popBean) {
        // A null bean clears the selection and returns to the button panel. A new bean resets
        // textIndex to 0 and editMode to 1, makes a clone of the engine's model the controller's
        // current model, and moves the playhead into the subtitle if it lies outside it.
        if (popBean == null) {
            hasSelection = false;//设置选中false
            setSecondViewShow(true);//设置显示底部操作视图
            setChooseViewShow(false);//设置不显示可视操作视图
            if (seekCallback != null) {
                applySeekState(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
            }
            return;
        }else {
            hasSelection = true;//设置选中true
            timeLineController.updateSelection(popBean, true);
        }

        // The same bean again only refreshes the timeline selection; everything below is skipped.
        if (popBean == this.currentPopBean) {
            return;
        }
        textIndex = 0;
        currentPopBean = popBean;
        editMode = 1;
        EffectDataModel model = null;
        try {
            if (workSpace.getEffectAPI().findEffectById(popBean.engineId, getController().getGroupId()) == null) {
                return;
            }
            model = workSpace.getEffectAPI().findEffectById(popBean.engineId, getController().getGroupId()).clone();
            workSpace.getEffectAPI().findEffectById(popBean.engineId, getController().getGroupId()).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (model == null) {
            return;
        }
        refreshTemplateSelection(model);
        int index = workSpace.getEffectAPI().indexOfEffect(popBean.engineId, getController().getGroupId());
        getController().setCurrentModel(model, index);
        int curTime = model.getDestRange().getmPosition();
        long duration = workSpace.getPlayerAPI().getControl().getCurrentTime();
        // The check uses the bean's times, while the seek targets the model's range: a playhead
        // before the start goes to the range start, one past the end goes to end minus one. For a
        // range at 2000 of length 1000, time 3500 seeks to 2999.
        if (duration < popBean.startTime || duration >= (popBean.startTime + popBean.length)) {
            if (duration < popBean.startTime) {
                workSpace.getPlayerAPI().getControl().seekFrom(curTime, PlayerAPI.Control.SeekBoy.TIME_LINE);
            } else {
                curTime += model.getDestRange().getmTimeLength();
                workSpace.getPlayerAPI().getControl().seekFrom(curTime - 1, PlayerAPI.Control.SeekBoy.TIME_LINE);
            }
        }
        setSecondViewShow(true);//init下側
        setChooseViewShow(false);//init line and mode view
        // Group id 6 gets no overlay frame here. Otherwise a model with key frames syncs its
        // position and markers, and one without shows its stored frame.
        if (getController().getGroupId() != 6) {
            ArrayList<EffectKeyFrameRange> ranges = model.keyFrameRanges;
            if (ranges != null && ranges.size() > 0){
                syncStickerPosition();//重置mWorkSpace和mEffectDataModel同步位置信息
                refreshKeyFrames();
            } else {
                fakeLayerApi.setStickerTarget(model.getScaleRotateViewState().mEffectPosInfo);
            }
        }
        if (seekCallback != null) {
            applySeekState(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.EFFECT);
        }
        // textIndex was just reset, so the keyboard gets the first bubble's text and alignment.
        keyboardView.setText(model.getScaleRotateViewState().mTextBubbleInfo.getText(textIndex));//设置键盘文本
        keyboardView.setCurrentAlign(model.getScaleRotateViewState().mTextBubbleInfo.mTextBubbleList.get(textIndex).textAlignment);//设置键盘文本
        bubbleText = model.getScaleRotateViewState().getTextBubbleText();
        updateSpeechFlag();
    }

    /**
     * The order matters: the click and keyboard callbacks need the views found first, and
     * bindCallbacks builds the key-frame editor that the seek and gesture handlers use.
     */
    public final void initUi(Context context) {
        findViews(context);
        bindClickListeners();//点击监听
        bindCallbacks();
    }

    public ViewGroup getMainView(){
        return this;
    }

    /**
     * Switches to multi-selection for several models; a null or empty list keeps the current mode.
     * The callbacks close the loop: a finish resets the overlay and editMode and reports the
     * deletion, a hit on a model opens it through the shared click path, and a miss resets
     * everything.
     */
    public void setMultiMode(List<EffectDataModel> models) {
        if (models == null || models.size() == 0){
            return;
        }
        editMode = 2;
        if (multiStickerController != null) {
            multiStickerController.release();
        }
        multiStickerController = new MultiStickerController(getContext());
        multiStickerController.attach(workSpace, fakeLayerApi, models);
        multiStickerController.setCallback(new MultiStickerController.StickerCallback() {
            @Override
            public void onOperateFinished() {
                fakeLayerApi.setStickerTarget(null);
                fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
                editMode = 1;
                ToastUtils.showToast("Delete successfully!");
                applySeekState(getController().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
            }

            @Override
            public void onModelHit(EffectDataModel effectDataModel) {
                BoardTypeUtils.onEffectClicked(effectDataModel, workSpace, timeLineController, boardEditor);
            }

            @Override
            public void onModelMissed() {
                resetEditState();
            }
        });

        if (seekCallback != null) {
            applySeekState(getController().getCurrentTime(), PlayerAPI.Control.SeekBoy.EFFECT);
        }
    }


    /**
     * initUI
     */

    public final void findViews(Context context) {
        // bubbleText starts as the default title so that the first applyText has an old value. The
        // layout is inflated into this view and attached, so keyboardView can be found through
        // this view, and both children get this instance as their host.
        bubbleText = context.getString(R.string.viva_subtitle_default_title);
        View mainView = LayoutInflater.from(context).inflate(R.layout.edit_effect_subtitle_main_view, this, true);
        editButton = mainView.findViewById(R.id.sitv_edit);
        copyButton = mainView.findViewById(R.id.sitv_copy);
        keyframeButton = mainView.findViewById(R.id.sitv_keyframe);
        deleteButton = mainView.findViewById(R.id.sitv_delete);
        secondPanel = mainView.findViewById(R.id.layout_second);
        editLayout = mainView.findViewById(R.id.layout_edit);
        backButton = mainView.findViewById(R.id.ivBack);
        replaceButton = mainView.findViewById(R.id.sitv_replace);
        addButton = mainView.findViewById(R.id.sitv_add);
        maskView = mainView.findViewById(R.id.maskView);
        dragView = mainView.findViewById(R.id.dragView);
        cutoutButton = mainView.findViewById(R.id.sitv_cutout);

        editButton.setImageViewRes(R.drawable.edit_ico_subtitle_edit);

        keyboardLayout = mainView.findViewById(R.id.layout_keyboard);
        presetsView = mainView.findViewById(R.id.preset_view);
        keyboardView = findViewById(R.id.edit_view);
        keyboardView.setBoardController(this);
        presetsView.setPresetListener(this);
    }

    /**
     * Back closes the board straight away; the other action buttons pause playback first and
     * ignore clicks while clickEnabled is false.
     */
    public final void bindClickListeners() {
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                exitEdit();
            }
        }, backButton);
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                if (!clickEnabled) {
                    return;
                }
                pausePlayback();//播放暂停
                openEditPanel();
                TextTracker.recordTextFunction("edit");
            }
        }, editButton);
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                if (!clickEnabled) {
                    return;
                }
                pausePlayback();//播放暂停
                replaceEffect();//替换字幕
                TextTracker.recordTextFunction("replace");
            }
        }, replaceButton);

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                if (!clickEnabled) {
                    return;
                }
                pausePlayback();//播放暂停
                copyEffect();
                TextTracker.recordTextFunction("copy");
            }
        }, copyButton);

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                if (!clickEnabled) {
                    return;
                }
                pausePlayback();//播放暂停
                onKeyframeClick();
            }
        }, keyframeButton);

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                if (!clickEnabled) {
                    return;
                }
                pausePlayback();//播放暂停
                deleteEffect();
                TextTracker.recordTextFunction("delete");
            }
        }, deleteButton);

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                if (!clickEnabled) {
                    return;
                }
                pausePlayback();//播放暂停
                // Adding needs a playhead position the controller accepts; otherwise the click
                // stops after the pause.
                if (!getController().isPositionValid(getController().getCurrentTime())){
                    return;
                }
                addEffect(BoardType.EFFECT_SUBTITLE);
                TextTracker.recordTextFunction("add");
            }
        }, addButton);
        // Setting a listener makes the panel clickable, so it takes taps on its own empty area
        // instead of letting them reach views behind it.
        secondPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        keyboardView.setCallback(new SubtitleKeyboardView.TextChangeCallback() {
            @Override
            public void onTextChange(String text, boolean hasFocus) {
                // Skips two no-change cases before applyText: clearing a bubble that still holds
                // the default title, and text equal to the bubble's current text.
                if (getController() == null || getController().getCurrentModel() == null
                        || getController().getCurrentModel().getScaleRotateViewState() == null) {
                    return;
                }
                if (getContext().getString(R.string.viva_subtitle_default_title).equals(getController().getCurrentModel().getScaleRotateViewState().mTextBubbleInfo.getText(textIndex))
                        && TextUtils.isEmpty(text)) {
                    return;
                }
                if (text.equals(getController().getCurrentModel().getScaleRotateViewState().mTextBubbleInfo.getText(textIndex))){
                    return;
                }
                applyText(text, hasFocus);
            }
        });
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                // Flips the model's current penetration flag; the button is enabled only when a
                // selection exists, and updateButtonStates then also finds a current model.
                boolean penetrate = !getController().getCurrentModel().isPenetrateHuman();
                getController().setPenetrate(penetrate);
                TextTracker.recordTextFunction("cutout");
            }
        }, cutoutButton);
        // Dragging the panel closed runs the same slide-out as hide.
        dragView.setListener(new DragFrameLayout.DragCloseListener() {
            @Override
            public void onDragClosed() {
                hide();
            }
        });
    }

    /**
     * The key-frame editor reaches everything through this host on each call, so it can be built
     * at construction, before the workspace and controller exist. No mask data is supplied, and
     * the value listener is empty.
     */
    public void bindCallbacks() {
        keyFrameHelper = new KeyFrameEditor(new KeyFrameHost() {
            @Override
            public BaseController2 getEditorEngine() {
                return getController();
            }

            @Override
            public QKeyFrameMaskData.Value getMaskData(boolean isEditor, boolean isIgnoreDefault) {
                return null;
            }

            @Override
            public int getCurrentTime() {
                return workSpace.getPlayerAPI().getControl().getCurrentTime();
            }

            @Override
            public EffectDataModel getCurrentModel() {
                return getController().getCurrentModel();
            }

            @Override
            public int getScalePercent() {
                return KeyFrameDefaults.getScaleLimit(this);
            }

            @Override
            public IQEWorkSpace getWorkSpace() {
                return workSpace;
            }
        }, new KeyFrameEditor.StateListener() {
            @Override
            public void onValueChanged(int keyFrameCount) {

            }
        });
    }

    /**
     * Group id 6 gets no gesture listener and an empty overlay. For other groups the listener
     * turns finished moves, rotations and changes into controller updates, and each gesture end
     * into key-frame work.
     */
    public final void bindStickerListener() {
        if (getController().getGroupId() == 6) {
            fakeLayerApi.setStickerTarget(null);
            return;
        }
        fakeLayerApi.setActionStickerListener(new IFakeLayerApi.ActionStickerListener() {
            @Override
            public void onEnd(List<EffectPosInfo> list) {
                // Each gesture end goes to toggleKeyFrame, which adds, updates or applies
                // depending on the key-frame state.
                super.onEnd(list);
                toggleKeyFrame();
            }

            @Override
            public void onStart(List<EffectPosInfo> list) {
                // Hands the model's current position to the controller before the gesture changes
                // it; with key frames the editor is refreshed as well.
                super.onStart(list);
                if (getController() != null && getController().getCurrentModel() != null
                        && getController().getCurrentModel().getScaleRotateViewState() != null) {
                    getController().updatePosInfo(getController().getCurrentModel().getScaleRotateViewState().mEffectPosInfo);
                    if (keyFrameHelper.hasKeyFrames()) {
                        keyFrameHelper.refreshEditor();
                    }
                }
            }

            @Override
            public void onDelete(EffectPosInfo info) {
                // The delete handle on the frame takes the same path as the delete button,
                // including the multi-selection confirmation.
                super.onDelete(info);
                deleteEffect();
            }

            @Override
            public void onFlip(List<EffectPosInfo> list) {
                super.onFlip(list);
                // The first position is flipped in place. Traced case by case: both flags set
                // becomes horizontal only, horizontal only becomes vertical only, vertical only
                // becomes none, and none becomes both.
                EffectPosInfo info = list.get(0);
                if (getController() != null && getController().getCurrentModel() != null
                        && getController().getCurrentModel().getScaleRotateViewState() != null) {
                    getController().updatePosInfo(getController().getCurrentModel().getScaleRotateViewState().mEffectPosInfo);
                    // cycles through the flip states: none -> both -> vertical only -> none, horizontal only -> vertical only
                    if (info.isHorFlip) {
                        if (info.isVerFlip) {
                            info.isVerFlip = false;
                        } else {
                            info.isHorFlip = false;
                            info.isVerFlip = true;
                        }
                    } else if (info.isVerFlip) {
                        info.isVerFlip = false;
                    } else {
                        info.isHorFlip = true;
                        info.isVerFlip = true;
                    }
                    // Flip applies with true, whereas move, change and rotate call applyChanges
                    // with false once ongoing has ended.
                    getController().applyChanges(true);
                }
            }

            @Override
            public void onTapOutside(EffectPosInfo info, PointF point) {
                // A tap outside the frame hit-tests the preview at the playhead. No effect there
                // clears the selection and the reset flag; a found effect leaves edit state and is
                // opened through the shared click path.
                super.onTapOutside(info, point);
                EffectDataModel model = workSpace.getEffectAPI().findEffectAt(new Point((int) point.x, (int) point.y),
                        workSpace.getPlayerAPI().getControl().getCurrentTime(), workSpace.getPlayerAPI().getVideoSize());
                clearKeyboard();
                if (model == null) {
                    resetEditState();
                    setNeedResetText(false);
                } else {
                    getController().setEditState(false);
                    BoardTypeUtils.onEffectClicked(model, workSpace, timeLineController, boardEditor);
                }
            }

            @Override
            public void onSelectFrame(PointF start, PointF end) {
                // The start-to-end selection area is passed to the shared area handler, which
                // decides what it selects.
                super.onSelectFrame(start, end);
                BoardTypeUtils.onEffectAreaTouched(start, end, workSpace, boardEditor, timeLineController);
            }

            @Override
            public void onMoved(EffectPosInfo info, boolean ongoing, boolean flag) {
                // Intermediate events return early, so the controller applies one change per
                // gesture rather than one per event.
                super.onMoved(info, ongoing, flag);
                if (ongoing) {
                    return;
                }
                getController().applyChanges(ongoing);
            }

            @Override
            public void onChanged(EffectPosInfo info, boolean ongoing, boolean flag) {
                super.onChanged(info, ongoing, flag);
                if (ongoing) {
                    return;
                }
                onModelChanged(getController().getCurrentModel());
                getController().applyChanges(ongoing);
            }

            @Override
            public void onTapInside(EffectPosInfo info, PointF point) {
                // Picks which bubble of the subtitle was tapped, from the point and the video size
                // at the current time, and opens the keyboard on it.
                super.onTapInside(info, point);
                if (getController() != null && getController().getCurrentModel() != null) {
                    textIndex = workSpace.getEffectAPI().indexOfSubRectAt(getController().getCurrentModel(), point,
                            workSpace.getPlayerAPI().getVideoSize(), getController().getCurrentTime());
                    openEditPanel();
                }
            }

            @Override
            public void onRotated(EffectPosInfo info, boolean ongoing, boolean flag) {
                // As with moves, only the final rotation is applied.
                super.onRotated(info, ongoing, flag);
                if (ongoing) {
                    return;
                }
                getController().applyChanges(ongoing);
            }
        });
    }

    /**
     * Prepares a fresh add: the chooser opens, the controller's current effect and the preset
     * selection are cleared, and the seek callback is invoked directly as a timeline seek so that
     * the overlay mode and buttons match having no selection.
     */
    public void addEffect(BoardType boardType) {//点击增加操作
        if (boardType == null) {
            return;
        }
        resetToChoose();
        getController().clearCurrentEffect();//进入到引擎状态值

        presetsView.getAdapter().clearSelection();
        presetsView.getAdapter().refreshSelectionViews();
        hasSelection = false;
        currentPopBean = null;
        timeLineController.updateSelection(null, true);//更新选中状态
        if (seekCallback != null) {
            seekCallback.onSeekBegin(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
        }
    }

    /**
     * Sends a text edit. The bubble is cloned with bubbleText as its old text, the model's text is
     * set to the new value or, for blank input, to the default title, and both go to the bubble
     * editor in TEXT_EDITOR mode. The overlay frame and the subtitle font model are then rebuilt
     * from the resulting position.
     */
    public final void applyText(String text, boolean isFocus) {
        if (getController() == null || getController().getCurrentModel() == null
                || getController().getCurrentModel().getScaleRotateViewState() == null) {
            return;
        }
        ScaleRotateViewState oldState = getController().getCurrentModel().getScaleRotateViewState();

        if (oldState != null) {
            try {
                TextBubbleInfo.TextBubble oldAttr = oldState.mTextBubbleInfo.getDftTextBubble(textIndex).clone();
                oldAttr.text = bubbleText;
                // trim makes whitespace-only input count as blank, so "   " becomes the default
                // title rather than an empty bubble.
                if (TextUtils.isEmpty(text.trim())) {
                    oldState.mTextBubbleInfo.setText(getContext().getString(R.string.viva_subtitle_default_title), textIndex);
                } else {
                    oldState.mTextBubbleInfo.setText(text, textIndex);
                }
                getController().openBubbleEditor(oldState, oldAttr, EffectOPTextBubble.OPMode.TEXT_EDITOR, true);
                // The frame is drawn only while the playhead lies in the subtitle's range,
                // matching the seek handlers.
                if (getController().getCurrentModel().getDestRange().contains(getController().getCurrentTime())) {
                    fakeLayerApi.setStickerTarget(oldState.mEffectPosInfo);
                } else {
                    fakeLayerApi.setStickerTarget(null);
                }
                getController().getCurrentModel().subtitleFontModel = SubtitleController.createSubtitleFont(workSpace, oldState.mEffectPosInfo, getContext());
                onModelChanged(getController().getCurrentModel());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs at each gesture end. Without key frames the change is applied directly; with them, a
     * modified editor updates its key frame, and otherwise a new key frame is added at the
     * playhead.
     */
    public final void toggleKeyFrame() {
        if (keyFrameHelper.hasKeyFrames()) {
            getController().prepareEdit();
            if (keyFrameHelper.modified){
                keyFrameHelper.updateKeyFrame(0, false);
            } else {
                keyFrameHelper.addKeyFrame(workSpace.getPlayerAPI().getControl().getCurrentTime(), 0, false);//增加关键帧
                setKeyFrameEnabled(false);
            }
        } else {
            getController().applyChanges(true);
        }
    }
}
