/*
 * Contract to mark when initialization starts and ends, and to observe when it completes.
 */
package e.i.a.b.v.init;

import io.reactivex.Observable;

import kotlin.Unit;

public interface InitService {
    Observable<Unit> getObservable();

    boolean isInitialized();

    void finishInit();

    void startInit();
}
