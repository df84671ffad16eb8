package app.ui.fragment;

import com.welvilio.veffecto.base.view.TipBean;

import androidx.lifecycle.ViewModel;

import app.lifecycle.BaseFrameSource;
import app.lifecycle.CommonUseCase;
import app.lifecycle.UiContractImpl;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loading, tip and event streams all come from the use case. On teardown it disposes its own
 * subscriptions and, when it is also a BaseFrameSource, destroys that source.
 */
public class BaseViewModel extends ViewModel implements CommonUseCase {

    public final CommonUseCase commonUseCase;

    public final CompositeDisposable disposables;

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    // Default-argument constructor: bit 0 of mask selects the default use case
    public BaseViewModel(CommonUseCase commonUseCase, int mask, DefaultConstructorMarker marker) {
        // A set bit 0 replaces even a non-null use case, e.g. mask 3 also yields a new
        // UiContractImpl.
        this((mask & 1) != 0 ? new UiContractImpl() : commonUseCase);
    }

    public BaseViewModel(CommonUseCase commonUseCase) {
        Intrinsics.checkNotNullParameter(commonUseCase, "commonUseCase");
        this.commonUseCase = commonUseCase;
        this.disposables = new CompositeDisposable();
    }

    public BaseViewModel() {
        // Mask 1 swaps the null for a new UiContractImpl, so this constructor never stores
        // null.
        this(null, 1, null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
        // The frame source is destroyed only after this model's subscriptions are disposed.
        if (this instanceof BaseFrameSource) {
            ((BaseFrameSource) this).destroy();
        }
    }

    @Override
    public Observable<Unit> observeDismiss() {
        return commonUseCase.observeDismiss();
    }

    @Override
    public Observable<TipBean> observeTip() {
        return commonUseCase.observeTip();
    }

    @Override
    public void setLoading(boolean loading) {
        commonUseCase.setLoading(loading);
    }

    @Override
    public Observable<Boolean> observeLoading() {
        return commonUseCase.observeLoading();
    }
}
