/*
 * Rewrites a throwable's message in place by reflection, appending the lifecycle trail and then
 * the given text. findField walks up from the runtime class to locate the message field.
 */
package app.crash;

import android.text.TextUtils;

import java.lang.reflect.Field;

public class ThrowableUtils {
	/**
	 * 为Throwable的detailMessage在后面附上我们自己的信息
	 *
	 * @param throwable throwable
	 * @param append    append
	 * @return Throwable
	 */
	public static Throwable appendMessage(Throwable throwable, String append) {
		// Any failure during the reflective read or write is swallowed, and the same throwable
		// object is returned.
		try {

			Field detailMessage = findField(throwable, "detailMessage");
			if (detailMessage == null) {
				return throwable;
			}
			detailMessage.setAccessible(true);

			String originalMessage = (String) detailMessage.get(throwable);

			// 插入Activity生命周期日志
			MessageQueue queue = ActivityLogger.messageLog;
			if (queue != null && queue.size() > 0) {
				originalMessage = originalMessage + queue.toString();
			}

			// 要插入的信息
			if (!TextUtils.isEmpty(append)) {
				originalMessage = originalMessage + append;
			}

			// For example, message "boom", trail "{A-onResume->}" and text "x" are stored back as
			// "boom{A-onResume->}x".
			detailMessage.set(throwable, originalMessage);
		} catch (Exception ignore) {

		}
		return throwable;
	}

	public static Field findField(Object instance, String name) {
		Class<?> clazz = instance.getClass();
		// Stops before Object and returns null if no class in the chain declares the name.
		while (clazz != Object.class) {
			try {
				return clazz.getDeclaredField(name);
			} catch (Exception ignore) {
			}
			clazz = clazz.getSuperclass();
		}
		return null;
	}
}
