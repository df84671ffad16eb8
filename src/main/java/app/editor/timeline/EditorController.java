/*
 * Manages the editing workspace for an editor screen. setTemplateUrl releases any current
 * workspace and asks ProjectManager to create a blank one or load one from a URL, with
 * workSpaceLoadListener receiving the result. On creation the controller binds the player view,
 * registers a one-shot size listener that sends the workspace to the timeline board, and calls
 * attach on every registered WorkspaceTask. A loaded template is marked ready at once. A blank
 * project loads clips from the launching Intent and becomes ready only if the first reported
 * operation is an effect operation. Becoming ready delivers detach with the workspace to each
 * task.
 */
package app.editor.timeline;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.velmetix.egm_biz_router.EditorIntentInfo;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.work.BaseOperate;

import app.edit.board.BoardManager;
import app.editor.clip.ClipEditorHelper;
import app.editor.workspace.ProjectManager;
import app.editor.workspace.StoryboardResult;
import app.editor.workspace.WorkSpaceListener;
import app.engine.effect.TransitionOperate;
import app.export.listener.OperateListener;
import app.export.player.RectCallback;
import app.queue.effect.AbstractEffectOperate;

import editor.engine.observer.PriorityObservable;
import editor.engine.op.WorkspaceTask;
import editor.todo.TodoBoardRouter;

import java.io.Serializable;
import java.util.List;

public class EditorController {
    public FragmentActivity activity;
    /**
     * Cleared when a workspace is created or a result arrives.
     */
    public volatile boolean loading;
    public WorkSpaceListener workSpaceLoadListener;
    public IQEWorkSpace workSpace;
    public RectCallback sizeChangeListener;
    public PriorityObservable<WorkspaceTask> observers = new PriorityObservable<>();
    /**
     * True once notifyObserversReady has delivered the workspace. addObserver reads it to serve
     * late registrations.
     */
    public boolean ready;
    /**
     * Null or empty means a blank project; otherwise it is the template URL to load.
     */
    public String urlToLoad;
    /**
     * The created workspace's project URL, saved by saveState under "exist_url". It is null until
     * a workspace is created.
     */
    public String existUrl;
    public OperateListener operateListener;

    /**
     * A task added after the editor is ready receives detach immediately so it still gets the
     * workspace. It never receives attach for that workspace.
     */
    public void addObserver(WorkspaceTask listener) {
        observers.registerObserver(listener);
        if (ready) {
            listener.detach(workSpace);
        }
    }

    /**
     * Clears the player observer before releasing. The workSpace field keeps its reference
     * afterwards.
     */
    public void releaseWorkSpace() {
        if (workSpace != null) {
            if (workSpace.getPlayerAPI() != null) {
                workSpace.getPlayerAPI().setObserver(null);
            }
            workSpace.release();
        }
    }

    public final void applyEditorIntent() {
        EditorIntentInfo intentInfo = host.getIntentInfo();
        if (intentInfo == null) {
            return;
        }

        TodoBoardRouter.instance.openBoardForTodo(intentInfo, host.getTimelineController());
    }

    /**
     * Reads the same "extra_editor_data" extra as ClipEditorHelper.parseEditorData and does
     * nothing if it is missing or not a List. The converted models are sent as a single
     * TransitionOperate with auto refresh turned off.
     */
    public final void loadClipsFromIntent() {
        Serializable rawData = activity.getIntent().getSerializableExtra("extra_editor_data");
        if (rawData instanceof List) {
            List<ElteRelV2> modelList = ClipEditorHelper.toClipModels((List) rawData, workSpace);

            TransitionOperate operate = new TransitionOperate(0, modelList, false, true, false);
            operate.setAutoRefresh(false);
            workSpace.handleOperate(operate);
        }
    }

    public EditorHost host;

    public EditorController(FragmentActivity activity, EditorHost host) {
        new PriorityObservable<>();
        this.activity = activity;

        this.host = host;
        workSpaceLoadListener = new WorkSpaceListener() {
            @Override
            public void onWorkSpaceCreated(IQEWorkSpace workSpace) {
                // A null workspace is ignored and the loading flag is left unchanged.
                if (workSpace == null) {
                    return;
                }
                loading = false;
                EditorController.this.workSpace = workSpace;
                EditorController.this.existUrl = workSpace.getProjectUrl();

                // Created only once and reused across workspace reloads, so the same instance is
                // both registered and unregistered.
                if (sizeChangeListener == null) {
                    sizeChangeListener = new RectCallback() {
                        @Override
                        public void onRectChanged(int width, int height, Rect rect) {
                            // A rect with zero width or height, such as 1080x0, is skipped. The
                            // listener keeps waiting until a non-empty rect arrives, then
                            // unregisters itself so the two board messages are sent once per
                            // registration.
                            if (rect.width() == 0 || rect.height() == 0) {
                                return;
                            }
                            EditorController.this.workSpace.getPlayerAPI().getStateListeners().unRegister(sizeChangeListener);
                            host.getTimelineController().sendToBoard(BoardType.BLANK, BoardType.UNKNOWN, workSpace);
                            host.getTimelineController().sendToBoard(BoardType.BLANK, BoardType.UNKNOWN, "add_mark");
                        }
                    };
                }
                // The player view is bound before the size listener is registered.
                workSpace.getPlayerAPI().setCallback(host.getPlayerController().getPlayerViewRef(), 0);
                workSpace.getPlayerAPI().getStateListeners().register(sizeChangeListener);

                for (WorkspaceTask listener : observers.getObservers()) {
                    listener.attach(workSpace);
                }

                // A blank project waits for its first operation through operateListener. A loaded
                // template becomes ready immediately.
                if (TextUtils.isEmpty(urlToLoad)) {
                    workSpace.addObserver(operateListener);
                    loadClipsFromIntent();
                } else {
                    notifyObserversReady();
                }

                // Called in both branches, after the ready decision.
                host.onLoaded();
            }

            @Override
            public void onResult(StoryboardResult result) {
                // A result clears both ready and loading before the host is told.
                ready = false;
                loading = false;

                host.onPrepared();
            }
        };

        operateListener = new OperateListener() {
            @Override
            public void onOperate(BaseOperate baseOperate) {
                if (baseOperate instanceof AbstractEffectOperate) {
                    notifyObserversReady();
                    applyEditorIntent();
                }

                // Removes itself after the first operation of any type, so later operations can
                // never trigger readiness.
                workSpace.removeObserver(operateListener);
            }
        };
    }

    public interface EditorHost {
        EditorIntentInfo getIntentInfo();

        BoardManager getTimelineController();

        void onLoaded();
        void onPrepared();

        EditorPlayerController getPlayerController();
    }

    /**
     * Each task gets setActive(true) before the old workspace is released. ready is cleared so
     * addObserver does not hand out a released workspace.
     */
    public void setTemplateUrl(String templateUrl) {
        urlToLoad = templateUrl;
        if (workSpace != null) {
            ready = false;

            for (WorkspaceTask listener : observers.getObservers()) {
                listener.setActive(true);
            }

            workSpace.release();
            workSpace = null;
        }

        if (TextUtils.isEmpty(templateUrl)) {
            ProjectManager.getInstance().createWorkSpace(workSpaceLoadListener);
        } else {
            ProjectManager.getInstance().loadWorkSpace(templateUrl, workSpaceLoadListener);
        }
    }

    /**
     * ready is set before the loop. Each registered task then receives detach with the current
     * workspace in the order getObservers returns.
     */
    public final void notifyObserversReady() {
        ready = true;
        for (WorkspaceTask listener : observers.getObservers()) {
            listener.detach(workSpace);
        }
    }

    /**
     * Stores existUrl, which may still be null.
     */
    public void saveState(Bundle outState) {
        outState.putString("exist_url", existUrl);
    }
}
