package app.lifecycle;

import com.welvilio.veffecto.base.view.TipBean;

import g.a.i0.BehaviorSubject;
import g.a.l_2;

import j.Unit;

public final class UiContractImpl implements CommonUseCase{

    /**
     * Defaults to false so subscribers always get a current loading state.
     */
    public final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    /**
     * No default: subscribers get nothing until the first tip, then the latest one.
     */
    public final BehaviorSubject<TipBean> tipSubject = BehaviorSubject.create();
    public final BehaviorSubject<Unit> dismissSubject = BehaviorSubject.create();

    @Override
    public l_2<Unit> observeDismiss() {
        return dismissSubject;
    }

    @Override
    public l_2<TipBean> observeTip() {
        return tipSubject;
    }

    @Override
    public void setLoading(boolean loading) {
        loadingSubject.onNext(loading);
    }

    @Override
    public l_2<Boolean> observeLoading() {
        return loadingSubject;
    }
}
