/*
 * Board view for adding, replacing, copying and deleting fx effects, built on ExpandSelectView and
 * driven by an FxEditController that the five-argument constructor creates. Template picks arrive
 * through the EffectTabAdapter callbacks and go to applyLatestSelection. That method replaces the
 * current effect's template when the controller is editing, or adds a new effect otherwise, and
 * then refreshes the adapter's selection and recent lists. Player seek and play events set the
 * enabled state and icons of the add, copy, delete and replace buttons from popBeanChanged.
 * setPopBean sets that flag true for a non-null PopBean and false for null, and deleteEffect
 * clears it. The two AttributeSet constructors only call the matching superclass constructor.
 */
package com.velmetix.egm_editor.board.effect.fx;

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
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.latest.LatestData;

import app.edit.board.BoardManager;
import editor.template.BaseController2;
import editor.template.EffectMarker;
import editor.template.TemplateTabAdapter;
import app.effect.latest.EffectTabAdapter;
import app.effect.latest.FxEditController;
import app.effect.latest.LatestCallback;
import app.template.model.TemplateItem;
import app.stat.event.EffectTracker;
import app.timeline.listener.TimeLineController;
import app.util.file.FileCopyUtils;
import app.template.xyt.XytFacade;
import app.export.player.SeekCallback;
import app.template.db.TemplateDatabase;

public class FxOpView extends ExpandSelectView {

    public EffectTabAdapter effectTabAdapter;
    /**
     * Assigned only in the five-argument constructor; the null checks in detachWorkSpace,
     * reattachWorkSpace and onAddClick cover views built through the other constructors.
     */
    public FxEditController fxController;

    public FxOpView(Context context, BoardManager boardManager, TimeLineController timeLineController, IFakeLayerApi iFakeLayerApi, EffectMarker effectMarker) {
        super(context, boardManager, timeLineController, iFakeLayerApi, effectMarker);
        FxEditController fxEditController = new FxEditController(boardManager, new FxEditController.SelectCallback() {
            @Override
            public void onSelect(String path, boolean selected) {
                FxOpView.this.applySelection(path, true);
            }
        });
        this.fxController = fxEditController;
        fxEditController.attachView(this);
        bindTabListener();
        // This board has no keyframes, and onKeyframeClick does nothing.
        this.keyframeButton.setVisibility(View.GONE);
        setupAddButton();
    }

    public FxOpView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FxOpView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public ViewGroup getMainLayout() {
        return this;
    }

    @Override
    public BoardType getBoardType() {
        return BoardType.EFFECT_FX;
    }

    @Override
    public TemplateModel getTemplateModel() {
        return TemplateModel.FX;
    }

    @Override
    public BoardManager getTabHelper() {
        return this.tabHelper;
    }

    @Override
    public BaseController2 getController() {
        return this.fxController;
    }

    @Override
    public TemplateTabAdapter createPageAdapter(Context context) {
        // The adapter and its listener are created on the first call and returned on later ones,
        // so the LatestCallback is registered once.
        if (this.effectTabAdapter == null) {
            EffectTabAdapter effectTabAdapter2 = new EffectTabAdapter(context, this);
            this.effectTabAdapter = effectTabAdapter2;
            effectTabAdapter2.setListener(new LatestCallback() {
                @Override
                public void onLatestSelected(String path, LatestData latestData) {
                    FxOpView.this.applyLatestSelection(path, latestData);
                }

                @Override
                public void onLatestLongSelected(TemplateItem templateItem, LatestData latestData) {
                    // The long-press path resolves a template to a file: the hex templateCode
                    // becomes a long id, XytFacade looks it up, and its filePath is applied. An
                    // unknown template does nothing.
                    XytInfo info = XytFacade.getInfo(XytFacade.ttidHexToLong(templateItem.getTemplateInfo().templateCode));
                    if (info != null) {
                        FxOpView.this.applyLatestSelection(info.filePath, latestData);
                    }
                }
            });
        }
        return this.effectTabAdapter;
    }

    public EffectTabAdapter getFxPageAdapter() {
        return this.effectTabAdapter;
    }

    @Override
    public void detachWorkSpace() {
        super.detachWorkSpace();
        FxEditController fxEditController = this.fxController;
        if (fxEditController != null) {
            fxEditController.attachListeners();
        }
    }

    @Override
    public void reattachWorkSpace() {
        super.reattachWorkSpace();
        FxEditController fxEditController = this.fxController;
        if (fxEditController != null) {
            fxEditController.detachListeners();
        }
    }

    @Override
    public void onKeyframeClick() {
    }

    @Override
    public void onPlayerSeek(int time, PlayerAPI.Control.SeekBoy seekBoy) {
        super.onPlayerSeek(time, seekBoy);
        // Only seeks from the timeline, the player or an effect update the buttons; other SeekBoy
        // sources leave them as they are.
        if (seekBoy == PlayerAPI.Control.SeekBoy.TIME_LINE || seekBoy == PlayerAPI.Control.SeekBoy.PLAYER || seekBoy == PlayerAPI.Control.SeekBoy.EFFECT) {
            // When popBeanChanged is true, all four actions are enabled. Otherwise only add stays
            // enabled, and copy, delete and replace switch to their disabled icons.
            if (this.popBeanChanged) {
                this.addButton.setEnabled(true);
                this.addButton.setImageViewRes(R.drawable.edit_ico_effect_add);
                this.copyButton.setEnabled(true);
                this.copyButton.setImageViewRes(R.drawable.edit_ico_effect_copy);
                this.deleteButton.setEnabled(true);
                this.deleteButton.setImageViewRes(R.drawable.edit_ico_effect_delete);
                this.editButton.setEnabled(true);
                this.editButton.setImageViewRes(R.drawable.edit_ico_effect_replace);
                return;
            }
            this.addButton.setEnabled(true);
            this.addButton.setImageViewRes(R.drawable.edit_ico_effect_add);
            this.copyButton.setEnabled(false);
            this.copyButton.setImageViewRes(R.drawable.edit_ico_copy_disable);
            this.deleteButton.setEnabled(false);
            this.deleteButton.setImageViewRes(R.drawable.edit_ico_effect_delete_disable);
            this.editButton.setEnabled(false);
            this.editButton.setImageViewRes(R.drawable.edit_ico_effect_replace_disable);
        }
    }

    @Override
    public void onPlayerPlaying(int time, PlayerAPI.Control.SeekBoy seekBoy) {
        super.onPlayerPlaying(time, seekBoy);
        // Playback progress reuses the seek logic, so the button states follow the playhead during
        // play as well.
        onPlayerSeek(time, seekBoy);
    }

    public final void bindTabListener() {
        setTabListener(new EffectTabView.EffectTabListener() {
            @Override
            public void onStoreClick() {
                // In this board the tab's store action deletes the current effect.
                FxOpView.this.deleteEffect();
            }

            @Override
            public void onFinishClick() {
            }
        });
    }

    public final void setupAddButton() {
        this.addButton.setBottomText(R.string.jallarix_str_fx_add_text);
        this.addButton.setTopImage(R.drawable.edit_ico_effect_add);
        this.addButton.setVisibility(View.VISIBLE);
    }

    public final void applySelection(String path, boolean selected) {
    }

    public final void applyLatestSelection(String path, LatestData latestData) {
        // Rejects an empty path or a file missing on disk before any controller call; a Toast
        // duration of 0 is Toast.LENGTH_SHORT.
        if (TextUtils.isEmpty(path) || !FileCopyUtils.isFileExist(path)) {
            Toast.makeText(getContext(), "File is not exist", 0).show();
            return;
        }
        // This lookup only feeds the preview statistic. A path unknown to XytFacade, or a code
        // missing from the database, skips the record but still applies the effect.
        XytInfo infoByPath = XytFacade.getInfoByPath(path);
        if (infoByPath != null) {
            QETemplateInfo templateInfo = TemplateDatabase.getInstance().getDetailDao().findByTemplateCode(XytFacade.ttidLongToHex(infoByPath.ttidLong));
            if (templateInfo != null) {
                EffectTracker.recordFxPreview2(templateInfo.templateCode, templateInfo.titleFromTemplate, templateInfo.isVipTemplate(1110));
            }
        }
        // While editing, the new path is passed with the current effect's ScaleRotateViewState;
        // getCurrentEffect must not be null here because it is dereferenced.
        if (this.fxController.isEditing()) {
            if (this.fxController.updateEffect(path, this.fxController.getCurrentEffect().getScaleRotateViewState())) {
                // The recent list and the adapter are touched only when the controller reports
                // success.
                getRecent().put(latestData);
                this.effectTabAdapter.refreshSelectionViews();
                if (latestData == null || latestData.latest) {
                    this.effectTabAdapter.refreshLatest();
                } else {
                    this.effectTabAdapter.refreshLatest();
                }
            }
            // Returns early, so the trailing refresh calls run only on the add path.
            return;
        } else if (this.fxController.addEffect(path)) {
            getRecent().put(latestData);
            if (latestData == null || latestData.latest) {
                this.effectTabAdapter.refreshLatest();
            } else {
                this.effectTabAdapter.refreshLatest();
            }
        } else {
            // A failed add resets the adapter's current template code before the shared refresh
            // below.
            this.effectTabAdapter.setCurrentTemplateCode("");
        }
        this.effectTabAdapter.refreshSelectionViews();
        this.effectTabAdapter.refreshLatest();
    }

    @Override
    public void onAddClick() {
        pausePlayback();
        if (this.tabHelper != null && this.fxController != null) {
            // Refuses to add when less than 500 of the theme duration remains after the playhead,
            // in the units of getDuration and getCurrentTime. For example, a duration of 10000
            // with the playhead at 9700 leaves 300 and shows the message.
            if (this.workSpace.getThemeAPI().getDuration() - this.workSpace.getPlayerAPI().getControl().getCurrentTime() < 500) {
                Toast.makeText(getContext(), getContext().getString(R.string.jallarix_str_ve_msg_duration_not_long_enough), 0).show();
                return;
            }
            showBoard(BoardType.EFFECT_FX);
            EffectTracker.recordFxFunClick2("add_fx");
        }
    }

    @Override
    public void deleteEffect() {
        pausePlayback();
        // After the controller removes the effect, the timeline selection and popBeanChanged are
        // cleared, so later seeks show copy, delete and replace as disabled.
        this.fxController.deleteCurrentEffect();
        this.timelineApi.updateSelection(null, true);
        this.popBeanChanged = false;
        this.effectTabAdapter.setCurrentTemplateCode("");
        this.effectTabAdapter.refreshSelectionViews();
        EffectTracker.recordFxFunClick2("delete");
    }

    @Override
    public void onEditClick() {
        pausePlayback();
        // Replace moves the playhead into the effect's range, then shows the chooser in place of
        // the secondary view.
        seekToEffectRange();
        setChooseViewShow(true);
        setSecondViewShow(false);
        EffectTracker.recordFxFunClick2("replace");
    }

    @Override
    public void onCopyClick() {
        pausePlayback();
        this.fxController.replaceEffectRange();
        EffectTracker.recordFxFunClick2("duplicate");
    }

    @Override
    public void onSlideOutEnd() {
        // applyChanges runs first and unconditionally. The lookup after it only records the apply
        // statistic and is skipped when there is no current effect or the template cannot be
        // resolved.
        getController().applyChanges(true);
        handleExpandRequest();
        if (getController().getCurrentEffect() != null) {
            XytInfo infoByPath = XytFacade.getInfoByPath(getController().getCurrentEffect().getEffectPath());
            if (infoByPath != null) {
                QETemplateInfo templateInfo = TemplateDatabase.getInstance().getDetailDao().findByTemplateCode(XytFacade.ttidLongToHex(infoByPath.ttidLong));
                if (templateInfo != null) {
                    EffectTracker.recordFxApply2(templateInfo.templateCode, templateInfo.titleFromTemplate, templateInfo.isVipTemplate(1110));
                }
            }
        }
    }

    @Override
    public void setPopBean(PopBean popBean) {
        // A null PopBean clears popBeanChanged, shows the secondary view, hides the chooser and
        // tells the seek listener that a timeline seek is beginning at the current time.
        // super.setPopBean is not called in this case.
        if (popBean == null) {
            this.popBeanChanged = false;
            setSecondViewShow(true);
            setChooseViewShow(false);
            SeekCallback seekCallback = this.playerListener;
            if (seekCallback != null) {
                seekCallback.onSeekBegin(this.workSpace.getPlayerAPI().getControl().getCurrentTime(), PlayerAPI.Control.SeekBoy.TIME_LINE);
                return;
            }
            return;
        }
        // The flag is set before super.setPopBean, so anything that call reads already sees it as
        // true.
        this.popBeanChanged = true;
        super.setPopBean(popBean);
        if (this.volumeButton != null && this.fxController != null && popBean == null) {
        }
    }

    @Override
    public void setSecondViewShow(boolean show) {
        super.setSecondViewShow(show);
        // The volume label is set only when showing and when both workSpace and volumeButton
        // exist.
        if (show && this.workSpace != null && this.volumeButton != null) {
            this.volumeButton.setBottomText(R.string.jallarix_str_editor_fx_volume_text);
        }
        if (show) {
            // Within this class needGoSecond is only ever set to true, never cleared.
            this.needGoSecond = true;
        }
    }
}
