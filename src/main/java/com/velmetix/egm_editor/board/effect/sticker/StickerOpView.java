/*
 * Runs the sticker editing panel: a template picked in the tab adapter is checked on disk, logged
 * with StickerTracker, and then either replaces the sticker being edited or is added as a new one.
 * Player seek and playback callbacks move the overlay between a sticker-handling mode and location
 * selection, and point it at the current sticker's position only while the playhead is inside that
 * sticker's range. The popBeanChanged flag, set by setPopBean and cleared by deleteEffect and
 * onEmptySelection, decides whether copy, delete, edit and cutout are enabled. The adapter is
 * created lazily and stays the single instance shared by these paths.
 */
package com.velmetix.egm_editor.board.effect.sticker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.board.effect.ui.ExpandSelectView;
import com.velmetix.egm_editor.board.effect.ui.effectTab.EffectTabView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.latest.LatestData;

import editor.template.BaseController2;
import editor.template.EffectMarker;
import editor.template.TemplateTabAdapter;
import app.editor.effect.EffectEditController.EffectActionListener;
import app.editor.sticker.EffectEditController;
import app.editor.sticker.EffectTabAdapter;
import app.stat.event.StickerTracker;
import app.edit.board.BoardManager;
import app.timeline.listener.TimeLineController;
import app.util.file.FileCopyUtils;
import androidx.core.content.ContextCompat;
import app.template.xyt.XytFacade;
import app.template.db.TemplateDatabase;
import app.template.model2.TemplatePackageItem;
import io.reactivex.disposables.Disposable;

public class StickerOpView extends ExpandSelectView {
    /**
     * Disposed in onDetachedFromWindow if it was ever assigned.
     */
    public Disposable disposable;
    /**
     * Created once by createPageAdapter; the selection, delete and empty-selection paths call it
     * without a null check, so they need the adapter to exist already.
     */
    public EffectTabAdapter stickerPageAdapter;
    /**
     * Main controller for add, replace, duplicate and delete; it is also what getController
     * returns, so getController() and stickerController refer to the same object.
     */
    public EffectEditController stickerController;
    public app.editor.effect.EffectEditController presenter;

    /**
     * Only this constructor wires the controllers and buttons; the XML constructors leave
     * stickerController, presenter and the adapter null, which the null checks in onAddClick,
     * reattachWorkSpace and detachWorkSpace tolerate.
     */
    public StickerOpView(Context context, BoardManager manager, TimeLineController timeLineController, IFakeLayerApi fakeLayerApi, EffectMarker marker) {
        super(context, manager, timeLineController, fakeLayerApi, marker);
        initController(manager);
        this.fakeLayerApi.setMode(IFakeLayerApi.Mode.STICKER_DELETE_FLIP_SCALE);
        setupBottomButtons();
        tabView.setCompactLayout(false);
        // A second controller is attached to this view, and its selection callback does nothing.
        presenter = new app.editor.effect.EffectEditController(manager, new EffectActionListener() {
            @Override
            public void onSelectionChanged(String groupId, boolean selected) {
            }
        });
        presenter.attachView(this);
    }

    public StickerOpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerOpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup getMainLayout() {
        // The panel is its own main layout, so no child container is inflated for it.
        return this;
    }

    public final void initController(BoardManager manager) {
        stickerController = new EffectEditController(manager);
        stickerController.attachView(this);

        // The finish and store callbacks are empty, so those tab actions have no effect from this
        // panel.
        setTabListener(new EffectTabView.EffectTabListener() {
            @Override
            public void onFinishClick() {
            }

            @Override
            public void onStoreClick() {
            }
        });
    }

    @Override
    public TemplateModel getTemplateModel() {
        return TemplateModel.STICKER;
    }

    @Override
    public BoardType getBoardType() {
        return BoardType.EFFECT_STICKER;
    }

    @Override
    public BaseController2 getController() {
        return stickerController;
    }

    public void setMode(int mode) {
    }

    /**
     * Lazy: later calls return the first adapter even if they pass a different context. Its
     * latest-item listener sends each picked entry into onStickerSelected.
     */
    @Override public TemplateTabAdapter createPageAdapter(Context context) {
        if (stickerPageAdapter == null) {
            stickerPageAdapter = new EffectTabAdapter(context, this);
            stickerPageAdapter.setLatestListener((groupId, latestInfo) -> onStickerSelected(groupId, latestInfo));
        }
        return stickerPageAdapter;
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) disposable.dispose();
    }

    /**
     * Add is shown and enabled, edit is hidden and cutout is shown; refreshButtons later changes
     * which ones are enabled based on popBeanChanged.
     */
    public final void setupBottomButtons() {
        addButton.setBottomText(R.string.jallarix_str_fx_add_text);
        addButton.setTopImage(R.drawable.edit_ico_effect_add);
        addButton.setVisibility(View.VISIBLE);
        addButton.setEnabled(true);
        addButton.setImageViewRes(R.drawable.edit_ico_effect_add);
        editButton.setVisibility(View.GONE);
        cutoutButton.setVisibility(View.VISIBLE);
    }

    /**
     * eftTemplateCode is used as a file path. An empty value or a missing file ends with a toast
     * before any mode or controller change.
     */
    public final void onStickerSelected(String eftTemplateCode, LatestData latestInfo) {
        if (TextUtils.isEmpty(eftTemplateCode) || !FileCopyUtils.isFileExist(eftTemplateCode)) {
            Toast.makeText(getContext(), "File is not exist", Toast.LENGTH_SHORT).show();
            return;
        }
        fakeLayerApi.setMode(IFakeLayerApi.Mode.STICKER_DELETE_FLIP_SCALE);
        XytInfo xytInfo = XytFacade.getInfoByPath(eftTemplateCode);
        // Tracking is best effort: a path with no XYT info or no database row skips the log, and a
        // missing package leaves the group version as "".
        if (xytInfo != null) {
            String ttid = XytFacade.ttidLongToHex(xytInfo.ttidLong);
            QETemplateInfo templateInfo = TemplateDatabase.getInstance().getDetailDao().findByTemplateCode(ttid);
            if (templateInfo != null) {
                TemplatePackageItem packageItem = TemplateDatabase.getInstance().getInfoDao().findGroupByCode(templateInfo.groupCode);
                String groupVersion = "";
                if (packageItem != null) {
                    groupVersion = packageItem.version;
                }
                StickerTracker.instance.recordStickerPreview2(templateInfo.templateCode, templateInfo.titleFromTemplate, groupVersion, templateInfo.isVipTemplate(1110));
            }
        }
        // In edit mode the current sticker is swapped out but keeps its scale/rotate state, so its
        // position and size carry over. The method returns whether or not the replace succeeded,
        // which skips the add path.
        if (stickerController.isEditing()) {
            if (stickerController.replaceEffect(eftTemplateCode, stickerController.getCurrentEffect().getScaleRotateViewState())) {
                getRecent().put(latestInfo);
                stickerPageAdapter.refreshSelectionViews();
                // An entry not yet marked latest makes the recent list rebuild; otherwise only the
                // highlighted item is updated.
                if (latestInfo != null && !latestInfo.latest) {
                    stickerPageAdapter.refreshLatest();
                } else {
                    stickerPageAdapter.updateItemSelection();
                }
            }
            return;
        }
        if (stickerController.addEffect(eftTemplateCode)) {
            getRecent().put(latestInfo);
            if (latestInfo != null && !latestInfo.latest) stickerPageAdapter.refreshLatest();
        } else {
            stickerPageAdapter.setCurrentTemplateCode("");
        }
        stickerPageAdapter.refreshSelectionViews();
        stickerPageAdapter.updateItemSelection();
    }

    @Override public void onAddClick() {
        // Playback is paused before the guard, so even a rejected add stops the player.
        pausePlayback();
        if (tabHelper == null || stickerController == null) return;
        // At least 500 ms must remain after the playhead to add a sticker
        if (workSpace.getThemeAPI().getDuration() - workSpace.getPlayerAPI().getControl().getCurrentTime() < 500) {
            // Worked case: duration 10000 ms with the playhead at 9600 ms leaves 400 ms, below
            // 500, so this toast shows and the board is not opened.
            Toast.makeText(getContext(), getContext().getString(R.string.jallarix_str_ve_msg_duration_not_long_enough), Toast.LENGTH_SHORT).show();
            return;
        }
        showBoard(BoardType.EFFECT_STICKER);
        StickerTracker.instance.recordStickerFunClick2("add");
    }

    @Override public void onEditClick() {
        // Seeks into the effect's range before showing the chooser, so the preview shows the
        // sticker being replaced.
        seekToEffectRange();
        setChooseViewShow(true);
        setSecondViewShow(false);
        getController().onEditShow();
    }

    @Override public void onCopyClick() {
        stickerController.duplicateEffect();
        StickerTracker.instance.recordStickerFunClick2("copy");
    }

    @Override
    public void deleteEffect() {
        // Deselects before deleting, then clears the timeline selection and popBeanChanged, so
        // later refreshButtons calls disable copy, delete, edit and cutout.
        pausePlayback();
        stickerController.setSelected(false);
        stickerController.deleteCurrentEffect();
        timelineApi.updateSelection(null, true);
        popBeanChanged = false;
        stickerPageAdapter.setCurrentTemplateCode("");
        stickerPageAdapter.refreshSelectionViews();
        fakeLayerApi.setStickerTarget(null);
        fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
        StickerTracker.instance.recordStickerFunClick2("delete");
    }

    @Override
    public void onOperateChanged() {
        // Face effects take their position from the workspace effect API and copy it into the view
        // state before the overlay targets it; other stickers use the stored state as is.
        if (stickerController.getCurrentEffect() == null) return;
        if (stickerController.getCurrentEffect().faceEffect) {
            EffectPosInfo effectPosInfo = workSpace.getEffectAPI().getPosInfo(getController().getEffectIndex(), getController().getCurrentEffect());
            stickerController.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo.save(effectPosInfo);
            fakeLayerApi.setStickerTarget(stickerController.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
        } else {
            fakeLayerApi.setStickerTarget(getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
        }
    }

    @Override
    public void reattachWorkSpace() {
        // Listener attach and detach follow the workspace so the controller only listens while a
        // workspace is attached.
        super.reattachWorkSpace();
        if (stickerController != null) stickerController.attachListener();
    }

    @Override
    public void detachWorkSpace() {
        super.detachWorkSpace();
        if (stickerController != null) stickerController.detachListener();
    }

    @Override
    public void onPlayerSeek(int time, PlayerAPI.Control.SeekBoy seekBoy) {
        // When any of these is missing, overlay handling is skipped and only the button refresh at
        // the end runs.
        if (getController() != null && getController().getCurrentEffect() != null && getController().getCurrentEffect().getDestRange() != null && fakeLayerApi != null) {
            if (seekBoy == PlayerAPI.Control.SeekBoy.TIME_LINE || seekBoy == PlayerAPI.Control.SeekBoy.EFFECT) {
                if (getController().getCurrentEffect().getDestRange().contains(time)) {
                    // Group id 6 never gets its overlay target reset here, and neither does any
                    // effect while popBeanChanged is false.
                    if (getController().getGroupId() != 6 && popBeanChanged) {
                        fakeLayerApi.setStickerTarget(getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
                    }
                    if (popBeanChanged) {
                        fakeLayerApi.setMode(IFakeLayerApi.Mode.STICKER_DELETE_SCALE);
                    } else {
                        fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
                    }
                    if (stickerController.getCurrentEffect().faceEffect) {
                        EffectPosInfo effectPosInfo = workSpace.getEffectAPI().getPosInfo(getController().getEffectIndex(), getController().getCurrentEffect());
                        // A null position returns before refreshButtons, so the buttons keep their
                        // previous state for this seek.
                        if(effectPosInfo == null) return;
                        stickerController.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo.save(effectPosInfo);
                        // A zero width or height means there is no area to frame, so the overlay
                        // target is cleared instead.
                        if (0 == effectPosInfo.height || 0 == effectPosInfo.width) {
                            fakeLayerApi.setStickerTarget(null);
                        } else {
                            fakeLayerApi.setStickerTarget(stickerController.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
                        }
                    }
                } else {
                    fakeLayerApi.setStickerTarget(null);
                }
            } else if (seekBoy == PlayerAPI.Control.SeekBoy.PLAYER) {
                // Player seeks only switch the mode; a missing view state returns early and also
                // skips the button refresh.
                if (getController() != null && getController().getCurrentEffect() != null && getController().getCurrentEffect().getScaleRotateViewState() != null) {
                    if (popBeanChanged) {
                        fakeLayerApi.setMode(IFakeLayerApi.Mode.STICKER_DELETE_SCALE);
                    } else {
                        fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
                    }
                } else {
                    return;
                }
            }
        }
        // Reached for every seek source unless an early return above was taken; refreshButtons
        // itself ignores sources other than these three.
        refreshButtons(time, seekBoy);
    }

    public void refreshButtons(int time, PlayerAPI.Control.SeekBoy seekBoy) {
        if (seekBoy == PlayerAPI.Control.SeekBoy.TIME_LINE || seekBoy == PlayerAPI.Control.SeekBoy.PLAYER || seekBoy == PlayerAPI.Control.SeekBoy.EFFECT) {
            // With a timeline item selected every action is enabled; without one, only add stays
            // available.
            if (popBeanChanged) {
                addButton.setEnabled(true);
                addButton.setImageViewRes(R.drawable.edit_ico_effect_add);

                copyButton.setEnabled(true);
                copyButton.setImageViewRes(R.drawable.edit_ico_effect_copy);

                deleteButton.setEnabled(true);
                deleteButton.setImageViewRes(R.drawable.edit_ico_effect_delete);

                editButton.setEnabled(true);
                editButton.setImageViewRes(R.drawable.edit_ico_effect_replace);
                // Cutout is only updated when an effect exists; its icon and label colour show
                // whether the sticker is drawn over or behind people.
                if (getController() != null && getController().getCurrentEffect() != null) {
                    cutoutButton.setEnabled(true);
                    cutoutButton.setImageViewRes(getController().getCurrentEffect().isPenetrateHuman() ? R.drawable.edit_ico_effect_cutout_use : R.drawable.edit_ico_effect_cutout_normal);
                    cutoutButton.setBottomTextColor(getController().getCurrentEffect().isPenetrateHuman() ? ContextCompat.getColor(getContext(), R.color.color_007AFF) : ContextCompat.getColor(getContext(), R.color.res_day_night_text_title));
                }
            } else {
                addButton.setEnabled(true);
                addButton.setImageViewRes(R.drawable.edit_ico_effect_add);

                deleteButton.setEnabled(false);
                deleteButton.setImageViewRes(R.drawable.edit_ico_effect_delete_disable);

                copyButton.setEnabled(false);
                copyButton.setImageViewRes(R.drawable.edit_ico_copy_disable);

                editButton.setEnabled(false);
                editButton.setImageViewRes(R.drawable.edit_ico_effect_replace_disable);

                cutoutButton.setEnabled(false);
                cutoutButton.setImageViewRes(R.drawable.edit_ico_effect_cutout_disable);
                cutoutButton.setBottomTextColor(ContextCompat.getColor(getContext(), R.color.res_day_night_text_title_disabled));
            }
        }
    }

    @Override
    public void onPlayerPlaying(int currentTime, PlayerAPI.Control.SeekBoy seekBoy) {
        // Playback always drops the overlay back to location selection, so dragging handles are
        // never active while playing.
        if (fakeLayerApi != null && seekBoy == PlayerAPI.Control.SeekBoy.PLAYER) {
            fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
        }
        if (getController() != null && getController().getCurrentEffect() != null && getController().getCurrentEffect().getDestRange() != null && fakeLayerApi != null && seekBoy == PlayerAPI.Control.SeekBoy.PLAYER) {
            // Inside the sticker's range the keyframe button is enabled and the pop API is queried
            // for the current time; outside it the button is disabled and the overlay target is
            // cleared.
            if (getController().getCurrentEffect().getDestRange().contains(currentTime)) {
                if (getController().getGroupId() != 6 && popBeanChanged) {
                    fakeLayerApi.setStickerTarget(getController().getCurrentEffect().getScaleRotateViewState().mEffectPosInfo);
                }
                if (getController().getGroupId() != 6 && currentPopBean != null) {
                    keyframeButton.setClickable(true);
                    keyframeButton.setEnabled(true);
                    timelineApi.getPopApi().getPopItem(currentPopBean, currentTime);
                }
            } else {
                keyframeButton.setClickable(false);
                keyframeButton.setEnabled(false);
                fakeLayerApi.setStickerTarget(null);
            }
        }
    }

    @Override
    public void onSlideOutEnd() {
        // Hides the editor and deselects before handleExpandRequest so the next panel starts with
        // no active sticker.
        getController().onEditHide();
        stickerController.setSelected(false);
        handleExpandRequest();
    }

    @Override
    public void onCutoutClick() {
        // Toggles the flag: a sticker now drawn behind people (true) is set to false, and the
        // other way round.
        boolean overLine = !stickerController.getCurrentEffect().isPenetrateHuman();
        stickerController.updatePenetrateHuman(overLine);
    }

    @Override
    public void onEmptySelection() {
        // Clears the controller, timeline and adapter selection before re-running onPlayerSeek, so
        // that call sees popBeanChanged false and disables the item actions.
        getController().setSelected(false);
        getController().clearCurrentEffect();
        timelineApi.updateSelection(null, true);
        getController().setEditState(false);
        popBeanChanged = false;
        currentPopBean = null;
        stickerPageAdapter.setCurrentTemplateCode("");
        stickerPageAdapter.refreshSelectionViews();
        // The replayed seek uses the EFFECT source and the current playhead, which goes through
        // both the overlay and button branches of onPlayerSeek.
        if (playerListener != null)
            onPlayerSeek(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.EFFECT);
        // Set after the replayed seek so it overrides any target or mode that call chose.
        fakeLayerApi.setStickerTarget(null);
        fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
    }

    @Override
    public void setPopBean(PopBean popBean) {
        // A null bean means nothing is selected: the second view returns and playerListener gets a
        // timeline seek at the current time to resync its state.
        if (popBean == null) {
            popBeanChanged = false;
            setSecondViewShow(true);
            setChooseViewShow(false);
            if (playerListener != null)
                playerListener.onSeekBegin(workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
        } else {
            // The flag is set before super.setPopBean so any callback fired during the superclass
            // update already sees the item as selected.
            popBeanChanged = true;
            super.setPopBean(popBean);
        }
    }

    @Override public void setSecondViewShow(boolean showSecond) {
        super.setSecondViewShow(showSecond);
        // needGoSecond is only set here, never cleared, so after one show it stays true as far as
        // this class is concerned.
        if (showSecond) needGoSecond = true;
    }

    @Override public BoardManager getTabHelper() {
        return tabHelper;
    }

    public EffectTabAdapter getStickerPageAdapter() {
        return stickerPageAdapter;
    }
}
