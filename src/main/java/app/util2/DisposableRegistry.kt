package app.util2

import android.app.Application
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

/**
 * Subscriptions that live as long as the app: held here so nothing collects them, disposed only
 * when the process ends.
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

    /** The target follows every item of the source, for the app's lifetime. */
    @JvmStatic
    fun <T : Any> bind(target: Subject<T>, source: Observable<out T>): Disposable =
        add(source.subscribe { target.onNext(it) })
}

fun Disposable.bind(): Disposable = DisposableRegistry.add(this)

fun Disposable.register(): Disposable = DisposableRegistry.add(this)

fun Disposable.registerToDisposableRegistry(): Disposable = DisposableRegistry.add(this)

fun Disposable.disposeOnExit(): Disposable = DisposableRegistry.add(this)

fun <T : Any> Single<T>.subscribeSingle(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {}
): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

fun String.md5(): String? = Md5Utils.md5(this)

fun getApplication(): Application = AppUtils.getApplication()
