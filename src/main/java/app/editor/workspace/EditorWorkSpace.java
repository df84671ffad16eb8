/*
 * Holds one open editing session: the current storyboard, its player, and the managers that the
 * engine worker notifies after each operation. init() builds these around a shared WorkContext.
 * Operations, undo and redo go through the EngineWorker, which hands storyboards back through a
 * StoryboardSaver. A swapped-in storyboard is loaded into the player at the current time and the
 * managers reload. Save requests are debounced on an RxJava IO pipeline and written by
 * ProjectStoryboardUtil. The started flag gates both paths, so replacements and save requests take
 * effect only between init() and destroy().
 */
package app.editor.workspace;

import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.engine.EngineFacade;
import app.queue.EngineWorker;
import app.export.listener.OperateListener;
import app.queue.StoryboardSaver;
import app.queue.WorkContext;
import app.editor.clip2.ClipManager;
import app.editor.clip2.ClipManagerImpl;
import app.effect.data.EffectDataManager;
import app.effect.data.EffectDataQuery;
import app.export.listener.OperateListenerRegistry;
import app.export.player.StoryboardPlayer;
import app.engine.theme.ThemeClips;
import app.engine.theme.ThemeController;
import app.engine.theme.ThemeControllerImpl;

import java.util.concurrent.TimeUnit;

import jallarix.engine.storyboard.QStoryboard;

public class EditorWorkSpace implements IQEWorkSpace {

    /**
     * When true, init() snapshots the storyboard into backupStoryboard, so it must be set before
     * init() for that snapshot to happen.
     */
    private boolean keepBackup = false;
    private QStoryboard backupStoryboard;

    private QEDBProject project;
    private QStoryboard storyboard;
    private Disposable subscription;
    private ObservableEmitter<QStoryboard> emitter;
    private CompositeDisposable disposables;

    /**
     * Read by the pipeline when the debounced save runs, so it holds the cover flag of the most
     * recent requestRender call at that moment.
     */
    private volatile boolean updateThumbnail;
    /**
     * Volatile so that init() and destroy() changes are seen by saver callbacks and pipeline work
     * running on other threads.
     */
    private volatile boolean started = false;
    private boolean projectDeleted; //标记project是否已删除。
    private volatile Type workSpaceType = Type.Normal;
    private IQEWorkSpace.WorkSpaceListener listener;

    private ThemeController previewManager;
    private ClipManager thumbnailManager;
    private EffectDataQuery overlayManager;
    private OperateListenerRegistry historyManager;
    private PlayerAPI player;
    private EngineWorker editorController;

    public EditorWorkSpace(QEDBProject project, StoryboardResult result) {
        this.project = project;
        this.storyboard = result.storyboard;
        initPipeline();
    }

    /**
     * The emitter is captured only when the subscription runs on an IO thread, which is why
     * requestRender checks it for null. The 150 ms debounce saves only the last storyboard of a
     * burst: emissions at 0, 50 and 100 ms give one save of the third, about 250 ms in.
     */
    private void initPipeline() {
        disposables = new CompositeDisposable();
        subscription = Observable.create(new ObservableOnSubscribe<QStoryboard>() {
            @Override
            public void subscribe(ObservableEmitter<QStoryboard> emitter) {
                EditorWorkSpace.this.emitter = emitter;
            }
        })
                .subscribeOn(Schedulers.io())
                .debounce(150, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<QStoryboard>() {
                    @Override
                    public void accept(QStoryboard storyboard) {
                        // Runs on an IO thread; saveProject blocks here until the engine reports
                        // the write finished, then releases the storyboard it was given.
                        ProjectStoryboardUtil.saveProject(project, storyboard, updateThumbnail);
                    }
                });

        // Kept in the composite so destroy() can cancel it, which also drops a save still waiting
        // out the debounce.
        disposables.add(subscription);
    }

    /**
     * Ignored before init() and after destroy(). Playback reloads at the current position. The old
     * storyboard is released once the new one is loaded.
     */
    private void replaceStoryboard(QStoryboard sb) {
        if (!started) {
            return;
        }
        // The new storyboard is loaded at the old playback time before the old one is released.
        // The identity check keeps a storyboard that is passed in again from being released while
        // it is loaded.
        QStoryboard old = storyboard;
        storyboard = sb;

        int progress = player.getControl().getCurrentTime();
        player.load(storyboard, progress);
        if (null != old && old != sb) {
            old.unInit();
        }
        // The managers read the new storyboard through the context, so they only need to replay or
        // reload.
        if (null != previewManager) {
            previewManager.play();
        }

        if (null != thumbnailManager) {
            thumbnailManager.reloadClips();
        }

        if (null != overlayManager) {
            overlayManager.reload();
        }
    }

    /**
     * Drops the request before init, after destroy, once deleteProject has run, and for Temp
     * workspaces; otherwise the storyboard enters the debounced pipeline.
     */
    private void requestRender(QStoryboard storyboard, boolean updateThumbnail) {
        if (!started) {
            return;
        }

        //如果正在删除project，则不保存。
        if (this.projectDeleted) {
            return;
        }

        //如果是temp project, 就不保存
        if (this.workSpaceType == Type.Temp) {
            return;
        }

        // Stored before emitting so the pending save sees this call's flag, unless a later call
        // overwrites it first.
        this.updateThumbnail = updateThumbnail;
        if (null != emitter) {
            emitter.onNext(storyboard);
        }
    }

    /**
     * Initialises an empty storyboard on the shared engine and duplicates the source into it; the
     * caller owns the copy and must unInit it.
     */
    private QStoryboard copyStoryboard(QStoryboard srcSB) {
        QStoryboard dstSB = new QStoryboard();
        dstSB.init(EngineFacade.getEngine(), null);
        srcSB.duplicate(dstSB);
        return dstSB;
    }

    @Override
    public void init() {
        // Set first so the saver callbacks wired below are not ignored.
        started = true;

        if (keepBackup) {
            backupStoryboard = new QStoryboard();
            storyboard.duplicate(backupStoryboard);
        }

        // Each getter reads its field when called, not when the context is built, so it sees
        // managers assigned later and every storyboard swapped in by replaceStoryboard.
        final WorkContext cxt = new WorkContext() {
            @Override
            public VeMSize getDisplaySize() {
                return player.getVideoSize();
            }

            @Override
            public ThemeClips getProjectSetting() {
                return previewManager.getClips();
            }

            @Override
            public EffectDataQuery getClipInfo() {
                return overlayManager;
            }

            @Override
            public String getProjectPath() {
                return EditorWorkSpace.this.getProjectUrl();
            }

            @Override
            public ClipManager getProjectData() {
                return thumbnailManager;
            }

            @Override
            public QStoryboard getStoryboard() {
                return storyboard;
            }
        };

        previewManager = new ThemeControllerImpl(cxt);
        player = new StoryboardPlayer(new StoryboardPlayer.DisplayListener() {

            // Starts true and is cleared after the first forward, so sizes reach the worker once.
            // That happens on the first callback whose stream and display widths and heights are
            // all nonzero: (0,1080,…) is skipped, (1920,1080,0,0,1080,608) is forwarded, and later
            // calls are ignored.
            private boolean sizeReported = true;

            @Override
            public void onPlayerBuilt(int streamWidth, int streamHeight, int displayOffsetX, int displayOffsetY, int displayWidth, int displayHeight) {
                if (streamWidth != 0 && streamHeight != 0 && displayWidth != 0 && displayHeight != 0 && sizeReported) {
                    sizeReported = false;
                    editorController.setSizes(streamWidth, streamHeight, displayOffsetX, displayOffsetY, displayWidth, displayHeight);
                }
            }

            @Override
            public void onDisplayRectChanged() {
                // A display-rect change is queued as a ProjectOperate through the worker, like any
                // other edit.
                handleOperate(new ProjectOperate());
            }
        });
        player.setStoryboard(storyboard);

        thumbnailManager = new ClipManagerImpl(cxt);
        overlayManager = new EffectDataManager(cxt);

        // The player's listener above reads editorController when it fires, not when it is
        // created.
        editorController = new EngineWorker(cxt);
        editorController.setWorkSpaceListener(listener);
        editorController.addListener(previewManager);
        editorController.addListener(thumbnailManager);
        editorController.addListener(overlayManager);

        historyManager = new OperateListenerRegistry();
        // Each finished operation is relayed to the registry, which fans it out to observers added
        // through addObserver.
        editorController.addListener(new app.queue.OperateListener() {
            @Override
            public void onOperateDone(BaseOperate operate) {
                historyManager.notifyOperate(operate);
            }
        });

        editorController.setRefreshListener(player.getRefreshListener());
        // saveStoryboard only swaps the storyboard in memory, saveStoryboardWithFlag queues a disk
        // save with a cover flag, and notifyChanged replays the theme preview.
        editorController.setStoryboardSaver(new StoryboardSaver() {
            @Override
            public void saveStoryboard(QStoryboard storyboard) {
                replaceStoryboard(storyboard);
            }

            @Override
            public void saveStoryboardWithFlag(QStoryboard storyboard, boolean needUpdateCover) {
                requestRender(storyboard, needUpdateCover);
            }

            @Override
            public void notifyChanged() {
                EditorWorkSpace.this.getThemeAPI().play();
            }
        });
    }

    @Override
    public void destroy() {
        // A second destroy(), or destroy() without init(), does nothing.
        if (!started) {
            return;
        }
        // Cleared before teardown so saver callbacks that arrive during it are dropped by
        // replaceStoryboard and requestRender.
        started = false;

        EngineWorker controller;
        if (null != (controller = editorController)) {
            controller.clearListeners();
            controller.setRefreshListener(null);
            controller.setStateListener(null);
            controller.release();
        }

        CompositeDisposable cps;
        if (null != (cps = disposables)) {
            cps.dispose();
        }
        // With the emitter gone, a later requestRender has nowhere to emit.
        subscription = null;
        emitter = null;

        OperateListenerRegistry mgr;
        if (null != (mgr = historyManager)) {
            mgr.clearListeners();
            historyManager = null;
        }

        ThemeController ctrl;
        if (null != (ctrl = previewManager)) {
            ctrl.release();
            previewManager = null;
        }

        // The player is not released here; release() stops and destroys it.
        QStoryboard sb;
        if (null != (sb = storyboard)) {
            sb.unInit();
            storyboard = null;
        }
    }

    @Override
    public void setOption(boolean value) {

    }

    @Override
    public EffectDataQuery getEffectAPI() {
        return overlayManager;
    }

    @Override
    public String getProjectUrl() {
        // A workspace without a project record reports no URL.
        return project == null ? null : project.prj_url;
    }

    @Override
    public ClipManager getClipAPI() {
        return thumbnailManager;
    }

    @Override
    public QStoryboard getStoryboard() {
        return storyboard;
    }

    @Override
    public ThemeController getThemeAPI() {
        return previewManager;
    }

    @Override
    public void deleteProject() {
        // Set before the files are removed so later save requests are dropped rather than writing
        // the project again.
        projectDeleted = true;
        ProjectStoryboardUtil.removeProject(project);
    }

    @Override
    public void saveProject() {
        // A duplicate is passed because saveProject releases the storyboard it receives; this call
        // blocks until the engine finishes writing.
        QStoryboard copy = new QStoryboard();
        storyboard.duplicate(copy);
        ProjectStoryboardUtil.saveProject(project, copy, false);
    }

    @Override
    public void backup() {
        // Replaces any earlier snapshot, whatever keepBackup says.
        backupStoryboard = new QStoryboard();
        storyboard.duplicate(backupStoryboard);
    }

    @Override
    public void removeObserver(OperateListener listener) {
        // The registry exists only between init() and destroy(); outside that span this does
        // nothing.
        if (null != historyManager) {
            historyManager.removeListener(listener);
        }
    }

    @Override
    public boolean isBackupEnabled() {
        return this.keepBackup;
    }

    @Override
    public void restoreBackup() {
        // Restores from a copy so backupStoryboard survives for later restores. If the workspace
        // is not started, replaceStoryboard ignores the copy and it is released here. The current
        // storyboard is then saved synchronously as a duplicate, using the last updateThumbnail
        // flag.
        QStoryboard bk = backupStoryboard;
        if (null != bk) {
            QStoryboard restored = copyStoryboard(bk);
            replaceStoryboard(restored);
            if (storyboard != restored) {
                restored.unInit();
            }

            QStoryboard copy = new QStoryboard();
            storyboard.duplicate(copy);
            ProjectStoryboardUtil.saveProject(project, copy, updateThumbnail);
        }
    }

    @Override
    public void setBackupEnabled(boolean keep) {
        this.keepBackup = keep;
    }

    @Override
    public void handleOperate(BaseOperate operate) {
        EngineWorker controller;
        // Before init() there is no worker, so operations, undo and redo are silently skipped.
        if (null != (controller = editorController)) {
            controller.submit(operate);
        }
    }

    @Override
    public void undo() {
        EngineWorker controller;
        if (null != (controller = editorController)) {
            controller.undo();
        }
    }

    @Override
    public void redo() {
        EngineWorker controller;
        if (null != (controller = editorController)) {
            controller.redo();
        }
    }

    @Override
    public PlayerAPI getPlayerAPI() {
        return player;
    }

    @Override
    public void addObserver(OperateListener listener) {
        if (null != historyManager) {
            historyManager.addListener(listener);
        }
    }

    @Override
    public void release() {
        // Clears observers, stops and destroys the player, and detaches the worker's state
        // listener. The storyboard and managers are left for destroy().
        OperateListenerRegistry mgr;
        if (null != (mgr = historyManager)) {
            mgr.clearListeners();
        }

        PlayerAPI playerApi;
        if (null != (playerApi = player)) {
            playerApi.stop();
            playerApi.destroy();
        }

        EngineWorker controller;
        if (null != (controller = editorController)) {
            controller.setStateListener(null);
        }
    }
}
