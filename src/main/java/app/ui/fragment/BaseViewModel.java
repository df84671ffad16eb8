package app.ui.fragment;

import com.welvilio.veffecto.base.view.TipBean;

import d.o.b0;

import app.base.usecase.BaseFrameSource;
import app.base.usecase.CommonUseCase;
import app.base.usecase.CommonUseCaseImpl;

import g.a.l_2;
import g.a.y.b;

import j.m_2;
import j.s.c.f_2;
import j.s.c.i_2;

/**
 * Loading, tip and event streams all come from the use case. On teardown it disposes its own
 * subscriptions and, when it is also a BaseFrameSource, destroys that source.
 */
public class BaseViewModel extends b0 implements CommonUseCase {

    public final CommonUseCase commonUseCase;

    public final b disposables;

    public final b getDisposables() {
        return disposables;
    }

    // Default-argument constructor: bit 0 of mask selects the default use case
    public BaseViewModel(CommonUseCase commonUseCase, int mask, f_2 marker) {
        // A set bit 0 replaces even a non-null use case, e.g. mask 3 also yields a new
        // CommonUseCaseImpl.
        this((mask & 1) != 0 ? new CommonUseCaseImpl() : commonUseCase);
    }

    public BaseViewModel(CommonUseCase commonUseCase) {
        i_2.g(commonUseCase, "commonUseCase");
        this.commonUseCase = commonUseCase;
        this.disposables = new b();
    }

    public BaseViewModel() {
        // Mask 1 swaps the null for a new CommonUseCaseImpl, so this constructor never stores
        // null.
        this(null, 1, null);
    }

    @Override
    public void T0() {
        super.T0();
        disposables.dispose();
        // The frame source is destroyed only after this model's subscriptions are disposed.
        if (this instanceof BaseFrameSource) {
            ((BaseFrameSource) this).destroy();
        }
    }

    @Override
    public l_2<m_2> getEventFlow() {
        return commonUseCase.getEventFlow();
    }

    @Override
    public l_2<TipBean> getTipFlow() {
        return commonUseCase.getTipFlow();
    }

    @Override
    public void setLoading(boolean loading) {
        commonUseCase.setLoading(loading);
    }

    @Override
    public l_2<Boolean> getLoadingFlow() {
        return commonUseCase.getLoadingFlow();
    }
}
