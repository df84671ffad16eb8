/*
 * Abstract task contract: subclasses handle download events and block on a given semaphore,
 * interruptibly.
 */
package app.download.task;

import app.download.values.DownloadEvent;

import java.util.concurrent.Semaphore;

public abstract class ThreadTask {
    public abstract void dispatch(DownloadEvent event);

    public abstract void await(Semaphore semaphore) throws InterruptedException;
}
