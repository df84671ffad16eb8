/*
 * Loads and shows the ad for place 2 on the use case's scope, and reports the outcome through a
 * publish subject that observeAgreement hands out. showAgreement launches doShowRewardAd, which
 * shows a loading flag during the load and stops silently if the load fails. Otherwise it emits
 * true once showAd returns, or false if showAd throws.
 */
package app.ad.reward.domain

import androidx.fragment.app.FragmentActivity
import app.lifecycle.BaseUseCase
import app.lifecycle.CommonUseCase
import app.theme.ServiceLocator
import com.dordeno.jallarix.base.bean.common.LoadState
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardUseCaseImpl(private val commonUseCase: CommonUseCase) : BaseUseCase(), AgreementUseCase {
    private val agreementStatus = BehaviorSubject.createDefault<LoadState>(LoadState.None)
    private val rewardSubject = PublishSubject.create<Boolean>()
    override fun showAgreement(act: FragmentActivity) {
        scope.launch {
            doShowRewardAd(act)
        }
    }

    suspend fun doShowRewardAd(activity: FragmentActivity) {
        commonUseCase.setLoading(true)
        var loaded = false
        try {
            ServiceLocator.getAdService().loadAd(2)
            loaded = true
        } catch (_: Exception) {
            // On a load failure this waits 500 ms before clearing the loading flag, and no result
            // is emitted for this case.
            delay(500)
        }
        commonUseCase.setLoading(false)
        if (!loaded) {
            return
        }
        try {
            ServiceLocator.getAdService().showAd(activity, 2)
            rewardSubject.onNext(true)
        } catch (e: Exception) {
            e.printStackTrace()
            rewardSubject.onNext(false)
        }

    }

    /**
     * Because this is a PublishSubject, subscribers only see results emitted after they subscribe.
     */
    override fun observeAgreement(): PublishSubject<Boolean> {
        return rewardSubject
    }
}
