/*
 * Entry point that wires the crash pieces together. init installs CrashHandler with the
 * interceptor and registers an ActivityLogger so lifecycle events are recorded. setMessageProvider
 * may only be called after init has installed the handler.
 */
package app.crash;

import android.app.Application;

/**
 * 这个SDK提供两个功能：
 * 1. 通过CrashInterceptor回调拦截Crash
 * 2. 在Crash信息中附加最近的Activity生命周期日志和自定义信息
 */
public class CrashSDK {
	public static CrashSDK instance;

	public static CrashSDK getInstance() {
		if (instance == null) {
			synchronized (CrashSDK.class) {
				if (instance == null) {
					instance = new CrashSDK();
				}
			}
		}
		return instance;
	}

	/**
	 * 推荐Application中直接使用
	 *
	 * @param application application
	 * @param interceptor interceptor
	 */
	public void init(final Application application, CrashInterceptor interceptor) {
		CrashHandler.getInstance().init(interceptor);

        // Without an application the handler still works, but no lifecycle trail is recorded. Each
        // call with an application registers a new logger that writes into the same static queue.
        if (application != null) {
            ActivityLogger logger = new ActivityLogger();
            application.registerActivityLifecycleCallbacks(logger);
        }
	}

	/**
	 * 设置一个额外信息提供者。SDK会在Crash的时候调用它获取extra信息，并附加到异常信息中。
	 *
	 * @param provider provider
	 */
	public void setMessageProvider(CrashMessageProvider provider) {
		if (!CrashHandler.getInstance().isInitialized()) {
			throw new IllegalStateException("VivaCrashSDK need call init() before call this method.");
		}

		CrashHandler.getInstance().setMessageProvider(provider);
	}

	/**
	 * 为Throwable附加信息（包括Activity生命周期日志），返回同一个Throwable
	 *
	 * @param e       e
	 * @param message message
	 * @return e
	 */
	public static Throwable attachMessage(Throwable e, String message) {
		return ThrowableUtils.appendMessage(e, message);
	}
}
