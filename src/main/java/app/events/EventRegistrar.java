/*
 * register leaves EventHub unchanged; listeners reach EventHub only through EventHub.addListener.
 */
package app.events;

/**
 * 事件监听器（EventListener）的注册入口，当前为空实现。
 */
public final class EventRegistrar {
    public static void register(EventListener eventListener) {
    }
}
