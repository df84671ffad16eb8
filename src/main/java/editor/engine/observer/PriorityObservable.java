/*
 * Keeps Android Observable's observer list sorted by descending priority. Duplicate registrations
 * and unregistrations of absent observers are ignored, where the base class would throw.
 */
package editor.engine.observer;

import android.database.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PriorityObservable<T extends PriorityItem> extends Observable<T> {
    public final boolean hasObserver(T t) {
        return this.mObservers.contains(t);
    }

    public ArrayList<T> getObservers(){
        return mObservers;
    }

    @Override
    public void registerObserver(T t) {
        if (!hasObserver(t)) {
            super.registerObserver(t);
        }
        // highest priority first
        Collections.sort(this.mObservers, new Comparator<T>() {
            @Override
            public int compare(T t1, T t2) {
                return t2.getPriority() - t1.getPriority();
            }
        });
    }

    @Override
    public void unregisterObserver(T t) {
        if (hasObserver(t)) {
            super.unregisterObserver(t);
        }
    }
}
