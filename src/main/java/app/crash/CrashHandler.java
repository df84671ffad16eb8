/*
 * Process-wide uncaught-exception handler kept as a lazy singleton. init saves the previous
 * default handler and installs this one. On a crash the interceptor may consume it; otherwise the
 * optional message provider's text is appended, and the saved handler receives the same thread and
 * throwable.
 */
package app.crash;

/**
 * 实现Thread.UncaughtExceptionHandler接口，捕获未处理的Crash。
 * Crash可由CrashInterceptor拦截；未被拦截时附加信息后交给原来的默认handler处理。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public CrashMessageProvider messageProvider;
	public CrashInterceptor interceptor;
	public boolean initialized;
	public static CrashHandler instance;
	public Thread.UncaughtExceptionHandler defaultHandler;

	public synchronized static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void init(CrashInterceptor interceptor) {
		// Only the first call takes effect, so an interceptor passed later is ignored. If
		// installing throws, the flag is reset so init can run again.
		if (!initialized) {
			initialized = true;

			this.interceptor = interceptor;
			try {
				defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
				Thread.setDefaultUncaughtExceptionHandler(this);
			} catch (Exception e) {
				String errorMsg = "Exception e = " + e.getMessage();
				initialized = false;
				e.printStackTrace();
			}
		}
	}

	public void setMessageProvider(CrashMessageProvider provider) {
		this.messageProvider = provider;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		if (interceptor != null && interceptor.intercept(t, e)) {
			return;
		}

		if (this.messageProvider != null) {
			e = ThrowableUtils.appendMessage(e, messageProvider.provide(e));
		}

		defaultHandler.uncaughtException(t, e);
	}

}
