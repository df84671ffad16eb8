package editor.project;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dordeno.jallarix.supertimeline.thumbnail.model.BitMapPoolMode;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;
import com.velmetix.egm_biz_router.EditorIntentInfo;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.tab.NavigationView;
import com.velmetix.egm_editor.tab.TitleView;
import com.velmetix.egm_editor.vm.EditViewModel;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.velmetix.export.ExportIntentParams;
import com.welvilio.veffecto.base.service.subs.BillingService;
import com.welvilio.veffecto.base.service.edit.EditService;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import java.util.Collections;
import java.util.List;

import app.analytics.AnalyticsRecorder;
import app.base.ToastUtils;
import app.export.setting.ExportSettingDialog;
import app.edit.board.BoardManager;
import app.edit.board.TabBoardManager;
import app.engine.service.SelectionManager;
import app.engine.service2.WorkSpaceProvider;
import app.engine.effect.ClipSplitOperate;
import app.engine.effect.ClipSwapOperate;
import app.engine.effect.TrimStartOperate;
import app.timeline.util.ClipLocator;
import app.editor.clip.ClipEditorHelper;
import app.editor.timeline.EditorController;
import app.editor.timeline.EditorPlayerController;
import app.engine.effect.TransitionOperate;
import app.engine.service.OperateWorker;
import app.export.listener.OperateListener;
import app.timeline.listener.ClipThumbnailCache;
import app.timeline.listener.EffectBeanMapper;
import editor.engine.op.WorkspaceTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import jallarix.engine.base.QUtils;
import com.dordeno.jallarix.supertimeline.bean.SelectBean;
import editor.timeline.bean.SelectState;
import thumbnail.source.ThumbnailSource;
import timeline.listener.SelectListener;
import timeline.thumbnail.ThumbnailManager;
import timeline.thumbnail.ThumbnailProvider;
import util.TimeFormat;

/**
 * The video editor's page (EditorActivity's presenter): it loads the project the editor was opened
 * with (the picked media of the gallery, or a draft's project url), hands the workspace to the
 * player, lays the project's clips out on the timeline and keeps the play cursor, the time label
 * and the timeline in step with the player. Every edit the workspace runs goes on to the editor's
 * operate queue (OperateWorker).
 */
public class EditorPage implements EditorController.EditorHost, EditorPlayerController.TimelineHost,
        NavigationView.NavigationListener, TitleView.TitleListener, TabBoardManager.BoardHost {

    /** Request code of the gallery opened to add clips (EditorPlayerController.openGallery). */
    public static final int REQUEST_ADD_CLIP = 24581;
    /** The shortest piece a split or trim leaves (ms). */
    public static final int MIN_SPLIT = 100;

    public final FragmentActivity activity;
    public final EditViewModel viewModel;
    public final EditorIntentInfo intentInfo;
    public final SuperTimeLine timeLine;
    public final TextView timeLabel;
    public final NavigationView navigationView;
    public final EditState editState;
    public final EditorController editorController;
    public final EditorPlayerController playerController;
    /** The boards over the bottom of the page (board_container): the blank one first, the others from the tab bar. */
    public final TabBoardManager boardManager;
    public final ViewGroup boardContainer;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public IQEWorkSpace workSpace;
    /** The export's resolution (0 480P, 1 720P, 2 1080P) and frame rate, as the export settings chose them. */
    public int resolution = 1;
    public int fps = 30;
    public final TitleView titleView;
    /** Renders the clips' frames for the timeline's thumbnails. */
    public final ClipThumbnailCache thumbnailCache = new ClipThumbnailCache(120);

    /** Hands each edit on to the editor's operate queue and redraws the timeline. */
    public final OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            OperateWorker worker = ServiceManager.get(OperateWorker.class);
            if (worker != null) {
                worker.submitOperate(operate);
            }
            // after the other observers (the clip list reloads on the same notice; a trim does not
            // tell it to, so then it is read afresh)
            final boolean trim = operate instanceof TrimStartOperate;
            timeLine.post(() -> {
                if (trim) {
                    workSpace.getClipAPI().reloadClips();
                }
                refreshTimeline();
            });
        }
    };

    public EditorPage(FragmentActivity activity, Bundle savedInstanceState, EditViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.intentInfo = activity.getIntent().getParcelableExtra(EditorIntentInfo.EXTRA_EDIT_INTENT_DATA);
        timeLine = activity.findViewById(R.id.super_timeline);
        ThumbnailManager.setProvider(new ClipFrames(thumbnailCache));
        timeLabel = activity.findViewById(R.id.tv_time);
        editState = new EditState(timeLine);
        navigationView = activity.findViewById(R.id.navigation_view);
        navigationView.setListener(this);
        activity.findViewById(R.id.iv_undo).setOnClickListener(v -> {
            if (workSpace != null) {
                workSpace.undo();
            }
        });
        activity.findViewById(R.id.iv_redo).setOnClickListener(v -> {
            if (workSpace != null) {
                workSpace.redo();
            }
        });
        activity.findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (!handleBackPressed()) {
                activity.finish();
            }
        });
        titleView = activity.findViewById(R.id.title_view);
        titleView.setListener(this);
        titleView.setResolution(resolution);
        timeLine.setMoveListener(this::moveClip);
        timeLine.setTrimListener(this::trimClip);
        // a tap on the join of two clips opens the transition board on it; an open one takes the new join
        timeLine.setSelectListener(new SelectListener() {
            @Override
            public void onSelectChanged(SelectBean current, SelectBean previous, boolean fromUser) {
                if (!(current instanceof SelectState) || workSpace == null) {
                    return;
                }
                if (boardManager.getCurrentBoard() == BoardType.TRANSITION) {
                    boardManager.sendToBoard(BoardType.TRANSITION, BoardType.BLANK, current);
                } else {
                    boardManager.openBoard(BoardType.TRANSITION, current);
                }
            }

            @Override
            public boolean isSelectionAllowed(SelectBean current, SelectBean previous, boolean fromUser) {
                return true;
            }
        });
        timeLine.setSeekListener(progress -> {
            if (workSpace != null) {
                workSpace.getPlayerAPI().getControl().seekFrom((int) progress, PlayerAPI.Control.SeekBoy.TIME_LINE);
            }
        });

        playerController = new EditorPlayerController(activity, viewModel, this);
        boardContainer = activity.findViewById(R.id.board_container);
        boardManager = new TabBoardManager(viewModel, this);
        boardManager.openBoard(BoardType.BLANK, null);
        // a board asked for through the editor's tab bus (the music timeline's option board) opens too
        EditService tabs = ServiceManager.get(EditService.class);
        if (tabs != null) {
            disposables.add(tabs.observeTab().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tab -> boardManager.openBoard(tab.type, tab.action)));
        }
        editorController = new EditorController(activity, this);
        playerController.setupWorkSpaceListener();
        editorController.addObserver(new WorkspaceTask() {
            @Override
            public void attach(IQEWorkSpace workSpace) {
            }

            @Override
            public void detach(IQEWorkSpace workSpace) {
                refreshTimeline();
            }

            @Override
            public void setActive(boolean active) {
            }
        });
        // the player's position moves the timeline's cursor and the time label
        disposables.add(WorkSpaceManager.INSTANCE.getStore().getSeekStates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seek -> showProgress(seek.position)));

        // after a restart the project made before is opened again, else the draft's url, else a
        // new project is made from the picked media
        String url = savedInstanceState != null ? savedInstanceState.getString("exist_url") : null;
        if (url == null && intentInfo != null) {
            url = intentInfo.prjUrl;
        }
        editorController.setTemplateUrl(url);
    }

    /** Lays the workspace's clips out on the timeline, as blocks of their length in the project, and its music; the selected clip stays selected. */
    public void refreshTimeline() {
        if (workSpace == null) {
            return;
        }
        String selected = timeLine.getSelectedClip() != null ? timeLine.getSelectedClip().engineId : null;
        timeLine.getClipApi().removeAllClips();
        List<ElteRelV2> clips = workSpace.getClipAPI().getClipList();
        for (int i = 0; i < clips.size(); i++) {
            timeLine.getClipApi().addClip(i, EffectBeanMapper.clipToBean(clips.get(i)));
        }
        timeLine.selectClip(timeLine.getClipApi().findClip(selected), false);
        // the music groups' effects (music 1, sound 4, recording 11) as music beans, as EffectTimelineUpdater maps them
        timeLine.getMusicBeans().clear();
        for (int group : new int[]{1, 4, 11}) {
            timeLine.getMusicBeans().addAll(EffectBeanMapper.musicListToBeans(workSpace.getEffectAPI().getEffects(group), (int) timeLine.getTotalDuration()));
        }
        showProgress(workSpace.getPlayerAPI().getControl().getCurrentTime());
    }

    public void showProgress(int position) {
        timeLine.setProgress(position);
        timeLabel.setText(TimeFormat.formatTime(position) + " / " + TimeFormat.formatTime(timeLine.getTotalDuration()));
    }

    @Override
    public EditorIntentInfo getIntentInfo() {
        return intentInfo;
    }

    @Override
    public BoardManager getTimelineController() {
        return boardManager;
    }

    /** The workspace is made: the editor's services get it, and it tells the page of each edit. */
    @Override
    public void onLoaded() {
        workSpace = editorController.workSpace;
        workSpace.addObserver(operateListener);
        WorkSpaceManager.INSTANCE.updateWorkSpace(workSpace);
        ServiceManager.get(WorkSpaceProvider.class).setWorkSpace(workSpace);
        ServiceManager.get(SelectionManager.class).selectClip(editState);
        boardManager.updateWorkSpace(workSpace);
        showWatermark();
    }

    /**
     * Unpaid (no Pro, no removal bought), the exported video carries the app's watermark in its
     * lower right corner: the preview marks it there with its remove icon (a tap leads to the
     * watermark removal page).
     */
    public void showWatermark() {
        BillingService billing = ServiceManager.get(BillingService.class);
        EffectPosInfo watermark = null;
        if (billing == null || !billing.isAvailable()) {
            watermark = new EffectPosInfo();
            watermark.centerPosX = 8600;
            watermark.centerPosY = 9300;
            watermark.width = 2400;
            watermark.height = 800;
        }
        viewModel.requireFakeLayerApi().setWaterTarget(watermark);
    }

    /** The project could not be opened: the editor closes. */
    @Override
    public void onPrepared() {
        activity.finish();
    }

    @Override
    public EditorPlayerController getPlayerController() {
        return playerController;
    }

    @Override
    public EditorController getEditorController() {
        return editorController;
    }

    @Override
    public SuperTimeLine getTimeLine() {
        return timeLine;
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public NavigationView getNavigationView() {
        return navigationView;
    }

    @Override
    public ViewGroup getContainer() {
        return boardContainer;
    }

    @Override
    public EditState getEditState() {
        return editState;
    }

    @Override
    public EditorPlayerController getToolbarHost() {
        return playerController;
    }

    /** The split, copy and delete items act on the clip under the timeline's cursor; music opens its board. */
    @Override
    public void onActionSelected(NavigationView.Target target) {
        ClipLocator.ClipHit hit = workSpace == null ? null : ClipLocator.getClipAt(workSpace, timeLine.getCurProgress());
        if (target == NavigationView.Target.MUSIC) {
            boardManager.openBoard(BoardType.MUSIC, null);
        } else if (hit == null) {
            return;
        } else if (target == NavigationView.Target.SPLIT) {
            splitClip(hit);
        } else if (target == NavigationView.Target.COPY) {
            workSpace.handleOperate(new TransitionOperate(hit.index + 1, Collections.singletonList(hit.clip), true, true, false));
        } else if (target == NavigationView.Target.DELETE) {
            ClipEditorHelper.deleteClip(workSpace, activity, hit, editState);
        }
    }

    /** The other items open their board over the timeline. */
    @Override
    public void onTabSelected(BoardType tabType) {
        boardManager.openBoard(tabType, null);
        navigationView.setFocusTab(tabType);
    }

    /** The title bar: close as back, the export settings in their dialog, and the export. */
    @Override
    public void onAction(TitleView.Target target) {
        if (target == TitleView.Target.CLOSE) {
            if (!handleBackPressed()) {
                activity.finish();
            }
        } else if (target == TitleView.Target.EXPORT) {
            startExportNow(this, false);
        } else {
            AnalyticsRecorder.recordExportSettingClick();
            ExportSettingDialog dialog = new ExportSettingDialog(resolution, fps);
            dialog.setListener(new ExportSettingDialog.ExportSettingListener() {
                @Override
                public void onResolutionSelected(int value) {
                    resolution = value;
                    titleView.setResolution(value);
                }

                @Override
                public void onFrameRateSelected(int value) {
                    fps = value;
                }
            });
            dialog.show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Splits the clip in two at the timeline's cursor; a cursor closer than MIN_SPLIT to either end of
     * the clip splits nothing.
     */
    public void splitClip(ClipLocator.ClipHit hit) {
        int time = timeLine.getCurProgress();
        int start = workSpace.getClipAPI().getClipStartTimeById(hit.clip.getUniqueId());
        int end = start + QUtils.convertPosition(hit.clip.getClipTrimLength(), hit.clip.getTimeScale(), false);
        if (time - start < MIN_SPLIT || end - time < MIN_SPLIT) {
            ToastUtils.showToastById(R.string.editor_split_too_short);
            return;
        }
        workSpace.handleOperate(new ClipSplitOperate(hit.index, time, start, end));
    }

    /** The clip dragged on the timeline goes to the place of the clip it was let go on. */
    public void moveClip(int from, int to) {
        if (workSpace != null) {
            workSpace.handleOperate(new ClipSwapOperate(workSpace.getClipAPI().getClipList(), from, to, false));
        }
    }

    /**
     * A clip's edge dragged on the timeline: its start moves by startDelta and its end by endDelta
     * (project ms); what is left of it must be at least MIN_SPLIT long.
     */
    public void trimClip(int index, long startDelta, long endDelta) {
        List<ElteRelV2> clips = workSpace.getClipAPI().getClipList();
        if (index < 0 || index >= clips.size()) {
            return;
        }
        ElteRelV2 clip = clips.get(index);
        int start = clip.getClipTrimStart() + QUtils.convertPosition((int) startDelta, clip.getTimeScale(), true);
        int length = clip.getClipTrimLength() - QUtils.convertPosition((int) (startDelta - endDelta), clip.getTimeScale(), true);
        int sourceEnd = clip.getSrcStart() + (clip.getSrcLength() > 0 ? clip.getSrcLength() : Integer.MAX_VALUE / 2);
        start = Math.max(start, clip.getSrcStart());
        length = Math.min(length, sourceEnd - start);
        if (QUtils.convertPosition(length, clip.getTimeScale(), false) < MIN_SPLIT) {
            return;
        }
        workSpace.handleOperate(new TrimStartOperate(clips, index, start, length));
    }

    /**
     * Starts the export of the edited project: the project is saved, and the export page
     * (editor/export) opens on it. afterPro: started from the Pro-features dialog once the Pro page
     * opened (CopyCallback), else from the export button.
     */
    public static void startExportNow(EditorPage owner, boolean afterPro) {
        IQEWorkSpace workSpace = owner.workSpace;
        if (workSpace == null) {
            return;
        }
        workSpace.getPlayerAPI().getControl().pause();
        workSpace.saveProject();
        ExportIntentParams params = new ExportIntentParams();
        params.setProjectUrl(workSpace.getProjectUrl());
        params.setFrom("EXPORT_FROM_EDIT");
        params.setResolutionMode(owner.resolution);
        params.setFps(owner.fps);
        Router.with(owner.activity).hostAndPath("editor/export")
                .putSerializable("EXPORT_INTENT_PARAMS", params)
                .forward();
    }

    /** Clips picked in the gallery (add clip) go on at the end of the project. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_ADD_CLIP || resultCode != Activity.RESULT_OK || workSpace == null) {
            return;
        }
        List<ElteRelV2> clips = ClipEditorHelper.parseEditorData(data, workSpace);
        if (clips != null) {
            workSpace.handleOperate(new TransitionOperate(workSpace.getClipAPI().getClipList().size(), clips, false, true, false));
        }
    }

    /** The editor leaves the screen: the player stops. */
    public void resumeEditor() {
        if (workSpace != null) {
            workSpace.getPlayerAPI().getControl().pause();
        }
    }

    public void saveState(Bundle outState) {
        editorController.saveState(outState);
    }

    /** Back goes to the open board first (closing it goes back to the board beneath); with none open the project is saved as a draft and the editor closes. */
    public boolean handleBackPressed() {
        if (boardManager.isBackIntercepted()) {
            return true;
        }
        if (workSpace != null) {
            workSpace.saveProject();
        }
        return false;
    }

    public void releaseResources() {
        disposables.dispose();
        boardManager.releaseAll();
        ThumbnailManager.cancelAll();
        thumbnailCache.release();
        thumbnailCache.clearAll();
        if (workSpace != null) {
            workSpace.removeObserver(operateListener);
        }
        playerController.releasePlayer();
        editorController.releaseWorkSpace();
    }

    /**
     * The timeline's thumbnails: a clip's frame a second (a picture's one frame), rendered by the
     * engine through the thumbnail cache.
     */
    public static final class ClipFrames implements ThumbnailProvider {
        private final ClipThumbnailCache cache;

        public ClipFrames(ClipThumbnailCache cache) {
            this.cache = cache;
        }

        @Override
        public void removeCache(String key) {
            cache.removeClip(key);
        }

        @Override
        public long getFrameTime(ThumbnailSource source, long t) {
            return source.poolMode == BitMapPoolMode.Video ? t / 1000 * 1000 : 0;
        }

        @Override
        public Bitmap getBitmap(ThumbnailSource source, long time) {
            return cache.getClipThumbnail(source.filePath, (int) time);
        }

        @Override
        public Bitmap getDefaultBitmap() {
            return null;
        }

        @Override
        public Bitmap getBitmapAt(int index) {
            return null;
        }
    }
}
