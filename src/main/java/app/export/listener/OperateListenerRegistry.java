/*
 * Keeps OperateListener objects and hands each BaseOperate passed to notifyOperate to all of them,
 * in order of registration.
 */
package app.export.listener;

import com.dordeno.mobile.engine.work.BaseOperate;

import java.util.concurrent.CopyOnWriteArrayList;

public class OperateListenerRegistry {

    /**
     * Copy-on-write, so a notification loops over a snapshot; listeners added or removed during it
     * take effect from the next call.
     */
    public CopyOnWriteArrayList<OperateListener> listeners = new CopyOnWriteArrayList<>();

    public <T extends OperateListener> void addListener(T l) {
        // A listener equal to one already present is not added again.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void notifyOperate(BaseOperate operate) {
        for (OperateListener l : listeners) {
            l.onOperate(operate);
        }
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    public boolean removeListener(OperateListener mListener) {
        return listeners.remove(mListener);
    }
}
