package app.refresh;

import app.base.SharedInstance;

import io.reactivex.Observable;

/**
 * setEnabled takes a plain flag; holders arrive as SharedInstance values.
 */
public interface PlaceHolderController {
    void dismiss();

    Observable<SharedInstance> observeHolders();

    void setEnabled(boolean enabled);
}
