/*
 * Lazily creates one shared background-priority HandlerThread and returns it from a synchronized
 * getter, so concurrent first calls still start only one thread. The nested thread class makes
 * start idempotent and turns interrupt, quit and quitSafely into no-ops, so nothing sharing its
 * Looper can end it.
 */
package app.effect.helper;

import android.os.HandlerThread;
import android.os.Process;

public class CommonThreadHolder {
    /**
     * Public and stays null until the first getCommonThread call, so direct reads may see null.
     */
    public static HandlerThread commonThread;
    public synchronized static HandlerThread getCommonThread(){
        if ( commonThread == null ){
            commonThread = new CommonThread("CommonHandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            commonThread.start();
        }
        return commonThread;
    }

    /**
     * 只能启动一次，不能手动停止
     */
    public static class CommonThread extends HandlerThread {
        public boolean started = false;
        public CommonThread(String name, int priority) {
            super(name, priority);
        }
        @Override
        public synchronized void start() {
            // A second start returns here instead of reaching Thread.start, which would throw
            // IllegalThreadStateException.
            if ( started ) return;
            super.start();
            started = true;
        }

        @Override
        public void interrupt() {

        }

        @Override
        public boolean quit() {
            return false;
        }

        @Override
        public boolean quitSafely() {
            return false;
        }
    }
}
