/*
 * Holds listeners on a copy-on-write list, so iteration sees a snapshot while register, unRegister
 * and unRegisterAll lock the list's own monitor.
 */
package com.dordeno.mobile.engine.project.player;

import androidx.annotation.Keep;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Player callback set
 *
 */
@Keep
public class Output<T> extends CopyOnWriteArrayList<T> {
    /**
     * The contains check and the add share the monitor, so a listener is stored once and onAdd,
     * empty here, runs only for a new entry.
     */
    public void register(T t) {
        synchronized (this) {
            if (!contains(t)) {
                add(t);
                onAdd(t);
            }
        }
    }

    public void unRegister(T t) {
        synchronized (this) {
            remove(t);
        }
    }

    public void unRegisterAll() {
        synchronized (this) {
            clear();
        }
    }

    public void onAdd(T listener) {

    }
}
