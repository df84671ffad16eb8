/*
 * Replaces the default uncaught-exception handler with a singleton that prints the stack trace,
 * finishes the activities tracked by ActivityStack, and then kills the process.
 */
package app.country;

import app.base.ActivityStack;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static volatile CrashHandler instance;

    public static void killApp() {
        flushLogs();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void flushLogs() {
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Double-checked locking on the volatile field creates the singleton once, even under
     * concurrent calls.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    public void register() {
        try {
            Thread.getDefaultUncaughtExceptionHandler();
            // Installs the static instance field, so getInstance must have run before register.
            Thread.setDefaultUncaughtExceptionHandler(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.getMessage();
        e.printStackTrace();
        // Finishing the activities before killProcess lets them close before the process ends.
        CrashHandler.killApp();
    }
}
