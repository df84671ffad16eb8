/*
 * Keeps a static list of EventListener objects and broadcasts each event to a snapshot copy of
 * that list, so a callback that adds a listener does not disturb the loop in progress. Each notify
 * method skips null entries and invokes the same callback on every other listener in insertion
 * order.
 */
package app.events;

import app.product.common.data.source.DataResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件总线管理类，管理 EventListener 事件监听器列表，并支持分发事件给所有监听者。
 */
public class EventHub {

    // 存储所有注册的事件监听器
    public static final List<EventListener> listeners = new ArrayList<>();

    /**
     * 添加事件监听器到列表中，防止重复添加
     * @param listener 事件监听器
     */
    public static void addListener(EventListener listener) {
        // Null is ignored; contains compares with equals, so a listener equal to one already
        // registered is not added a second time.
        if (listener == null) return;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 获取一份事件监听器列表的副本，防止并发修改引发异常
     * @return 监听器列表副本
     */
    public static List<EventListener> getListeners() {
        // A shallow copy: only the list is new, and the listener objects are shared with the live
        // list.
        return new ArrayList<>(listeners);
    }

    /**
     * 通知所有监听者 onReady
     */
    public static void notifyReady() {
        for (EventListener listener : getListeners()) {
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    /**
     * 通知所有监听者 onStop
     */
    public static void notifyStop() {
        for (EventListener listener : getListeners()) {
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    /**
     * 通知所有监听者结果
     * @param result 数据结果对象（携带code、状态、消息）
     */
    public static void notifyResult(DataResult result) {
        for (EventListener listener : getListeners()) {
            if (listener != null) {
                // result is dereferenced only when at least one non-null listener exists, and its
                // three fields are read again for each listener.
                listener.onResult(result.getCode(), result.isSuccess(), result.getMessage());
            }
        }
    }

    /**
     * 通知所有监听者详细事件（包括code、成功、消息和详情）
     * @param code    结果码
     * @param success 是否成功
     * @param msg     提示信息
     * @param detail  详情内容
     */
    public static void notifyDetail(int code, boolean success, String msg, String detail) {
        for (EventListener listener : getListeners()) {
            if (listener != null) {
                listener.onDetail(code, success, msg, detail);
            }
        }
    }
}
