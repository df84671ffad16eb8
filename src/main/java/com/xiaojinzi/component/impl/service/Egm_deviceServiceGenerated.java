/*
 * Registers the two device services of host "egm_device" with ServiceManager on create and removes
 * them on destroy. DeviceServiceKeyB maps to DeviceServiceImpl and DeviceServiceKey maps to
 * DeviceServiceImplA, each behind a SingletonCallable. Both getRaw methods call a constructor with
 * no arguments, so neither implementation depends on the Application.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import modules.api.core.common.service.device.DeviceServiceKey;
import modules.api.core.common.service.device.DeviceServiceKeyB;
import modules.feature.device.impl.DeviceServiceImpl;
import modules.feature.device.impl.DeviceServiceImplA;

@Keep
@ComponentGeneratedAnno
public final class Egm_deviceServiceGenerated extends ModuleServiceImpl {

    @Override
    public String getHost() {
        return "egm_device";
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);


        // getRaw returns a new DeviceServiceImpl on each call; the SingletonCallable wrapper sits
        // between it and callers.
        ServiceManager.register(DeviceServiceKeyB.class, "", new SingletonCallable<DeviceServiceImpl>(
        ) {
            @Override
            public DeviceServiceImpl getRaw() {
                return
                        new DeviceServiceImpl()
                ;
            }
        });

        ServiceManager.register(DeviceServiceKey.class, "", new SingletonCallable<DeviceServiceImplA>(
        ) {
            @Override
            public DeviceServiceImplA getRaw() {
                return
                        new DeviceServiceImplA()
                ;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This must list the same two class and name pairs that onCreate registers, or an entry
        // outlives the module.
        ServiceManager.unregister(DeviceServiceKeyB.class, "");
        ServiceManager.unregister(DeviceServiceKey.class, "");
    }

}
