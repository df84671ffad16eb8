package com.welvilio.veffecto.guiyin;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dordeno.jallarix.common.UserBehaviorLog;
import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;
import com.xiaojinzi.component.application.IModuleNotifyChanged;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.attribution.AttributionSource;
import app.platform.mobile.sdk.mediasource.MediaSourceCallback;
import app.platform.mobile.sdk.mediasource.MediaSourceFacade;
import config.ConfigReader;

import java.util.HashMap;
import java.util.Map;

/**
 * The attribution module's start: once every module is in, AppsFlyer is started (its conversion
 * data may attribute the install) and the media sources begin, reporting to the attribution service.
 */
@ModuleAppAnno
public final class GuiyinModuleApplication implements IApplicationLifecycle, IModuleNotifyChanged {
    public boolean started;

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onModuleChanged(Application app) {
        if (started) {
            return;
        }
        started = true;
        try {
            startAppsFlyer(app);
        } catch (LinkageError e) {
            // a library AppsFlyer reaches for on this device is not in the app (the Xiaomi referrer)
            failed("start", e.toString());
        }
        MediaSourceFacade.init(app, true, (MediaSourceCallback) ServiceManager.get(AttributionSource.class));
    }

    static void startAppsFlyer(Application app) {
        AppsFlyerLib.getInstance().init(ConfigReader.getString(app, "APPSFLYER_DEV_KEY", null), new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> data) {
                MediaSourceFacade.isMapValid(data);
            }

            @Override
            public void onConversionDataFail(String error) {
                failed("onConversionDataFail", error);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> data) {
            }

            @Override
            public void onAttributionFailure(String error) {
                failed("onAttributionFailure", error);
            }
        }, app);
        AppsFlyerLib.getInstance().start(app);
    }

    static void failed(String where, String error) {
        HashMap<String, String> params = new HashMap<>();
        params.put("where", where);
        params.put("error", String.valueOf(error));
        UserBehaviorLog.onKVEvent("Dev_Event_AppsFlyer_Fail", params);
    }

    @Override
    public void onDestroy() {
    }
}
