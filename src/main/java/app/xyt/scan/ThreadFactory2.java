package app.xyt.scan;

import java.util.concurrent.ThreadFactory;

/** Names the single worker thread that template installs and font scans run on. */
public class ThreadFactory2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "xyt-worker");
        thread.setDaemon(true);
        return thread;
    }
}
