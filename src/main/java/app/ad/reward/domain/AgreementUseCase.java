package app.ad.reward.domain;

import androidx.fragment.app.FragmentActivity;

import app.base.usecase.BaseFrameSource;

import g.a.l_2;

/**
 * Contract for showing the agreement and observing its Boolean state.
 */
public interface AgreementUseCase extends BaseFrameSource {

    void showAgreement(FragmentActivity activity);
    l_2<Boolean> observeAgreement();
}
