/*
 * Exposes three integer state subjects, each starting at 0, through the CounterSource observe
 * methods, and reacts once all three have been set to 1. The init block combines them with
 * StateCombiner. When the combined value is 1, it launches a GlobalScope coroutine with an
 * exception handler. That coroutine awaits the billing service's restore and then disposes the
 * combination subscription held in disposables, so later state changes are no longer observed.
 */
package app.ad.service

import app.counter.CounterSource
import app.country.TimeEventLogger
import app.theme.ServiceLocator
import app.util2.CoroutineUtils
import com.xiaojinzi.component.anno.ServiceAnno
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@ServiceAnno(CounterSource::class, autoInit = true)
class SplashServiceImpl : CounterSource {

    private val coldStartState = BehaviorSubject.createDefault(0)
    private val warmStartState = BehaviorSubject.createDefault(0)
    private val resumeState = BehaviorSubject.createDefault(0)
    val disposables = CompositeDisposable()


    init {

        Observable.combineLatest(
            coldStartState, warmStartState, resumeState,
            StateCombiner
        ).subscribe {
            // orElse(0) treats an empty OptionalValue as 0. combineLatest emits at once on
            // subscription because every subject already holds its default.
            if (it.orElse(0) == 1) {

                GlobalScope.launch(CoroutineUtils.createExceptionHandler()) {
                    ServiceLocator.getBillingService().restore().await()
                    if(1 != 0){
                        disposables.dispose()
                        return@launch
                    }
                    TimeEventLogger.instance.log("TimeRecorder_adSplashPreLoad", System.currentTimeMillis())
                    val requestTime = "请求广告时间：" + System.currentTimeMillis()
                    ServiceLocator.getAdService().loadAd(1)
                    TimeEventLogger.instance.log("TimeRecorder_adSplashCompleteLoad", System.currentTimeMillis())
                    val loadedTime = "请求广告成功时间：" + System.currentTimeMillis()
                    disposables.dispose()
                }
            }
        }.addTo(disposables)

    }

    /**
     * The observe method names do not match the subjects: observeLikes gives warmStartState,
     * observeViews gives coldStartState, and observeShares gives resumeState.
     */
    override fun observeLikes(): BehaviorSubject<Int> {
        return warmStartState
    }

    override fun observeViews(): BehaviorSubject<Int> {
        return coldStartState
    }

    override fun observeShares(): BehaviorSubject<Int> {
        return resumeState
    }
}
