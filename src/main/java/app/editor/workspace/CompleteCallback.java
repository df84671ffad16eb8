/*
 * Completion hook whose default onComplete passes itself to a static helper that does nothing.
 */
package app.editor.workspace;

public interface CompleteCallback {
    default void onComplete() {
        CallbackUtil.notifyComplete(this);
    }

    final class CallbackUtil {
        // 默认为空实现
        public static void notifyComplete(CompleteCallback callback) {
        }
    }
}
