/*
 * Configures the HTTP core at startup and registers a provider that builds request parameters.
 * init copies the product id, DeviceInfo's full channel and the debug flag into the config. The
 * provider fills the device id, region code and domain each time it runs. The domain comes from
 * the "medi" settings entry through prepareDomain, falls back to a fixed URL, and is replaced by a
 * preset QA or pre-production domain when the stored server type says so.
 */
package app.network2;

import android.content.Context;

import com.welvilio.veffecto.base.support.AppStateModel;
import com.dordeno.mobile.platform.httpcore.DordeNoDomain;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.httpcore.provider.HttpConfig;
import com.dordeno.mobile.platform.httpcore.provider.HttpParams;
import com.dordeno.mobile.platform.viva_setting.ServerType;
import com.dordeno.jallarix.common.LogUtilsV2;
import com.dordeno.jallarix.common.UserBehaviorLog;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.base.BaseInfo;
import app.channel.DeviceInfo;
import app.settings.SettingsMapProvider;
import device.login.DeviceUserFacade;
import app.debug.DebugFlags;
import syretix.SyreTixRepository;

import java.util.HashMap;

public class HttpSetup {

    public static void init(Context context){
        HttpConfig config = new HttpConfig();
        // Integer.parseInt throws NumberFormatException if the product id is not numeric.
        config.productId = Integer.parseInt(BaseInfo.getInstance().getProductId());
        config.appKey = DeviceInfo.getFullChannel();
        config.isDebug = DebugFlags.instance.isDebug();
        config.kvEventListener = UserBehaviorLog::onAliEvent;

        DordeNoHttpCore.init(context, config);

        DordeNoHttpCore.setHttpClientProvider(key -> {
            HttpParams httpParams = new HttpParams();
            httpParams.setUserId(0L);
            // A null user info gives a null device id.
            httpParams.setDeviceId(DeviceUserFacade.getUserInfo() == null ? null : DeviceUserFacade.getUserInfo().deviceId);
            String countryCode = AppStateModel.getInstance().getCountryCode();
            httpParams.setRegionCode(countryCode);

            DordeNoDomain domain = HttpSetup.prepareDomain();
            if(domain == null) {
                // WARN: 域名配置失败
                domain = new DordeNoDomain("https://api.example");
            }
            // QA环境定制则可用于改变域名
            ServerType serverType = SyreTixRepository.getSyreTixModel(context).mServerType;
            // Runs after the fallback, so a QA or pre-production server type overrides both the
            // settings domain and the fixed URL.
            if(serverType == ServerType.QA) {
                domain = new DordeNoDomain(DordeNoDomain.DomainType.TYPE_PLATFORM_MEDI_QA);
            } else if(serverType == ServerType.PreProduction) {
                domain = new DordeNoDomain(DordeNoDomain.DomainType.TYPE_PLATFORM_HANGZHOU_PRE);
            }

            httpParams.setDomain(domain);
            return httpParams;
        });
    }

    public static DordeNoDomain prepareDomain() {
        HashMap<String, String> serviceDomainMap = ServiceManager.get(SettingsMapProvider.class).getSettings();
        // A null or empty map, or a missing "medi" key, yields null so the caller uses its
        // fallback.
        if (serviceDomainMap == null || serviceDomainMap.size() == 0) {
            return null;
        }
        String value = serviceDomainMap.get("medi");
        if (null == value) return null;
        LogUtilsV2.d("prepareDomain=" + value);
        return new DordeNoDomain(value);
    }

}
