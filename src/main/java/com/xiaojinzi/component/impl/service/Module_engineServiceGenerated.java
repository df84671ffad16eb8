/*
 * Binds the engine module's two interfaces (WorkSpaceProvider to WorkSpaceProviderImpl, and
 * Refreshable to PlaceHolderEventImpl) and removes both in onDestroy with matching class and name.
 * This class imports SingletonCallable and uses its short name, while the other module classes
 * spell it out in full. The callables still build the implementation only when getRaw runs.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class Module_engineServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "module-engine";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        ServiceManager.register(app.engine.service2.WorkSpaceProvider.class, "", new SingletonCallable<app.engine.service.impl.WorkSpaceProviderImpl>() {
            @Override
            public app.engine.service.impl.WorkSpaceProviderImpl getRaw() {
                return new app.engine.service.impl.WorkSpaceProviderImpl();
            }
        });
        // Both implementations here live in app.engine.service.impl, and neither constructor takes
        // the Application.
        ServiceManager.register(app.refresh.Refreshable.class, "", new SingletonCallable<app.engine.service.impl.PlaceHolderEventImpl>() {
            @Override
            public app.engine.service.impl.PlaceHolderEventImpl getRaw() {
                return new app.engine.service.impl.PlaceHolderEventImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregister(app.engine.service2.WorkSpaceProvider.class, "");
        ServiceManager.unregister(app.refresh.Refreshable.class, "");
    }

}
