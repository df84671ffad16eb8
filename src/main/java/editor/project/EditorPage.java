package editor.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;
import com.velmetix.egm_biz_router.EditorIntentInfo;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.vm.EditViewModel;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.xiaojinzi.component.impl.service.ServiceManager;

import java.util.List;

import app.edit.board.BoardManager;
import app.editor.clip.ClipEditorHelper;
import app.editor.timeline.EditorController;
import app.editor.timeline.EditorPlayerController;
import app.engine.effect.TransitionOperate;
import app.engine.service.OperateWorker;
import app.export.listener.OperateListener;
import editor.engine.op.WorkspaceTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import jallarix.engine.base.QUtils;
import util.TimeFormat;

/**
 * The video editor's page (EditorActivity's presenter): it loads the project the editor was opened
 * with (the picked media of the gallery, or a draft's project url), hands the workspace to the
 * player, lays the project's clips out on the timeline and keeps the play cursor, the time label
 * and the timeline in step with the player. Every edit the workspace runs goes on to the editor's
 * operate queue (OperateWorker).
 */
public class EditorPage implements EditorController.EditorHost, EditorPlayerController.TimelineHost {

    /** Request code of the gallery opened to add clips (EditorPlayerController.openGallery). */
    public static final int REQUEST_ADD_CLIP = 24581;

    public final FragmentActivity activity;
    public final EditViewModel viewModel;
    public final EditorIntentInfo intentInfo;
    public final SuperTimeLine timeLine;
    public final TextView timeLabel;
    public final EditorController editorController;
    public final EditorPlayerController playerController;
    public final BoardManager boardManager = new OpenBoards();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public IQEWorkSpace workSpace;

    /** Hands each edit on to the editor's operate queue and redraws the timeline. */
    public final OperateListener operateListener = new OperateListener() {
        @Override
        public void onOperate(BaseOperate operate) {
            OperateWorker worker = ServiceManager.get(OperateWorker.class);
            if (worker != null) {
                worker.submitOperate(operate);
            }
            activity.runOnUiThread(EditorPage.this::refreshTimeline);
        }
    };

    public EditorPage(FragmentActivity activity, Bundle savedInstanceState, EditViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.intentInfo = activity.getIntent().getParcelableExtra(EditorIntentInfo.EXTRA_EDIT_INTENT_DATA);
        timeLine = activity.findViewById(R.id.super_timeline);
        timeLabel = activity.findViewById(R.id.tv_time);
        timeLine.setSeekListener(progress -> {
            if (workSpace != null) {
                workSpace.getPlayerAPI().getControl().seekFrom((int) progress, PlayerAPI.Control.SeekBoy.TIME_LINE);
            }
        });

        playerController = new EditorPlayerController(activity, viewModel, this);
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

    /** Lays the workspace's clips out on the timeline, as blocks of their length in the project. */
    public void refreshTimeline() {
        if (workSpace == null) {
            return;
        }
        timeLine.getClipApi().removeAllClips();
        List<ElteRelV2> clips = workSpace.getClipAPI().getClipList();
        for (int i = 0; i < clips.size(); i++) {
            ElteRelV2 clip = clips.get(i);
            ClipBean bean = new ClipBean();
            bean.engineId = clip.getUniqueId();
            bean.path = clip.getClipFilePath();
            bean.trimStart = clip.getClipTrimStart();
            bean.totalLength = QUtils.convertPosition(clip.getClipTrimLength(), clip.getTimeScale(), false);
            bean.speed = clip.getTimeScale() != 0 ? 1.0f / clip.getTimeScale() : 1.0f;
            bean.muted = clip.isMute();
            bean.fileType = clip.isVideo() ? ClipBean.FileType.Video : ClipBean.FileType.Pic;
            timeLine.getClipApi().addClip(i, bean);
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

    /** Back closes an open board first; with none open the editor closes. */
    public boolean handleBackPressed() {
        BoardType open = boardManager.getCurrentBoard();
        if (open != null && open != BoardType.UNKNOWN) {
            boardManager.closeBoard(open);
            return true;
        }
        return false;
    }

    public void releaseResources() {
        disposables.dispose();
        if (workSpace != null) {
            workSpace.removeObserver(operateListener);
        }
        playerController.releasePlayer();
        editorController.releaseWorkSpace();
    }

    /**
     * Which board is open over the timeline. The board tabs themselves (TabBoardManager and its
     * boards) are not in this build, so a board that is opened shows nothing and takes nothing
     * sent to it.
     */
    public static final class OpenBoards implements BoardManager {
        private BoardType current = BoardType.UNKNOWN;

        @Override
        public void closeBoard(BoardType type) {
            if (current == type) {
                current = BoardType.UNKNOWN;
            }
        }

        @Override
        public BoardType getCurrentBoard() {
            return current;
        }

        @Override
        public void openBoard(BoardType type, Object extra) {
            current = type;
        }

        @Override
        public boolean sendToBoard(BoardType viewType, BoardType fromBoard, Object extra) {
            return false;
        }
    }
}
