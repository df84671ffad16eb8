/*
 * Option board for music clips on the edit timeline. It inflates its layout, binds the widgets,
 * and subscribes to MusicTimelineViewModel's Rx subjects to enable or disable each tool. Tool
 * clicks become view-model operations, board switches and behavior-log events. The constructor's
 * order matters: initViews must fill the fields before observeViewModel and setupClickListeners
 * use them. The only local UI state is the volume panel's visibility, which setVolumePanelVisible
 * keeps and several tools close. Subscriptions go into the inherited disposables, and release
 * turns timeline scrolling back off after the constructor turned it on.
 */
package app.music.option;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.widget.SeekbarWrapperView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.welvilio.veffecto.base.widget.SeekView;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.jallarix.common.UserBehaviorLog;
import com.dordeno.jallarix.supertimeline.bean.MusicBean;
import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine;

import androidx.lifecycle.ViewModelProvider;

import app.edit.board.BoardTab;
import app.base.OptionalValue;
import app.music.editor.MusicTimelineViewModel;
import view.click.ViewClicks;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * 音频选项面板弹窗
 */
public class MusicOptionTab extends BoardTab {

    public View deleteButton;
    public View rootView;
    /**
     * Taken from the activity's ViewModelProvider, so it is the instance shared by everything
     * scoped to that activity, not one owned by this tab.
     */
    public MusicTimelineViewModel viewModel;

    public View closeButton;
    public View addButton;
    public View voiceLayout;
    public View aiPointLayout;
    public View splitLayout;
    public View copyLayout;
    public SeekbarWrapperView seekbarView;

    public ImageView ivAiPoint;
    public TextView tvAiPoint;

    public ImageView voiceIcon;
    public TextView voiceText;
    public ImageView ivVoicePoint;

    public ImageView ivAdd;
    public TextView tvAdd;

    public ImageView ivSplit;
    public TextView tvSplit;

    public ImageView ivCopy;
    public TextView tvCopy;

    public ImageView ivDelete;
    public TextView tvDelete;

    /**
     * Container of the volume seek bar; its visibility is the open or closed state that the voice
     * tool reads to toggle the panel.
     */
    public RelativeLayout seekMainView;

    public MusicOptionTab(HashMap<Class<?>, Object> globalMap) {
        super(globalMap);
        //获取音频的viewModel
        viewModel = new ViewModelProvider(activity).get(MusicTimelineViewModel.class);
        //实例化视图
        rootView = View.inflate(activity, R.layout.edit_music_option_tab, null);
        //视图绑定
        initViews();
        //观察viewModel的数据变化
        observeViewModel();
        setupClickListeners();

        //选中时间轴
        EffectDataModel effectDataModel = viewModel.getEffectAtPlayhead();
        // Preselects the clip at the playhead; the two null checks cover no effect there and an
        // effect id the music API does not know.
        if (effectDataModel != null) {
            MusicBean musicBean = editState.getMusicApi().getMusic(effectDataModel.getUniqueId());
            if (musicBean != null) {
                editState.updateSelectionState(musicBean, false);
            }
        }
        // Scrolling stays enabled for the tab's lifetime; release sets it back to false.
        editState.setScrollEnabled(true);
    }

    /**
     * Anything other than a MusicBean, null included, leaves the current selection as it is.
     */
    public final void selectMusic(Object data) {
        if (data instanceof MusicBean) {
            editState.updateSelectionState((MusicBean) data, true);
        }
    }

    public final void setupClickListeners() {

        // Clears the selection before closing this board, then logs the "pack_up" tool event.
        closeButton.setOnClickListener(v -> {
            editState.updateSelectionState(null, true);
            boardListener.closeBoard(BoardType.MUSIC_OPTION);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("tools", "pack_up");
            UserBehaviorLog.onKVEvent("VideoEdit_Music_Tools_Click", hashMap);
        });

        // Closes the volume panel and pauses playback before the music board opens in "add" mode.
        addButton.setOnClickListener(v -> {
            setVolumePanelVisible(false);
            pausePlayer();
            boardListener.openBoard(BoardType.MUSIC, "add");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("tools", "add");
            UserBehaviorLog.onKVEvent("VideoEdit_Music_Tools_Click", hashMap);
        });

        // Toggles the panel only while an effect is selected; the volume event is logged even when
        // nothing is selected.
        voiceLayout.setOnClickListener(v -> {
            if (viewModel.getSelectedEffect() != null) {
                setVolumePanelVisible(seekMainView.getVisibility() != View.VISIBLE);
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("tools", "volume");
            UserBehaviorLog.onKVEvent("VideoEdit_Music_Tools_Click", hashMap);
        });

        aiPointLayout.setOnClickListener(v -> {
            boardListener.openBoard(BoardType.MUSIC_AI_POINT, viewModel.getSelectedMusic());
            // The layout is enabled only while a selection exists (see observeViewModel), and the
            // AI-point board receives the gap from the playhead to where the clip's content
            // starts. For example, startTime 5000 plus inPoint 1000 gives 6000; a playhead at 4000
            // sends 2000, and a playhead at 7000 sends -1.
            int playheadPosition = workSpace.getPlayerAPI().getControl().getCurrentTime();
            long startTime = viewModel.getSelectedMusic().startTime + viewModel.getSelectedMusic().inPoint;
            int targetDuration = startTime > playheadPosition ? (int) (startTime - playheadPosition) : -1;
            boardListener.sendToBoard(BoardType.MUSIC_AI_POINT, BoardType.MUSIC_OPTION, targetDuration);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("tools", "AIpoint");
            if (viewModel.getSelectedMusic().audioType == MusicBean.AudioType.MUSIC) {
                hashMap.put("type", "music");
            } else {
                hashMap.put("type", "sound");
            }
            UserBehaviorLog.onKVEvent("VideoEdit_Music_Tools_Click", hashMap);
        });

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View v) {
                setVolumePanelVisible(false);
                pausePlayer();
                // Errors become completion through onErrorComplete, so the selection is cleared
                // whether the call succeeds or fails. The disposable is kept so it ends with the
                // tab.
                disposables.add(viewModel.cloneSelectedEffect().onErrorComplete()
                        .subscribe(() -> editState.updateSelectionState(null, true)));
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("tools", "delete");
                UserBehaviorLog.onKVEvent("VideoEdit_Music_Tools_Click", hashMap);
            }
        }, deleteButton);

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View v) {
                setVolumePanelVisible(false);
                pausePlayer();
                // Split errors are swallowed; the empty subscriber exists only so the disposable
                // can be stored.
                disposables.add(viewModel.splitMusicAtPlayhead().onErrorComplete().subscribe(() -> {
                }));
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("tools", "split");
                UserBehaviorLog.onKVEvent("VideoEdit_Music_Tools_Click", hashMap);
            }
        }, splitLayout);

        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View v) {
                setVolumePanelVisible(false);
                pausePlayer();
                // Errors are swallowed here as well, and the result is ignored.
                viewModel.copySelectedMusicAtPlayhead().onErrorComplete().subscribe();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("tools", "copy");
                UserBehaviorLog.onKVEvent("VideoEdit_Music_Tools_Click", hashMap);
            }
        }, copyLayout);

        seekbarView.setCallback(new SeekbarWrapperView.NoOpCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                setVolumePanelVisible(false);
            }

            @Override
            public void onSeekEnd(SeekView seekView, float progress) {
                super.onSeekEnd(seekView, progress);
                // Truncates the float progress, so 87.6 becomes volume 87. The seek bar shows that
                // value and it is written to the selected effect only when the drag ends.
                int volume = (int) progress;
                seekView.updateProgressText(String.valueOf(volume));
                //修改音量
                viewModel.insertSelectedEffect(volume).onErrorComplete().subscribe();
            }

            @Override
            public void onApplyAll(View view) {
                super.onApplyAll(view);
                //应用到全部
                viewModel.insertEffectsFromList((int) seekbarView.getVolumeProgress()).onErrorComplete().doOnComplete(() -> setVolumePanelVisible(false)).subscribe();
                UserBehaviorLog.onKVEvent("VideoEdit_Music_VolumeAll_Apply", new HashMap<>());
            }

            @Override
            public void onSeekMove(SeekView view, float value) {
                // Updates only the displayed number during the drag; no volume is written until
                // onSeekEnd.
                int volume = (int) value;
                view.updateProgressText(String.valueOf(volume));
                super.onSeekMove(view, value);
            }
        });

        seekMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel container itself closes the volume panel.
                setVolumePanelVisible(false);
            }
        });
    }

    public final void observeViewModel() {
        // Re-reads the selection from the view model instead of using the emitted value. With
        // nothing selected the panel closes; otherwise the seek bar and its label load that
        // effect's audioVolume.
        disposables.add(viewModel.selectedEffectSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(editMainBean -> {
            EffectDataModel musicEffect = viewModel.getSelectedEffect();
            if (musicEffect == null) {
                setVolumePanelVisible(false);
            } else {
                seekbarView.setVolumeProgress(musicEffect.audioVolume);
                seekbarView.setSeekText(String.valueOf(musicEffect.audioVolume));
            }
        }));

        // combineLatest emits only after both subjects have emitted once. Add is enabled only when
        // both optionals are empty, meaning no effect at the playhead and none ahead.
        disposables.add(Observable.combineLatest(viewModel.getEffectAtPlayheadSubject(), viewModel.getEffectAheadSubject(),
                (noLimit, nonOverlap) -> !noLimit.isPresent() && !nonOverlap.isPresent())
                .subscribe(enableAddMusic -> {
                    ivAdd.setEnabled(enableAddMusic);
                    tvAdd.setEnabled(enableAddMusic);
                    addButton.setEnabled(enableAddMusic);
                }));

        // Split needs both an effect at the playhead and a selection.
        disposables.add(Observable.combineLatest(viewModel.getEffectAtPlayheadSubject(), viewModel.selectedEffectSubject,
                (nonFullyOverlapped, selected) -> nonFullyOverlapped.isPresent() && selected.isPresent())
                .subscribe(enableSplit -> {
                    ivSplit.setEnabled(enableSplit);
                    tvSplit.setEnabled(enableSplit);
                    splitLayout.setEnabled(enableSplit);
                }));

        // A single flag for whether anything is selected drives the AI-point, volume and delete
        // tools together.
        disposables.add(viewModel.selectedEffectSubject.map(OptionalValue::isPresent).observeOn(AndroidSchedulers.mainThread()).subscribe(active -> {
            ivAiPoint.setEnabled(active);
            tvAiPoint.setEnabled(active);
            aiPointLayout.setEnabled(active);
            voiceIcon.setEnabled(active);
            voiceText.setEnabled(active);
            voiceLayout.setEnabled(active);
            ivDelete.setEnabled(active);
            tvDelete.setEnabled(active);
            deleteButton.setEnabled(active);
        }));

        // Copy needs a selection with no effect at the playhead and none ahead; all three subjects
        // must have emitted before the first result.
        disposables.add(Observable.combineLatest(viewModel.getEffectAtPlayheadSubject(), viewModel.getEffectAheadSubject(), viewModel.selectedEffectSubject,
                (nonFullyOverlapped, nonOverlap, selected)
                        -> !nonFullyOverlapped.isPresent() && !nonOverlap.isPresent() && selected.isPresent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enableCopy -> {
                    ivCopy.setEnabled(enableCopy);
                    tvCopy.setEnabled(enableCopy);
                    copyLayout.setEnabled(enableCopy);
                }));
    }

    /**
     * Must run before any other member reads the fields. It ends by hiding the volume panel, so
     * the board opens with the panel closed.
     */
    public final void initViews() {
        seekbarView = rootView.findViewById(R.id.seekView);

        closeButton = rootView.findViewById(R.id.iv_close_music_option);
        aiPointLayout = rootView.findViewById(R.id.layout_ai_point);
        ivAiPoint = rootView.findViewById(R.id.iv_ai_point);
        tvAiPoint = rootView.findViewById(R.id.tv_ai_point);

        voiceLayout = rootView.findViewById(R.id.voice);
        voiceIcon = rootView.findViewById(R.id.iv_voice);
        voiceText = rootView.findViewById(R.id.tv_voice);
        ivVoicePoint = rootView.findViewById(R.id.iv_voice_point);

        addButton = rootView.findViewById(R.id.add);
        ivAdd = rootView.findViewById(R.id.iv_add);
        tvAdd = rootView.findViewById(R.id.tv_add);

        splitLayout = rootView.findViewById(R.id.spilt);
        ivSplit = rootView.findViewById(R.id.iv_spilt);
        tvSplit = rootView.findViewById(R.id.tv_spilt);

        copyLayout = rootView.findViewById(R.id.copy);
        ivCopy = rootView.findViewById(R.id.iv_copy);
        tvCopy = rootView.findViewById(R.id.tv_copy);

        deleteButton = rootView.findViewById(R.id.delete);
        ivDelete = rootView.findViewById(R.id.iv_delete);
        tvDelete = rootView.findViewById(R.id.tv_delete);

        seekMainView = rootView.findViewById(R.id.seekMainView);
        setVolumePanelVisible(false);
        seekbarView.setRange(200f, 1f);
        seekbarView.setFinishVisible(true);
    }

    public final void pausePlayer() {
        //暂停播放
        workSpace.getPlayerAPI().getControl().pause();
    }

    public final void setVolumePanelVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the panel's layout space. The voice tool's selected
        // look and its dot follow the same state, and the dot copies the panel's visibility.
        seekMainView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        voiceIcon.setSelected(visible);
        voiceText.setSelected(visible);
        ivVoicePoint.setVisibility(seekMainView.getVisibility());
    }

    @Override
    public View createView() {
        return rootView;
    }

    @Override
    public void onEnterWithData(Object data) {
        super.onEnterWithData(data);
        // Entering with data reselects it and passes true, as the click paths do; the
        // constructor's preselection passes false.
        selectMusic(data);
    }

    @Override
    public boolean isBackIntercepted() {
        // Back presses are never consumed by this tab.
        return false;
    }

    @Override
    public void release() {
        super.release();
        // Undoes the constructor's setScrollEnabled(true).
        editState.setScrollEnabled(false);
    }

    @Override
    public void onDataUpdated(Object data) {
        super.onDataUpdated(data);
        // Updated data goes through the same MusicBean check as entering.
        selectMusic(data);
    }

    @Override
    public void onShow(Object data) {
        super.onShow(data);
    }

    @Override
    public void onHide() {
        super.onHide();
        // Hiding this board returns the timeline to its Music state.
        editState.setState(BaseSuperTimeLine.State.Music);
    }

    @Override
    public void bindWorkSpace(IQEWorkSpace workSpace) {
        super.bindWorkSpace(workSpace);

    }
}
