/*
 * Manages two LinkedDeques of BaseOperate, pendingQueue and readyQueue. enqueue adds to pending
 * and then empties ready, releasing each operation's storyboards first. pollPending moves the
 * newest pending operation to ready, and pollReady moves the newest ready operation back to
 * pending. Every insertion goes through offerTo, which first trims the target from its head.
 * Tagged pending operations are tracked in taggedOps and taggedCount, which untag, stopHead and
 * clearAll keep in step, so pendingCount leaves them out.
 */
package app.queue;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.video.size.Logger;
import com.dordeno.mobile.engine.work.BaseOperate;

/**
 * 操作队列管理类
 */
 public class WorkDequeManager {

    /**
     *业务操作缓冲双端队列
     */
    public LinkedDeque<BaseOperate> pendingQueue = new LinkedDeque<>();

    /**
     *准备执行操作队列
     */
    public LinkedDeque<BaseOperate> readyQueue = new LinkedDeque<>();

    /**
     * 带标签的操作的数量
     */
    public volatile int taggedCount = 0;

    /**
     * 当前仍在pending队列中的带标签操作
     */
    private final List<BaseOperate> taggedOps = new ArrayList<>();

    private void untag(BaseOperate ope) {
        // Only a successful removal decrements the count, so untagging an operation that was never
        // tagged, or untagging it twice, leaves taggedCount unchanged.
        if (taggedOps.remove(ope)) {
            taggedCount--;
        }
    }


    /**
     * 工作队列插入一条操作请求
     *
     * @param operate 新添加的操作请求
     * @param tag     操作标志
     */
    public void enqueue(BaseOperate operate, String tag) {
        // 存入PendingQueue --> [Pending]队列
        offerTo(operate, pendingQueue, tag);
        // 清空ready队列,并释放其中操作携带的资源
        final int stopHeadSize = readyQueue.size();
        // The size is read before the loop because each stopHead shrinks readyQueue; the loop
        // drains it from the head.
        if (stopHeadSize > 0) {
            for (int i = 0; i < stopHeadSize; i++) {
                stopHead(readyQueue);
            }
        }
        readyQueue.clear();

    }

    /**
     * 对操作工作队列进行清理
     *
     * @param fixedDeque 操作工作队列
     */
    public final void trimQueue(LinkedDeque<BaseOperate> fixedDeque) {
        //设置工作队列最大容量,超过的部分将队列首位的元素删除,并释放操作类拥有的资源
        int MAX_QUEUE_SIZE = 50;
        // Removes head items while the size is 50 or more. Example: size 52 runs for 52, 51 and
        // 50, releasing three heads and leaving 49, so the add that follows in offerTo brings the
        // queue to 50.
        for (int currentSize = fixedDeque.size(); currentSize > MAX_QUEUE_SIZE - 1; currentSize--) {
            BaseOperate operate = fixedDeque.peekFirst();
            stopHead(fixedDeque);
            Logger.log("_WorkDequeManager", "fixedDeque.pollFirst()");
        }
    }

    /**
     * 清空两个队列,并释放队列里的操作携带的资源
     */
    public void clearAll() {
        int readySize = readyQueue.size();
        if (readySize > 0) {
            for (int i = 0; i < readySize; i++) {
                stopHead(readyQueue);
            }
        }
        readyQueue.clear();

        int pendingSize = pendingQueue.size();
        if (pendingSize > 0) {
            for (int i = 0; i < pendingSize; i++) {
                stopHead(pendingQueue);
            }
        }
        pendingQueue.clear();
        // Pending is empty now, so the tag bookkeeping is reset to match.
        taggedOps.clear();
        taggedCount = 0;
    }

    /**
     * 先裁剪队列长度,再将操作加入队列尾部;带标签的操作会被计数
     *
     * @param operate    初始操作
     * @param fixedQueue 规定长度工作队列
     */
    public final void offerTo(BaseOperate operate,
                         LinkedDeque<BaseOperate> fixedQueue, String stopTag) {
        // 队列优化
        trimQueue(fixedQueue);
        // 添加
        if (TextUtils.isEmpty(stopTag)) {
            fixedQueue.addLast(operate);
        } else {
            // taggedCount and taggedOps grow together, so untag can later undo both.
            taggedCount++;
            taggedOps.add(operate);
            fixedQueue.addLastTagged(operate, stopTag);
        }
    }

    public BaseOperate pollReady() {
        if (readyQueue.size() > 0) {
            // Takes the tail, the most recently added ready operation, and requeues it untagged at
            // pending's tail.
            BaseOperate operate = readyQueue.pollLast();
            offerTo(operate, pendingQueue, null);
            return operate;
        }
        return null;
    }

    public int readyCount() {
        return readyQueue.size();
    }

    public BaseOperate pollPending() {
        if (pendingQueue.size() > 0) {
            BaseOperate operate = pendingQueue.pollLast();
            // Untagged before the move because readyQueue items are never counted as tagged.
            untag(operate);
            offerTo(operate, readyQueue, null);
            return operate;
        }
        return null;
    }

    public int pendingCount() {
        // Example: 5 pending operations with 2 tagged gives 3.
        return pendingQueue.size() - taggedCount;
    }

    public final void stopHead(LinkedDeque<BaseOperate> queue) {
        BaseOperate ope = queue.pollFirst();
        if (ope != null) {
            // A reference comparison decides whether tag bookkeeping applies; only pendingQueue
            // holds tagged operations.
            if (queue == pendingQueue) {
                untag(ope);
            }
            ope.releaseStoryboards();
        }
    }

    /**
     * Moves the newest pending operation into readyQueue through pollPending and ignores the
     * returned operation.
     */
    public void dropPending() {
        pollPending();
    }

    public void dropReady() {
        pollReady();
    }
}
