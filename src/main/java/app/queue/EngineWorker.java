/*
 * Runs editing operates one at a time on a single background thread, keeps their undo and redo
 * history, and reports each result. submit, undo and redo queue tasks on the executor, and each
 * task goes through executeOperate. executeOperate applies the operate through applyOperate,
 * rebuilds clip ends when the storyboard size changed, refreshes the player, posts OperateListener
 * callbacks to the main thread and blocks until they finish, then saves a duplicate of the
 * storyboard. Undo and redo counts go to the StateListener before each operate, and again after a
 * failure. After release, submit, undo, redo and clearAll do nothing, because executor is null.
 */
package app.queue;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.work.BaseOperate;
import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.mobile.engine.work._EngineWorkRunnable;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.editor.workspace.ProjectOperate;
import app.effect.convert.StoryboardSizeUtils;
import app.queue.effect.clipend.ClipEndOperate;
import app.video.size.Logger;
import app.video.size.SizeUtil;

import java.util.AbstractMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import jallarix.engine.storyboard.QStoryboard;

/**
 * 负责执行任务，提交-》任务队列（线程）
 * 负责维护提交的历史记录，
 * 负责维护在tagmode下的，维护hashmap-》也就是历史记录
 */
public class EngineWorker {

    /**
     * Passed into every ClipEndOperate built when the storyboard size changes.
     */
    public IQEWorkSpace.WorkSpaceListener workSpaceListener;
    public PlayerRefreshListener refreshListener;
    /**
     * A single worker thread, so queued tasks run one after another and never overlap.
     */
    public WorkExecutor executor = new WorkExecutor();
    //tag作用于
    public ConcurrentHashMap<String, WorkDequeManager> stacks = new ConcurrentHashMap<>();
    /**
     * Set only by updateTag; a successful active operate resets it to empty.
     */
    public String currentTag = "";
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public CopyOnWriteArrayList<OperateListener> operateListeners = new CopyOnWriteArrayList<>();
    /**
     * Reused by describeOperate, which empties it on every call.
     */
    public StringBuilder builder = new StringBuilder();
    public WorkContext context;
    public StateListener stateListener;
    //负责回调提示
    public final ReentrantLock callbackLock = new ReentrantLock();
    public final Condition callbackCondition = callbackLock.newCondition();
    public StoryboardSaver storyboardSaver;
    /**
     * Set true by the main-thread callback and back to false at the end of executeOperate, so
     * awaitCallbackDone does not block when the callbacks have already finished.
     */
    public AtomicBoolean callbackDone = new AtomicBoolean(false);

    /**
     * Lets release wait until the clear task queued by clearAll has run on the worker thread.
     */
    public final ReentrantLock executorLock = new ReentrantLock();
    public final Condition executorCondition = executorLock.newCondition();

    /**
     * release sets this false and the clear task sets it true, which tells awaitExecutorIdle
     * whether that task has run yet.
     */
    public AtomicBoolean running = new AtomicBoolean(false);

    /**
     * currentSize keeps the last storyboard size and previousSize the last display-adjusted size;
     * baseSize is handed unchanged to ClipEndOperate.
     */
    public VeMSize currentSize = new VeMSize();
    public VeMSize previousSize = new VeMSize();
    public VeMSize baseSize = new VeMSize();
    /**
     * Untagged history used by submit, undo, redo and notifyStateChanged.
     */
    public WorkDequeManager defaultStack = new WorkDequeManager();

    public EngineWorker(WorkContext context) {
        this.context = context;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * The current pair goes into currentSize, the base pair into previousSize and the preview pair
     * into baseSize; until the first two are non-empty, executeOperate skips its clip-end check.
     */
    public void setSizes(int current_w, int current_h, int base_w, int base_h, int preview_w, int preview_h) {
        this.currentSize.width = current_w;
        this.currentSize.height = current_h;
        this.previousSize.width = base_w;
        this.previousSize.height = base_h;
        this.baseSize.width = preview_w;
        this.baseSize.height = preview_h;
    }


    public void setRefreshListener(PlayerRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setWorkSpaceListener(IQEWorkSpace.WorkSpaceListener listener) {
        this.workSpaceListener = listener;
    }

    public void setStoryboardSaver(StoryboardSaver saver) {
        this.storyboardSaver = saver;
    }

    public void addListener(OperateListener listener) {
        // Null is ignored; the copy-on-write list lets the main-thread loop iterate while other
        // threads add listeners.
        if (listener == null) {
            return;
        }
        operateListeners.add(listener);
    }

    //主线程回调结束后唤醒等待的工作线程
    public final void signalCallbackDone() {
        // Called on the main thread after the callbacks have run; signalAll wakes the worker
        // blocked in awaitCallbackDone, and any error is only printed so it never reaches the
        // posted runnable.
        try {
            callbackLock.lock();
            try {
                callbackCondition.signalAll();
            } finally {
                callbackLock.unlock();
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Called by the clear task to wake release, which waits in awaitExecutorIdle.
     */
    public final void signalExecutorDone() {
        try {
            executorLock.lock();
            try {
                executorCondition.signalAll();
            } finally {
                executorLock.unlock();
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Empties each per-tag manager but keeps its map entry; the clear task removes the entries
     * afterwards.
     */
    public final void releaseStacks() {
        Set<String> strings = ((AbstractMap<String, WorkDequeManager>) stacks).keySet();
        for (String key :
                strings) {
            WorkDequeManager deque = stacks.get(key);
            if (null != deque) {
                deque.clearAll();
            }
        }
    }


    public final void executeOperate(String tag, WorkDequeManager targetManager, BaseOperate operate, OperateType type, String submitId, boolean active) {
        // Reports the expected counts before any work, using requiresRebuild both as the undo flag
        // and as the timeline flag.
        notifyStateChanged(tag, active, operate.requiresRebuild(), type, operate.requiresRebuild());
        long timeStart = System.currentTimeMillis();
        boolean success = false;
        Logger.log("EngineWorker", "------------------EngineWork-------------------");
        try {
            Logger.log("EngineWorker", describeOperate(operate, type) + " start");
            success = applyOperate(targetManager, operate, type, submitId);
            String temp = "-handleOperate-success=" + success;
            // A successful untagged normal operate empties every tagged history.
            if (type == OperateType.normal && TextUtils.isEmpty(tag) && success) {
                releaseStacks();
            }
            if (success && active) {
                updateTag("", false);
            }
            // Reports again with the undo flag false, so the count predicted before the work is
            // withdrawn.
            if (!success) {
                notifyStateChanged(tag, active, false, type, operate.requiresRebuild());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            if (!success) {
                notifyStateChanged(tag, active, false, type, operate.requiresRebuild());
            }
        }

        long timeEngine = System.currentTimeMillis();
        String msg = operate.getClass().getSimpleName() + "-" + type + " success=" + success + ":engine cost " + (timeEngine - timeStart) + "ms";
        try {
            // The size check runs only for applied operates that are not ProjectOperate, and only
            // when a context and a refresh listener exist.
            if (operate.isApplied() && context != null && refreshListener != null && !(operate instanceof ProjectOperate)) {
                VeMSize newSize = StoryboardSizeUtils.getStoryboardPointSize(context.getStoryboard());
                VeMSize newPreSize = refreshListener.adjustDisplaySize(newSize);
                // Both stored sizes must already be non-empty, which needs setSizes (or an earlier
                // pass) first.
                if (!SizeUtil.isEmptySize(previousSize) && !SizeUtil.isEmptySize(currentSize)) {
                    VeMSize oldPreSize = new VeMSize(previousSize.width, previousSize.height);
                    VeMSize oldSize = new VeMSize(currentSize.width, currentSize.height);
                    // The stored sizes are replaced before the comparison, so the next operate
                    // compares against this one.
                    previousSize = newPreSize;
                    currentSize = newSize;
                    if (!SizeUtil.isEmptySize(oldPreSize) && !SizeUtil.isEmptySize(oldSize)) {
                        if (SizeUtil.isSizeChanged(oldPreSize, previousSize) || SizeUtil.isSizeChanged(oldSize, currentSize)) {
                            // The clip-end rebuild runs only when the operate cannot rebuild
                            // itself or reports no change; its modifies are merged into the
                            // operate's own list.
                            if (!operate.supportsRebuild() || !operate.isChanged()) {
                                ClipEndOperate clipEndOperate = new ClipEndOperate(workSpaceListener, newSize, oldSize, newPreSize, oldPreSize, baseSize);
                                if (clipEndOperate.rebuildStoryboard(context) && operate.getModifies() != null && clipEndOperate.getModifies() != null) {
                                    operate.getModifies().addAll(clipEndOperate.getModifies());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            if (operate.isApplied() && context != null && refreshListener != null) {
                //refresh players
                PlayerRefreshListener.RefreshEvent event = operate.createRefreshEvent(context);
                refreshListener.onRefresh(event);
                String temp = "-handleOperate-onRefreshPlayer eventtype=" + event;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        long timePlayer = System.currentTimeMillis();
        msg = msg + ",player cost " + (timePlayer - timeEngine) + "ms,";
        // Blocks the worker until the main-thread listeners have run, so the storyboard is saved,
        // the backup is released and the next task starts only after the callbacks.
        notifyListenersOnMain(operate);
        String temp = "-handleOperate-onCallbackMainThread=" + success;
        awaitCallbackDone();
        long timeEvent = System.currentTimeMillis();
        msg = msg + ",notify cost " + (timeEvent - timePlayer) + "ms,";
        try {
            // A duplicate is saved only for applied operates that need a rebuild or cannot be
            // refreshed; duplicate returning 0 hands the clone to the saver, and any other result
            // uninitialises the clone.
            if (operate.isApplied() && context != null
                    && (operate.requiresRebuild() || !operate.isRefreshable())
            ) {
                QStoryboard cloneTemp = new QStoryboard();
                if (context.getStoryboard() != null) {
                    if (context.getStoryboard().duplicate(cloneTemp) == 0) {
                        storyboardSaver.saveStoryboardWithFlag(cloneTemp, operate.isActive());
                    } else {
                        cloneTemp.unInit();
                    }
                    msg += (", duplicate save storyboard cost " + (System.currentTimeMillis() - timeEvent) + "ms,");
                }
            }
        } catch (Throwable t) {

        }
        try {
            // The backup is released only once the operate is applied, supports rebuild and
            // reports a change.
            if (operate.isApplied()
                    && operate.supportsRebuild() && operate.isChanged()) {
                operate.releaseBackup();
            }
        } catch (Throwable t) {

        }

        Logger.log("EngineWorker", msg);
        // Reset here so the next operate waits for its own callbacks.
        callbackDone.set(false);
    }

    public final void executeOperateNoTag(String tag, WorkDequeManager targetManager, BaseOperate operate, OperateType type, boolean active) {
        // Passes a null submitId to the history.
        executeOperate(tag, targetManager, operate, type, null, active);
    }

    //describe  operate's type
    public final String describeOperate(BaseOperate operate, OperateType type) {
        // Builds "ClassName,type=normal" style text in the shared builder.
        StringBuilder builder = this.builder;
        builder.delete(0, builder.length());
        builder.append(operate.getClass().getSimpleName());
        builder.append(",type=").append(type);
        return builder.toString();
    }

    public final void updateTag(String tag, boolean active) {
        // The tag is kept only when it is non-empty and active is true; otherwise it becomes
        // empty, and the listener is told in either case.
        if (!TextUtils.isEmpty(tag) && active) {
            currentTag = tag;
        } else {
            currentTag = "";
        }
        if (stateListener != null) {
            stateListener.onTagChanged(currentTag);
        }
    }

    public final boolean applyOperate(WorkDequeManager targetManager, BaseOperate operate, OperateType type, String submitId) throws CloneNotSupportedException {
        // Without a manager nothing is applied and the caller treats the operate as failed.
        if (null == targetManager) return false;
        boolean isSuccess = false;
        //set the save StoryboardSaver
        operate.setOwner(storyboardSaver);
        switch (type) {
            case normal:
            case redo:
                isSuccess = operate.updateStoryboard(context);
                // Only a successful normal operate that needs a rebuild enters the history, under
                // its submitId.
                if (operate.requiresRebuild() && type == OperateType.normal && isSuccess) {
                    targetManager.enqueue(operate, submitId);
                }
                // A failed redo calls dropPending, and a failed undo calls dropReady.
                if (!isSuccess && type == OperateType.redo) {
                    targetManager.dropPending();
                }
                break;
            case undo:
                isSuccess = operate.beginUpdate(context);
                if (!isSuccess) {
                    targetManager.dropReady();
                }
                break;
        }
        Logger.log("EngineWorker", "Engine work down,type = " + type + (isSuccess ? "success" : "failed")
                + ",supportUndo=" + (operate.requiresRebuild() && isSuccess) + ",undoSize=" + targetManager.pendingCount() + ",redoSize=" + targetManager.readyCount());
        return isSuccess;
    }

    //等待主线程回调完成
    public final void awaitCallbackDone() {
        // Waits only if the main-thread callback has not already set the flag; an interrupt is
        // printed and the method returns.
        try {
            callbackLock.lock();
            try {
                if (!callbackDone.get()) {
                    callbackCondition.await();
                }
            } finally {
                callbackLock.unlock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void awaitExecutorIdle() {
        try {
            executorLock.lock();
            try {
                // Waits only while the clear task has not set running and the worker thread is
                // still busy.
                if (!running.get() && executor.getActiveCount() > 0) {
                    executorCondition.await();
                }
            } finally {
                executorLock.unlock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void notifyListenersOnMain(final BaseOperate operate) {
        // Posts nothing once release has nulled the handler.
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (OperateListener listener :
                            operateListeners) {
                        listener.onOperateDone(operate);
                    }
                    //是通知结束
                    callbackDone.set(true);
                    signalCallbackDone();
                }
            });
        }
    }

    public void submit(final BaseOperate operate) {
        // Queues an untagged, inactive, normal operate against the default history.
        if (executor != null) {
            executor.execute(new _EngineWorkRunnable(operate) {
                @Override
                public void run() {
                    executeOperateNoTag("", defaultStack, operate, OperateType.normal, false);
                }
            });
        }
    }

    /**
     * Takes back the newest operate of the history: it returns the storyboard it kept from before
     * it ran, and becomes redoable. Does nothing when there is nothing to undo.
     */
    public void undo() {
        if (executor != null) {
            executor.execute(new _EngineWorkRunnable() {
                @Override
                public void run() {
                    // The history is read on the worker thread, so every task queued earlier has
                    // finished first.
                    BaseOperate operate = defaultStack.pollPending();
                    if (operate != null) {
                        executeOperateNoTag("", defaultStack, operate, OperateType.undo, false);
                    }
                }
            });
        }
    }

    /**
     * Runs again the newest undone operate. Does nothing when there is nothing to redo.
     */
    public void redo() {
        if (executor != null) {
            executor.execute(new _EngineWorkRunnable() {
                @Override
                public void run() {
                    BaseOperate operate = defaultStack.pollReady();
                    if (operate != null) {
                        executeOperateNoTag("", defaultStack, operate, OperateType.redo, false);
                    }
                }
            });
        }
    }

    public final void notifyStateChanged(String tag, boolean tagMode, boolean supportUndo, OperateType type, boolean supportTimeLine) {
        // Example: default history with 2 undo and 1 redo, untagged normal with both flags true,
        // reports 3 undo and 0 redo.
        int undoSize = defaultStack.pendingCount();
        int redoSize = defaultStack.readyCount();
        boolean applyTagMode = !TextUtils.isEmpty(tag) && tagMode;
        boolean pushHistory = type == OperateType.normal && supportTimeLine;
        switch (type) {
            case normal:
            case redo:
                if (!TextUtils.isEmpty(tag)) {
                    // With a tag whose manager holds 1 undo and 4 redo, the undo count adds 1 and
                    // the redo count becomes 4 before any history push.
                    WorkDequeManager manager = stacks.get(tag);
                    if (manager != null) {
                        undoSize += manager.pendingCount();
                        redoSize = manager.readyCount();
                    }
                }
                if (pushHistory) {
                    // A new undoable operate adds one undo step and empties redo.
                    undoSize = undoSize + (supportUndo ? 1 : 0);
                    //新增可撤销操作时清空redo
                    if (supportUndo) {
                        redoSize = 0;
                    }
                }
                break;
            case undo:
                if (!TextUtils.isEmpty(tag)) {
                    WorkDequeManager manager = stacks.get(tag);
                    if (manager != null) {
                        undoSize = undoSize + manager.pendingCount();
                        // On undo, the tagged manager's redo count replaces the default one unless
                        // both tag mode applies and undo is supported.
                        if (!applyTagMode || !supportUndo) {
                            redoSize = manager.readyCount();
                        }
                    }
                }
                break;
        }
        if (stateListener != null) {
            stateListener.onStackCountsChanged(undoSize, redoSize);
        }
    }

    public void release() {
        // Cleared first so awaitExecutorIdle waits until the clear task runs.
        running.set(false);
        boolean clearQueued = false;
        try {
            // Drops queued operates before queuing the clear task and shutting down, so only the
            // running one and the clear task can still finish.
            executor.clearQueue();
            clearAll();
            clearQueued = true;
            executor.shutdown();
        } catch (Throwable t) {
        }
        // Waits only when the clear task was queued without an error.
        if (clearQueued) {
            awaitExecutorIdle();
        }
        executor = null;
        refreshListener = null;
        stateListener = null;
        if (mainHandler != null) {
            // Drops any callbacks still posted to the main thread before the handler is released.
            mainHandler.removeCallbacksAndMessages(null);
        }
        mainHandler = null;
        storyboardSaver = null;
        context = null;
    }

    public void clearListeners() {
        operateListeners.clear();
    }

    public void clearAll() {
        // The clearing runs as a task on the worker thread, after the running operate, so it does
        // not race with it.
        if (executor != null) {
            executor.execute(new _EngineWorkRunnable() {
                @Override
                public void run() {
                    defaultStack.clearAll();
                    releaseStacks();
                    stacks.clear();
                    // Marks the clear as done before waking release.
                    running.set(true);
                    signalExecutorDone();
                }
            });
        }
    }

    /**
     * normal applies a new operate, undo takes one back and redo applies an undone one again.
     */
    public enum OperateType {
        normal,
        undo,
        redo,
    }

}
