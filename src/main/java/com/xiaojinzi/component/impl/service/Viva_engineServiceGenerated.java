/*
 * Registers two engine services for host "viva_engine" with ServiceManager on create and removes
 * them on destroy. EngineServiceKeyB is backed by EngineServiceImplB and EngineServiceKeyA by
 * EngineServiceImplA. The same host also has an application class that registers it with the
 * routing and service centers; this class handles only its ServiceManager entries.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import modules.api.core.common.service.engine.EngineServiceKeyA;
import modules.feature.engine.core.service.EngineServiceKeyB;
import modules.feature.engine.core.service.impl.EngineServiceImplA;
import modules.feature.engine.core.service.impl.EngineServiceImplB;

@Keep
@ComponentGeneratedAnno
public final class Viva_engineServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "viva_engine";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);


        // EngineServiceKeyB is registered before EngineServiceKeyA, and onDestroy unregisters them
        // in that same order.
        ServiceManager.register(EngineServiceKeyB.class, "", new SingletonCallable<EngineServiceImplB>(
        ) {
            @Override
            public EngineServiceImplB getRaw() {
                return
                        new EngineServiceImplB()
                ;
            }
        });

        ServiceManager.register(EngineServiceKeyA.class, "", new SingletonCallable<EngineServiceImplA>(
        ) {
            @Override
            public EngineServiceImplA getRaw() {
                return
                        new EngineServiceImplA()
                ;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both pairs removed here must match the ones registered in onCreate, by class and by
        // name.
        ServiceManager.unregister(EngineServiceKeyB.class, "");
        ServiceManager.unregister(EngineServiceKeyA.class, "");
    }

}
