/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

/**
 * Runs a session's work on an engine thread and reports to its listener from there. A caller
 * that starts an asynchronous load or save usually waits on a lock right after the call
 * returns, so the engine thread reports only once that caller waits (or after two seconds).
 */
public final class SessionReporter {
    private SessionReporter() {
    }

    public static void runAfterCallerWaits(final Runnable work) {
        final Thread caller = Thread.currentThread();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                long end = System.currentTimeMillis() + 2000;
                while (System.currentTimeMillis() < end) {
                    Thread.State s = caller.getState();
                    if (s == Thread.State.WAITING || s == Thread.State.TIMED_WAITING || s == Thread.State.TERMINATED) {
                        break;
                    }
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                work.run();
            }
        }, "QEngineSession");
        t.setDaemon(true);
        t.start();
    }

    public static int report(IQSessionStateListener listener, QSessionState state) {
        return listener == null ? 0 : listener.onSessionStatus(state);
    }
}
