package app.flags;

import io.reactivex.Observable;

/**
 * The flag is read only through streams; setFlag is its only setter.
 */
public interface AppFlagStore {
    Observable<Boolean> observeFlag();

    void setFlag(boolean value);

    Observable<Boolean> observeEnabled();

    void clearAll();

    void reset();
}
