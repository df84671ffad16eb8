package app.crash;

/**
 * Called on the thread that crashed. A null or empty result adds nothing, but the lifecycle log is
 * still appended.
 */
public interface CrashMessageProvider {
	/**
	 * 给Throwable附上自定义信息
	 * @param ex ex
	 * @return String型的自定义信息
	 */
	String provide(Throwable ex);
}
