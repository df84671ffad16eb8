package app.notify;

import app.base.SharedInstance;

import io.reactivex.Observable;

/**
 * Exposes change notifications for placeholder shared instances.
 */
public interface PlaceHolderNotifier {

    Observable<SharedInstance> observeChanges();

    /**
     * Takes no payload; the implementation chooses the emitted value.
     */
    void notifyChanged();
}
