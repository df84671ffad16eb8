package app.lifecycle;

import k.a.i0;
import k.a.j0;

/**
 * 提供基础的api，异步操作等方法
 * */
public class BaseUseCase implements BaseFrameSource {

    public final i0 scope = j0.a();

    public final g.a.y.b disposables = new g.a.y.b();

    public final g.a.y.b getDisposables() {
        return disposables;
    }

    /**
     * Both final fields are released together; the getters hand out these same instances.
     */
    @Override
    public void destroy() {
        j0.c(scope, null, 1, null);
        disposables.dispose();
    }

    /**
     * 基于kotlin协程的i0
     * */
    public final i0 getScope() {
        return scope;
    }
}
