/*
 * Registers the services of host "egm_base" with ServiceManager when the module is created and
 * removes them when it is destroyed. Each of the six interface classes is registered under the
 * name "" with a SingletonCallable whose getRaw builds the matching implementation. Two of those
 * implementations receive the Application passed to onCreate. onDestroy unregisters the same six
 * class and name pairs, so the two lists must be kept in step whenever a service is added or
 * removed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.velmetix.egm_base.service.ActivityLifecycleService;
import com.velmetix.egm_base.service.SystemEventService;
import com.velmetix.egm_base.service.engine.ExportService;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import modules.egm.base.service.ApplicationServiceKey;
import modules.egm.base.service.ExportServiceKey;
import modules.egm.base.service.impl.ActivityLifecycleServiceImpl;
import modules.egm.base.service.impl.ApplicationServiceImpl;
import modules.egm.base.service.impl.BaseServiceImplB;
import modules.egm.base.service.impl.ExportServiceImpl;
import modules.egm.base.service.impl.ExportServiceKeyImpl;
import modules.egm.base.service.impl.SystemEventServiceImpl;
import modules.api.core.common.service.base.EngineServiceKey;

@Keep
@ComponentGeneratedAnno
public final class Egm_baseServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "egm_base";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);


        // The key is the interface class together with the name, and lookups must use that same
        // pair; onDestroy relies on the pair to find this entry again.
        ServiceManager.register(ExportService.class, "", new SingletonCallable<ExportServiceImpl>(
        ) {
            @Override
            public ExportServiceImpl getRaw() {
                return
                        new ExportServiceImpl()
                ;
            }
        });

        ServiceManager.register(ApplicationServiceKey.class, "", new SingletonCallable<ApplicationServiceImpl>(
        ) {
            @Override
            public ApplicationServiceImpl getRaw() {
                // The anonymous class captures the onCreate parameter application, which is
                // effectively final, so the implementation gets the Application that created the
                // module whenever getRaw runs.
                return
                        new ApplicationServiceImpl(application)
                ;
            }
        });

        ServiceManager.register(EngineServiceKey.class, "", new SingletonCallable<BaseServiceImplB>(
        ) {
            @Override
            public BaseServiceImplB getRaw() {
                return
                        new BaseServiceImplB()
                ;
            }
        });

        ServiceManager.register(SystemEventService.class, "", new SingletonCallable<SystemEventServiceImpl>(
        ) {
            @Override
            public SystemEventServiceImpl getRaw() {
                return
                        new SystemEventServiceImpl()
                ;
            }
        });

        ServiceManager.register(ExportServiceKey.class, "", new SingletonCallable<ExportServiceKeyImpl>(
        ) {
            @Override
            public ExportServiceKeyImpl getRaw() {
                return
                        new ExportServiceKeyImpl()
                ;
            }
        });

        ServiceManager.register(ActivityLifecycleService.class, "", new SingletonCallable<ActivityLifecycleServiceImpl>(
        ) {
            @Override
            public ActivityLifecycleServiceImpl getRaw() {
                return
                        new ActivityLifecycleServiceImpl(application)
                ;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These calls run in the same order as the registrations. Each one must match a register
        // call above by class and name, or that service stays in ServiceManager after destroy.
        ServiceManager.unregister(ExportService.class, "");
        ServiceManager.unregister(ApplicationServiceKey.class, "");
        ServiceManager.unregister(EngineServiceKey.class, "");
        ServiceManager.unregister(SystemEventService.class, "");
        ServiceManager.unregister(ExportServiceKey.class, "");
        ServiceManager.unregister(ActivityLifecycleService.class, "");
    }

}
