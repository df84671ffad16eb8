package app.placeholder;

import app.base.SharedInstance;

import g.a.Observable;
import g.a.i0.BehaviorSubject;

public interface PlaceHolderSource {

    Observable<SharedInstance> observeItems();

    /**
     * Returns the subject type, so callers can push counts as well as read them.
     */
    BehaviorSubject<Integer> observeCount();

    void reset();
}
