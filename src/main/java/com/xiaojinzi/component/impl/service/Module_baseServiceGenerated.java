/*
 * Registers the base module's service implementations with ServiceManager when the module is
 * created, and removes the same entries when it is destroyed. onCreate pairs each interface with a
 * SingletonCallable whose getRaw builds the implementation. onCreate itself never calls getRaw, so
 * no implementation is constructed during registration. Three interfaces (VCMConfigService,
 * NetworkService and SystemEventService) are also marked with registerAutoInit. onDestroy mirrors
 * onCreate entry for entry, with the same class and the same name string, so the two methods have
 * to change together.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class Module_baseServiceGenerated extends ModuleServiceImpl {

    /**
     * The host differs from that of every other module class shown alongside this one, such as the
     * billing, develop and editor modules.
     */
    @Override
    public String getHost() {
        return "module-base";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        // Registration binds the interface to a callable, not to an instance: getRaw runs only
        // when the callable is asked for its value, and nothing in this method asks.
        ServiceManager.register(app.placeholder.PlaceHolderSource.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.placeholder.PlaceHolderSourceImpl>() {
            @Override
            public app.placeholder.PlaceHolderSourceImpl getRaw() {
                return new app.placeholder.PlaceHolderSourceImpl();
            }
        });
        // For this interface the callable is built first, then the auto-init mark is set, and only
        // then is the binding registered. NetworkService and SystemEventService follow the same
        // three steps.
        com.xiaojinzi.component.support.SingletonCallable VCMConfigService = new com.xiaojinzi.component.support.SingletonCallable<app.vcm.config.VcmConfigStore>() {
            @Override
            public app.vcm.config.VcmConfigStore getRaw() {
                return new app.vcm.config.VcmConfigStore();
            }
        };
        // Only VCMConfigService, NetworkService and SystemEventService get registerAutoInit here.
        // onDestroy clears each mark with unregisterAutoInit just before it unregisters that
        // interface.
        ServiceManager.registerAutoInit(com.welvilio.veffecto.base.service.vcm.VCMConfigService.class);
        // The develop module registers a decorator on VCMConfigService when its route condition
        // matches, as it does for SpService and AppStateService below.
        ServiceManager.register(com.welvilio.veffecto.base.service.vcm.VCMConfigService.class, "", VCMConfigService);
        // InitService from the e.i.a.b.v.init package is bound here, and the module-base-old class
        // binds NameProvider from the same package.
        ServiceManager.register(e.i.a.b.v.init.InitService.class, "", new com.xiaojinzi.component.support.SingletonCallable<e.i.a.b.v.init.impl.InitServiceImpl>() {
            @Override
            public e.i.a.b.v.init.impl.InitServiceImpl getRaw() {
                return new e.i.a.b.v.init.impl.InitServiceImpl();
            }
        });
        ServiceManager.register(app.notify.PlaceHolderNotifier.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.notify.PlaceHolderNotifierImpl>() {
            @Override
            public app.notify.PlaceHolderNotifierImpl getRaw() {
                return new app.notify.PlaceHolderNotifierImpl();
            }
        });
        com.xiaojinzi.component.support.SingletonCallable NetworkService = new com.xiaojinzi.component.support.SingletonCallable<com.welvilio.veffecto.base.service.common.NetworkServiceImpl>() {
            @Override
            public com.welvilio.veffecto.base.service.common.NetworkServiceImpl getRaw() {
                return new com.welvilio.veffecto.base.service.common.NetworkServiceImpl();
            }
        };
        // Same three steps as VCMConfigService: the callable is built, the auto-init mark is set,
        // and then the binding is registered.
        ServiceManager.registerAutoInit(app.theme.NetworkService.class);
        ServiceManager.register(app.theme.NetworkService.class, "", NetworkService);
        // SpService and the AppStateService further down are both wrapped by develop-module
        // decorators when that module's condition matches.
        ServiceManager.register(app.theme.SpService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.service.impl.SharedPrefsServiceImpl>() {
            @Override
            public app.service.impl.SharedPrefsServiceImpl getRaw() {
                return new app.service.impl.SharedPrefsServiceImpl();
            }
        });
        ServiceManager.register(com.welvilio.veffecto.base.service.common.DownloadService.class, "", new com.xiaojinzi.component.support.SingletonCallable<com.welvilio.veffecto.base.service.common.impl.DownloadServiceImpl>() {
            @Override
            public com.welvilio.veffecto.base.service.common.impl.DownloadServiceImpl getRaw() {
                return new com.welvilio.veffecto.base.service.common.impl.DownloadServiceImpl();
            }
        });
        ServiceManager.register(app.theme.AppStateService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.service.impl.SystemStatusServiceImpl>() {
            @Override
            public app.service.impl.SystemStatusServiceImpl getRaw() {
                return new app.service.impl.SystemStatusServiceImpl();
            }
        });
        ServiceManager.register(app.theme.CommonService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.theme.CommonServiceImpl>() {
            @Override
            public app.theme.CommonServiceImpl getRaw() {
                return new app.theme.CommonServiceImpl();
            }
        });
        ServiceManager.register(app.theme.ThemeService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.theme.AppThemeService>() {
            @Override
            public app.theme.AppThemeService getRaw() {
                return new app.theme.AppThemeService();
            }
        });
        // This is the only callable in the module whose getRaw passes an argument: the Application
        // given to onCreate goes to the ClipboardServiceImpl constructor, which is why that
        // parameter is final.
        ServiceManager.register(app.theme.ToastService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.service.impl.ClipboardServiceImpl>() {
            @Override
            public app.service.impl.ClipboardServiceImpl getRaw() {
                return new app.service.impl.ClipboardServiceImpl(application);
            }
        });
        com.xiaojinzi.component.support.SingletonCallable SystemEventService = new com.xiaojinzi.component.support.SingletonCallable<app.service.impl.SystemEventServiceImpl>() {
            @Override
            public app.service.impl.SystemEventServiceImpl getRaw() {
                return new app.service.impl.SystemEventServiceImpl();
            }
        };
        // SystemEventService is the third auto-init interface, set up in the same order as the
        // other two.
        ServiceManager.registerAutoInit(com.welvilio.veffecto.base.service.common.SystemEventService.class);
        ServiceManager.register(com.welvilio.veffecto.base.service.common.SystemEventService.class, "", SystemEventService);
        // ServiceTag is the last of the thirteen interfaces this method registers.
        ServiceManager.register(app.theme.ServiceTag.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.service.impl.EmptyServiceImpl>() {
            @Override
            public app.service.impl.EmptyServiceImpl getRaw() {
                return new app.service.impl.EmptyServiceImpl();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregister(app.placeholder.PlaceHolderSource.class, "");
        // The auto-init mark is cleared before the binding is removed, the reverse of neither step
        // but the same order as in onCreate.
        ServiceManager.unregisterAutoInit(com.welvilio.veffecto.base.service.vcm.VCMConfigService.class);
        ServiceManager.unregister(com.welvilio.veffecto.base.service.vcm.VCMConfigService.class, "");
        ServiceManager.unregister(e.i.a.b.v.init.InitService.class, "");
        ServiceManager.unregister(app.notify.PlaceHolderNotifier.class, "");
        ServiceManager.unregisterAutoInit(app.theme.NetworkService.class);
        ServiceManager.unregister(app.theme.NetworkService.class, "");
        ServiceManager.unregister(app.theme.SpService.class, "");
        ServiceManager.unregister(com.welvilio.veffecto.base.service.common.DownloadService.class, "");
        ServiceManager.unregister(app.theme.AppStateService.class, "");
        ServiceManager.unregister(app.theme.CommonService.class, "");
        ServiceManager.unregister(app.theme.ThemeService.class, "");
        ServiceManager.unregister(app.theme.ToastService.class, "");
        ServiceManager.unregisterAutoInit(com.welvilio.veffecto.base.service.common.SystemEventService.class);
        ServiceManager.unregister(com.welvilio.veffecto.base.service.common.SystemEventService.class, "");
        ServiceManager.unregister(app.theme.ServiceTag.class, "");
    }

}
