package app.placeholder;

import app.base.SharedInstance;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public interface PlaceHolderSource {

    Observable<SharedInstance> observeItems();

    /**
     * Returns the subject type, so callers can push counts as well as read them.
     */
    BehaviorSubject<Integer> observeCount();

    void reset();
}
