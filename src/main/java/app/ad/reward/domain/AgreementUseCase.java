/*
 * Contract for showing an agreement from a FragmentActivity and observing a Boolean stream about
 * it.
 */
package app.ad.reward.domain;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.BaseFrameSource;

import io.reactivex.Observable;

public interface AgreementUseCase extends BaseFrameSource {

    void showAgreement(FragmentActivity activity);
    Observable<Boolean> observeAgreement();
}
