/*
 * Adds random delays to RxJava chains built in debug builds, so that slow threading can be tested.
 * The init block wraps the global Single and Observable assembly hooks, keeping any hook that was
 * already installed and running it first. Each assembled operator then goes through
 * applyDelayRules. Its two rules, switched by the developer flags "subDelay" and "signalDelay",
 * only touch subscribeOn and observeOn operators that use the shared Schedulers.io() instance.
 */
package app.ads.service

import app.debug.DebugFlags
import app.theme.ReservedService
import com.welvilio.veffecto.base.service.common.DevelopService
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit
import kotlin.random.Random

@ServiceAnno(ReservedService::class)
class DelayInjector : ReservedService {

    /**
     * Resolved once at construction; the !! fails construction if no DevelopService is registered.
     */
    private val developService = ServiceManager.get(DevelopService::class.java)!!

    /**
     * Runs for every Single assembled while installed, so the earlier hook's result, not the raw
     * operator, is what the delay rules inspect.
     */
    private val singleHook = Function<Single<*>, Single<*>> { single ->
        var target = single
        previousSingleHook?.let {
            target = it.apply(target)!!
        }

        applyDelayRules(target) as Single<*>
    }

    private val observableHook = Function<Observable<*>, Observable<*>> { observable ->
        var target = observable
        previousObservableHook?.let {
            target = it.apply(target)!!
        }

        applyDelayRules(target) as Observable<*>
    }

    /**
     * Each rule is read from DevelopService on every call, so toggling a flag affects only chains
     * assembled afterwards. Reflection failures are swallowed, and the operator is then returned
     * unchanged.
     */
    fun applyDelayRules(source: Any): Any {
        var sourceTarget = source
        try {
            if (developService.contains("subDelay")) {
                // Exact class match: subclasses of these operators are not rewritten.
                if (sourceTarget::class.java == SingleSubscribeOn::class.java || sourceTarget::class.java == ObservableSubscribeOn::class.java) {
                    val schedulerField = sourceTarget::class.java.getDeclaredField("scheduler").also {
                        it.isAccessible = true
                    }
                    val scheduler = schedulerField[sourceTarget] as Scheduler

                    // Reference equality with the io scheduler; other schedulers, including other
                    // io-like ones, are left alone.
                    if (scheduler == Schedulers.io()) {
                        var sourceField: Field? = null
                        when {
                            sourceTarget is SingleSubscribeOn<*> -> {
                                sourceField =
                                    (source::class.java).getDeclaredField("source").also {
                                        it.isAccessible = true
                                    }
                            }
                            // For the observable operator the field is looked up on its
                            // superclass.
                            sourceTarget is ObservableSubscribeOn<*> -> {
                                // The upstream field is declared on the superclass
                                sourceField =
                                    (Class.forName("io.reactivex.internal.operators.observable.AbstractObservableWithUpstream")).getDeclaredField("source")
                                        .also {
                                            it.isAccessible = true
                                        }
                            }
                            else -> throw RuntimeException("UnKnow Type")
                        }
                        var upstream = sourceField.get(sourceTarget)
                        val delaySource = when (upstream) {
                            is SingleSource<*> -> SingleDelaySource(upstream as SingleSource<Any>)
                            is ObservableSource<*> -> MaybeDelaySource(upstream as ObservableSource<Any>)
                            else -> null
                        }
                        // The wrapper is swapped into the operator in place, so the operator
                        // object returned stays the same but now sleeps before subscribing
                        // upstream on the io thread.
                        sourceField.set(sourceTarget, delaySource ?: upstream)
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Uses sourceTarget, which is still the original operator because the first rule never
        // reassigns it.
        try {
            if (developService.contains("signalDelay")) {
                if (sourceTarget::class.java == SingleObserveOn::class.java || sourceTarget::class.java == ObservableObserveOn::class.java) {
                    val schedulerField = sourceTarget::class.java.getDeclaredField("scheduler").also {
                        it.isAccessible = true
                    }
                    val scheduler = schedulerField[sourceTarget] as Scheduler

                    if (scheduler == Schedulers.io()) {
                        // Random.nextLong(2, 5) yields 2, 3 or 4 seconds. The delay operator
                        // created here passes through this hook again but matches neither class
                        // check.
                        sourceTarget = when (sourceTarget) {
                            is SingleObserveOn<*> -> {
                                sourceTarget.delay(Random.nextLong(2, 5), TimeUnit.SECONDS)
                            }
                            is ObservableObserveOn<*> -> {
                                sourceTarget.delay(Random.nextLong(2, 5), TimeUnit.SECONDS)
                            }
                            else -> return sourceTarget
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        return sourceTarget
    }

    class SingleDelaySource<T>(
        private val upstream: SingleSource<T>
    ) : SingleSource<T> {

        /**
         * Sleeps 500 to 1999 ms on the subscribing thread, then subscribes upstream; an
         * interrupted sleep just skips the remaining wait.
         */
        override fun subscribe(observer: SingleObserver<in T>) {
            try {
                Thread.sleep(Random.nextLong(500, 2000))
            } catch (e: Exception) {
            }
            upstream.subscribe(observer)
        }

    }

    class MaybeDelaySource<T>(
        private val upstream: ObservableSource<T>
    ) : ObservableSource<T> {

        override fun subscribe(observer: Observer<in T>) {
            try {
                Thread.sleep(Random.nextLong(500, 2000))
            } catch (e: Exception) {
            }
            upstream.subscribe(observer)
        }

    }

    /**
     * Set in init only when another hook was already installed; a null value means the hooks skip
     * straight to the delay rules.
     */
    private var previousSingleHook: Function<in Single<*>, out Single<*>>? = null
    private var previousObservableHook: Function<in Observable<*>, out Observable<*>>? = null

    init {
        // Nothing is installed in release builds or after RxJavaPlugins is locked down. The
        // identity checks avoid wrapping this instance's own hook twice.
        if (DebugFlags.instance.isDebug && !RxJavaPlugins.isLockdown()) {
            val singleAssembly = RxJavaPlugins.getOnSingleAssembly()
            val observableAssembly = RxJavaPlugins.getOnObservableAssembly()

            if (singleHook !== singleAssembly) {
                previousSingleHook = singleAssembly
                RxJavaPlugins.setOnSingleAssembly(singleHook)
            }
            if (observableHook !== observableAssembly) {
                previousObservableHook = observableAssembly
                RxJavaPlugins.setOnObservableAssembly(observableHook)
            }
        }
    }


}
