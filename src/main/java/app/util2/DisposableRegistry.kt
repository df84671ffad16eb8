package app.util2

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Subscriptions that live as long as the application (services, app-wide subjects): kept here, so no
 * screen disposes them.
 */
object DisposableRegistry {

    private val disposables = CompositeDisposable()

    @JvmStatic
    fun add(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    @JvmStatic
    fun register(disposable: Disposable): Disposable = add(disposable)

    /** Forwards every item and error of [source] to [target]; the subscription is kept here and returned. */
    @JvmStatic
    fun <T : Any> bind(target: Observer<in T>, source: Observable<out T>): Disposable =
        add(source.subscribe({ target.onNext(it) }, { target.onError(it) }))
}

fun Disposable.registerToDisposableRegistry(): Disposable = DisposableRegistry.add(this)
