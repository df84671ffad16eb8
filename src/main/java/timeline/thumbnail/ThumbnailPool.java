/*
 * Thread pool with one worker that takes tasks from a PriorityTaskQueue by default, so thumbnail
 * tasks run one at a time in priority order. allowCoreThreadTimeOut lets the worker exit after 60
 * idle seconds. Helper methods search the queue or drop pending ThumbnailLoadTask entries.
 */
package timeline.thumbnail;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Single thread pool which executes thumbnail tasks by priority
 */

public class ThumbnailPool extends ThreadPoolExecutor {

    public static class ThumbnailThreadFactory implements ThreadFactory {
        /**
         * Static so that each factory's thread names carry a distinct pool number.
         */
        public static final AtomicInteger poolCount = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadCount = new AtomicInteger(1);
        public final String namePrefix;

        public ThumbnailThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the
            // creating thread's group.
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "thumbnail_create_Pool " + "- " +
                    poolCount.getAndIncrement() + " - " +
                    "thread" + " - ";
        }

        @Override
        public Thread newThread( Runnable r) {
            // A stack size of 0 lets the VM choose; the thread is then forced to non-daemon and
            // normal priority.
            Thread t = new Thread(group, r,
                    namePrefix + threadCount.getAndIncrement(),
                    0);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

    public ThumbnailPool() {
        this(new PriorityTaskQueue());
    }

    public boolean hasTaskFor(ThumbnailManager.ThumbnailRequest request) {
        for (Runnable runnable : getQueue()) {
            // Compares by identity, so only a task built for this exact request object counts.
            if (runnable instanceof ThumbnailLoader.ThumbnailLoadTask && ((ThumbnailLoader.ThumbnailLoadTask) runnable).request == request) {
                return true;
            }
        }
        return false;
    }

    public void removeByKey(String key){
        BlockingQueue<Runnable> queue = getQueue();
        // The queue is typed as BlockingQueue<Runnable>, so the cast goes through Object; other
        // queue types are left untouched.
        if((Object) queue instanceof PriorityTaskQueue){
            ((PriorityTaskQueue) (Object) queue).removeByKey(key);
        }
    }

    public void removeLoadTasks(){
        BlockingQueue<Runnable> queue = getQueue();
        if((Object) queue instanceof PriorityTaskQueue){
            ((PriorityTaskQueue) (Object) queue).removeLoadTasks();
        }
    }

    public ThumbnailPool(BlockingQueue queue) {
        // The empty handler silently drops any task the pool rejects, such as after shutdown.
        super(1, 1, 60L, TimeUnit.SECONDS, queue, new ThumbnailThreadFactory(), new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution( Runnable r,  ThreadPoolExecutor executor) {

            }
        });

        allowCoreThreadTimeOut(true);
    }
}
