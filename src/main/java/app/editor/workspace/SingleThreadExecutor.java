/*
 * Runs submitted tasks one at a time, in submission order, on a single named worker thread that
 * exits after 60 idle seconds and is recreated on the next submit.
 */
package app.editor.workspace;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SingleThreadExecutor extends ThreadPoolExecutor {

    public SingleThreadExecutor() {
        // The queue is unbounded, so the handler only sees tasks rejected after shutdown, and it
        // drops them without error.
        super(1, 1,
                60, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(),
                new NamedThreadFactory(),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

                    }
                });
        allowCoreThreadTimeOut(true);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Static, so each factory instance takes the next pool number; its threads are named
         * QE_Project-1-thread-1, QE_Project-1-thread-2 and so on.
         */
        public final static AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup threadGroup;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public NamedThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            threadGroup = s != null ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "QE_Project-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            String name = namePrefix + threadNumber.getAndIncrement();
            Thread t = new Thread(threadGroup, r, name, 0);
            // Forces non-daemon, normal-priority threads whatever the thread group would give.
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
