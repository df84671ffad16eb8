package app.lifecycle;

import com.welvilio.veffecto.base.view.TipBean;

import g.a.l_2;

import j.Unit;

/**
 * Shared UI state: tip, loading and dismiss streams, with loading pushed through setLoading.
 */
public interface CommonUseCase {


    /**
     * show/dismiss global tip
     * */
    l_2<TipBean> observeTip();


    /**
     * show/dismiss global loading
     * */
    void setLoading(boolean loading);

    l_2<Boolean> observeLoading();

    l_2<Unit> observeDismiss();
}
