/*
 * Gives subclasses a main-thread coroutine scope and an RxJava disposable container. destroy
 * cancels the scope and disposes the container in one call, which stops work started through
 * either.
 */
package app.lifecycle;

import io.reactivex.disposables.CompositeDisposable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * 提供基础的api，异步操作等方法
 * */
public class BaseUseCase implements BaseFrameSource {

    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void destroy() {
        CoroutineScopeKt.cancel(scope, null);
        // A disposed CompositeDisposable disposes anything added later at once, so an instance is
        // not reusable after destroy.
        disposables.dispose();
    }

    /**
     * 基于kotlin协程的CoroutineScope
     * */
    public final CoroutineScope getScope() {
        return scope;
    }
}
