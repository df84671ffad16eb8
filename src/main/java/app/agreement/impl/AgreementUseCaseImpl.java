/*
 * View model that forwards every agreement call to a wrapped AgreementUseCase. By default it
 * builds one UiContractImpl and gives that instance both to the base view model and to a
 * RewardUseCaseImpl, which becomes the delegate. The delegate is destroyed when the view model is
 * cleared or when destroy is called.
 */
package app.agreement.impl;

import androidx.fragment.app.FragmentActivity;

import app.ad.reward.domain.AgreementUseCase;
import app.ad.reward.domain.RewardUseCaseImpl;
import app.lifecycle.CommonUseCase;
import app.lifecycle.UiContractImpl;
import app.ui.fragment.BaseViewModel;

import io.reactivex.Observable;

public final class AgreementUseCaseImpl extends BaseViewModel implements AgreementUseCase {

    public final AgreementUseCase useCase;

    public AgreementUseCaseImpl() {
        this(new UiContractImpl());
    }

    // the default use case shares the given common use case
    private AgreementUseCaseImpl(CommonUseCase commonUseCase) {
        this(commonUseCase, new RewardUseCaseImpl(commonUseCase));
    }

    public AgreementUseCaseImpl(CommonUseCase commonUseCase, AgreementUseCase useCase) {
        super(commonUseCase);
        this.useCase = useCase;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Ties the delegate's teardown to the view model lifecycle, after the base class has done
        // its own clearing.
        useCase.destroy();
    }

    @Override
    public void showAgreement(FragmentActivity act) {
        useCase.showAgreement(act);
    }

    @Override
    public Observable<Boolean> observeAgreement() {
        return useCase.observeAgreement();
    }

    @Override
    public void destroy() {
        useCase.destroy();
    }
}
