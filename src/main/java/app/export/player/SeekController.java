/*
 * Runs player seeks on an executor while collapsing bursts of requests into the newest target.
 * requestSeek records the target and queues the single shared seekTask unless it is already
 * waiting in the executor's queue. When the task runs, seekToTarget reads whichever target is the
 * latest. A seek is either asynchronous or synchronous, and a synchronous seek goes to an exact
 * position or to a keyframe. Each executed seek stores its position in lastPosition for the next
 * exact seek, and counters record requested and executed seeks.
 */
package app.export.player;

import com.dordeno.mobile.engine.project.player.XYMediaPlayer;

import java.util.concurrent.ThreadPoolExecutor;

public class SeekController {
    public volatile XYMediaPlayer player;

    public ThreadPoolExecutor executor;
    public volatile boolean seekKeyframeMode = false;    // 是否按关键帧 seek
    public boolean keyframeSeek = false;                 // 为 false 时使用异步 seek，否则同步 seek

    /**
     * -1 until the first request; written by requestSeek and read under the instance lock by
     * seekToTarget.
     */
    public volatile int targetPosition = -1;
    public volatile int requestCount = 0;         // 请求 seek 的总次数
    public volatile int executedCount = 0;        // 实际执行的 seek 次数

    /**
     * One shared Runnable instance, so the queue check in requestSeek can recognise a task that is
     * already waiting.
     */
    public Runnable seekTask = new Runnable() {
        @Override
        public void run() {
            seekToTarget();
        }
    };
    /**
     * Position of the previous executed seek, -1 before any, passed to syncSeekTo along with the
     * new target.
     */
    public volatile int lastPosition = -1;

    public SeekController(XYMediaPlayer player, ThreadPoolExecutor executor, boolean keyframeMode) {
        this.executor = executor;
        this.player = player;
        this.keyframeSeek = keyframeMode;
    }

    public final void seekToTarget() {
        // A null player skips the seek, and neither lastPosition nor executedCount changes.
        if (player == null) return;

        int position;
        synchronized (this) {
            position = targetPosition;                   // 取最新的目标
        }

        System.currentTimeMillis();
        if (!keyframeSeek) {
            // player is checked again under the lock because the volatile field can change after
            // the first check.
            synchronized (this) {
                if (player != null)
                    player.seekAsync(position);
            }
        } else {
            synchronized (this) {
                if (player != null) {
                    // An exact seek also passes the previous position and then refreshes the
                    // display; keyframe mode refreshes the same way after its keyframe seek.
                    if (!seekKeyframeMode) {
                        player.syncSeekTo(position, lastPosition);
                        player.refreshDisplay();
                    } else {
                        // 向后找不到关键帧时向前找
                        if (!player.seekToKeyframe(position, XYMediaPlayer.Direction.NEXT_KEYFRAME)) {
                            player.seekToKeyframe(position, XYMediaPlayer.Direction.PREV_KEYFRAME);
                        }
                        player.refreshDisplay();
                    }
                }
            }
        }

        // Set even when the inner null check skipped the seek, so the next exact seek receives
        // this position as its previous one.
        lastPosition = position;
        executedCount++;
    }

    public void requestSeek(int position) {
        this.targetPosition = position;
        requestCount++;

        // 防止重复提交
        if (!executor.getQueue().contains(seekTask)) {
            // For example, requests for 100, 200 and 300 made while the task waits submit it once,
            // and it seeks to 300, leaving requestCount at 3 and executedCount at 1; a task that
            // is already running is submitted again.
            executor.execute(seekTask);
        }
    }
}
