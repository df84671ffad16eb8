/*
 * Runs submitted tasks on a thread pool but caps concurrency itself: execute wraps each task and
 * caches it, and scheduleNext hands a cached task to the pool only while the running count is
 * below MAX_TASK_THREADS. When its task ends or throws, each wrapper decrements the count and
 * calls scheduleNext, which chains on to the next cached task. Both methods are synchronized on
 * the executor, and this guards the cache deque.
 */
package app.executor;

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executor that caches given tasks and runs at most corePoolSize of them at once in a thread pool,
 * taking the most recently added task first.
 */
public class SerialExecutor implements Executor {
    public final ThreadFactory mThreadFactory;
    public final Executor mExecutor;
    public final BlockingQueue<Runnable> mTaskQueue;
    public final AtomicInteger mCurIndex = new AtomicInteger(1), mRunningTaskCount = new AtomicInteger(0);
    public final ArrayDeque<Runnable> mTaskCache = new ArrayDeque<Runnable>();
    //maximum number of tasks running at the same time
    public final int MAX_TASK_THREADS;

    public SerialExecutor() {
        this(null, 2, 10, 1);
    }

    public SerialExecutor(String threadName, int corePoolSize, int maximumPoolSize, int keepAliveTime) {
        MAX_TASK_THREADS =  corePoolSize;
        mThreadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // When threadName is given, every thread gets that name; otherwise the name
                // carries this factory's hash and a counter that starts at 1.
                return new Thread(r, !TextUtils.isEmpty(threadName) ? threadName : "SerialExecutor@" + hashCode() + "#" + mCurIndex.getAndIncrement());
            }
        };

        mTaskQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
        mExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, mTaskQueue, mThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * Starts at most one cached task per call; if the pool's execute throws, the count taken for
     * that task is given back.
     */
    public synchronized void scheduleNext() {
        if (mRunningTaskCount.get() >= MAX_TASK_THREADS) {
            //wait for currently running thread
            return;
        }
        Runnable r;
        try {
            if ((r = mTaskCache.pollLast()) != null) {
                mRunningTaskCount.incrementAndGet();
                mExecutor.execute(r);
            }
        } catch (Throwable t) {
            mRunningTaskCount.decrementAndGet();
            t.printStackTrace();
        }
    }

    @Override
    public synchronized void execute(final Runnable task) {
        mTaskCache.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    mRunningTaskCount.decrementAndGet();
                    scheduleNext();
                }
            }
        });
        scheduleNext();
    }
}
