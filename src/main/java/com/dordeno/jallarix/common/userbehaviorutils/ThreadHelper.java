/*
 * Runs reporting tasks one at a time, in the order they are submitted, on a single-thread executor
 * owned by a singleton. The constructor queues a first task that names the worker thread and gives
 * it background priority before any caller's task runs.
 */
package com.dordeno.jallarix.common.userbehaviorutils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步处理线程，主要用来上报业务方埋点数据
 */
public final class ThreadHelper {

    /**
     * The instance is created only when the holder class is first used, and class initialisation
     * makes this thread-safe.
     */
    public static class SingletonHolder {

        public static final ThreadHelper INSTANCE = new ThreadHelper();

        public static ThreadHelper get() {
            return INSTANCE;
        }
    }

    public static ThreadHelper getInstance() {
        return ThreadHelper.SingletonHolder.get();
    }

    public String threadName = "report-event";

    public ExecutorService executor;

    public ThreadHelper() {
        executor = Executors.newSingleThreadExecutor();
        initThread();
    }

    public final void initThread() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName(threadName);
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            }
        });
    }

    public void executeTask(Runnable runnable) {
        // Null tasks are ignored, since the executor would throw on them.
        if (runnable == null) {
            return;
        }

        executor.execute(runnable);
    }
}
