/*
 * Backs each CommonUseCase stream with a BehaviorSubject, so a new subscriber at once receives the
 * latest value. Only loading has a setter here; tips and dismiss events are pushed straight
 * through the public subjects.
 */
package app.lifecycle;

import com.welvilio.veffecto.base.view.TipBean;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import kotlin.Unit;

public final class UiContractImpl implements CommonUseCase{

    /**
     * Starts at FALSE so loading observers get a value at once, while tip and dismiss observers
     * get nothing until the first emission.
     */
    public final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    public final BehaviorSubject<TipBean> tipSubject = BehaviorSubject.create();
    public final BehaviorSubject<Unit> dismissSubject = BehaviorSubject.create();

    @Override
    public Observable<Unit> observeDismiss() {
        return dismissSubject;
    }

    @Override
    public Observable<TipBean> observeTip() {
        return tipSubject;
    }

    @Override
    public void setLoading(boolean loading) {
        loadingSubject.onNext(loading);
    }

    @Override
    public Observable<Boolean> observeLoading() {
        return loadingSubject;
    }
}
