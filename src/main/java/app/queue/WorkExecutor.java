/*
 * Runs engine work on a single non-daemon thread of normal priority, using OperateQueue as the
 * default queue. The thread ends after 60 seconds idle and is recreated for the next task. Tasks
 * the pool rejects, such as those submitted after shutdown, are dropped without an error.
 * clearQueue discards queued tasks but leaves the running one alone.
 */
package app.queue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkExecutor extends ThreadPoolExecutor {

    public WorkExecutor() {
        this(new OperateQueue());
    }

    public WorkExecutor(BlockingQueue workQueue) {
        // One core and one maximum thread, so tasks run one at a time; the empty handler drops
        // rejected tasks.
        super(1, 1, 60, TimeUnit.SECONDS, workQueue, new WorkThreadFactory(), new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r,
                                          ThreadPoolExecutor executor) {
            }
        });
        // Lets even the single core thread exit after the keep-alive.
        allowCoreThreadTimeOut(true);
    }

    public static class WorkThreadFactory implements ThreadFactory {

        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public WorkThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // Names threads "engine_work_Pool-N-thread-M", with N counted per factory and M per
            // thread.
            namePrefix = "engine_work_Pool-" + poolNumber.getAndIncrement() + "-thread-";
        }

        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // Threads inherit daemon state and priority from their creator, so both are reset
            // here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

    public void clearQueue() {
        getQueue().clear();
    }
}
