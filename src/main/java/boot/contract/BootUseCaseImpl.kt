/*
 * Drives the boot screen: a timed counter publishes progress from 1 to 100 and then marks the ad
 * stage done, while a coroutine waits for app init and, when splash ads are on, for ad 1. Boot
 * completion fires once both stages have signalled, and callers observe progress and completion
 * through the two observe methods.
 */
package boot.contract

import app.theme.ServiceLocator
import app.lifecycle.BaseUseCase
import app.lifecycle.CommonUseCase
import app.debug.DebugFlags
import e.i.a.b.v.init.InitService
import com.dordeno.jallarix.common.UserBehaviorLog
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.Utils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class BootUseCaseImpl(commonUseCase: CommonUseCase) : BaseUseCase(), BootUseCase {

    private val appInitService = ServiceManager.requiredGet(InitService::class.java)

    private val adReady = PublishSubject.create<Unit>()

    private val initDone = PublishSubject.create<Unit>()

    private val progress = BehaviorSubject.createDefault<Int>(0)

    private val bootDone = PublishSubject.create<Unit>()

    init {
        // Looking the billing service up creates it, and creating it starts loading the
        // subscription state.
        ServiceLocator.getBillingService()

        val showAd = if (true) false else BootUseCase.flags.isSplashAdEnabled()

        // Counter duration: 5800 ms with ads, 1000 ms in debug with closeBootWait enabled,
        // otherwise 500 ms.
        val loadTime: Long = if (showAd) (
                if (
                    DebugFlags.instance.isDebug() && ServiceLocator
                        .getDevelopService().isEnabled("closeBootWait")
                ) 1000L else 5800L
                )
        else 500L

        // Subscribed before anything can emit, since a PublishSubject drops items that have no
        // observer; combineLatest fires only after both initDone and adReady have emitted.
        Observable
            .combineLatest(initDone, adReady, IgnoreUnitPair)
            .subscribeBy(onNext = { observeBootDone().onNext(Unit) })
            .addTo(disposables)

        // Emits 1 to 100 with no initial delay, one step every loadTime / 100 ms, so 500 ms gives
        // a step every 5 ms.
        Observable.intervalRange(
            1,
            100,
            0,
            loadTime / 100,
            TimeUnit.MILLISECONDS
        ).subscribeBy(
            onNext = { observeBootProgress().onNext(it.toInt()) },
            onComplete = { adReady.onNext(Unit) }
        ).addTo(disposables)

        scope.launch {
            // Started first so init runs alongside the ad wait.
            val initDeferred = async {
                waitInit()
            }

            if (showAd) {
                val isAdReady = async {
                    waitAdLoadInTimes()
                }.await()

                if (isAdReady) {

                    try {
                        // Failures are swallowed so boot still completes.
                        ServiceLocator.getAdService().loadAd(1)
                    } catch (e: Exception) {
                        if (DebugFlags.instance.isDebug()) {
                            e.printStackTrace()
                        }
                    }

                }
            }

            initDeferred.await()

            initDone.onNext(Unit)

            BootUseCase.flags.setSplashAdEnabled(false)

        }

    }

    /**
     * Starts at 0, so a new subscriber gets the latest progress value at once.
     */
    override fun observeBootProgress(): BehaviorSubject<Int> {
        return progress
    }

    override fun observeBootDone(): PublishSubject<Unit> {
        return bootDone
    }

    /**
     * Polls ad 1 every 100 ms on the main thread; reaching the 5800 ms limit throws, and the outer
     * catch returns false. Errors from isAdLoaded are ignored, so polling goes on.
     */
    suspend fun waitAdLoadInTimes(): Boolean {

        return try {

            val currentTime = "currenttime:${System.currentTimeMillis()}"

            withTimeout(5800) {

                withContext(Dispatchers.Main) {

                    while (isActive) {

                        delay(100)

                        try {
                            if (ServiceLocator.getAdService()
                                    .isAdLoaded(1)
                            ) break
                        } catch (e: Exception) {
                        }
                    }

                }
            }

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    /**
     * Waits for the init service's first item; an error or an empty stream is logged with the
     * unwrapped throwable's class and message, and the method still returns normally so boot
     * proceeds.
     */
    suspend fun waitInit() {
        try {
            appInitService.observable.firstOrError().ignoreElement().await()
        } catch (e: Exception) {
            try {
                UserBehaviorLog.onKVEvent("wait for init", HashMap<String, String?>().apply {
                    val printException = Utils.getRealThrowable(e)
                    put("error class", printException.javaClass.name)
                    put("msg", printException.message)
                })
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Discards both values; only the timing of the emission matters.
     */
    object IgnoreUnitPair : BiFunction<Unit, Unit, Unit> {
        override fun apply(t1: Unit, t2: Unit) {
        }
    }

}
