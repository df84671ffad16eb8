/*
 * Sends an int result to every registered callback; the copy-on-write list iterates over a
 * snapshot, so callbacks added or removed during a notification do not affect it.
 */
package app.report;

import common.callback.IntCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerHub {

    public CopyOnWriteArrayList<IntCallback> callbacks = new CopyOnWriteArrayList<>();


    public void notifyResult(int type) {
        for (IntCallback callback : callbacks) {
            callback.onValue(type);
        }
    }

}
