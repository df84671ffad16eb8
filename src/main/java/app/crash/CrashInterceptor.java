package app.crash;

/**
 * 供外部拦截Crash的回调接口。
  */
public interface CrashInterceptor {
	/**
	 * 拦截Crash，自行处理Crash
	 *
	 * @param t t
	 * @param e e
	 * @return 如果返回true，表示拦截Crash，不会交由默认handler处理，整个Crash非常安静，可能造成程序死掉；反之则会交由默认handler处理
	 */
	boolean intercept(Thread t, Throwable e);
}
