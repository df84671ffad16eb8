/*
 * Registers the device with a report listener and turns reported device-login errors into app-wide
 * reactions. registerDevice stores a CacheRecord holding country, zone and the listener. On an
 * error, the listener resets a shared counter once initialization signals, updates the behavior
 * account with the user's duid, disconnects billing, shuts down the media source, notifies the hub
 * for types 1 and 2, and then sends a report. Each report carries the fixed default tag set.
 */
package app.report;

import android.content.Context;

import com.welvilio.veffecto.base.service.subs.BillingService;
import com.welvilio.veffecto.base.support.AppStateModel;
import com.dordeno.jallarix.common.LogUtils;
import com.dordeno.jallarix.common.UserBehaviorLog;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.counter.CounterSource;
import app.cache.model.CacheRecord;
import app.route.RouteFacade;
import app.theme.ServiceLocator;
import device.login.DeviceInfoUtils;
import device.login.DeviceUserFacade;
import device.login.ReportListener;
import app.reporting.ReportRequest;
import app.reporting.ReportSender;
import app.util2.AppUtils;
import app.platform.mobile.sdk.mediasource.MediaSourceFacade;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class Reporter {

    public static final String TAG = "a";
    /**
     * Shared hub notified from reportError; callers register callbacks through getHub.
     */
    public static ListenerHub hub = new ListenerHub();


    public static ListenerHub getHub(){
        return hub;
    }


    public static Set defaultTags(){
        return createDefaultTagSet();
    }


    public static LinkedHashSet<String> buildTagSet(Context context){
        // Copies the default tags into a new insertion-ordered set, so the result holds "alluser"
        // then "nonsubscriber".
        return new LinkedHashSet<String>() {{
            addAll(defaultTags());
        }};
    }



    /**
     * Fixed two-tag set in insertion order; it is logged on every call.
     */
    public static Set<String> createDefaultTagSet() {
        Set<String> tags = new LinkedHashSet<>(2);
        tags.add("alluser");
        tags.add("nonsubscriber");
        LogUtils.d(TAG,"tags=" + tags);
        return tags;
    }


    public static void registerDevice(){
        CacheRecord cacheRecord = new CacheRecord();
        cacheRecord.countryCode = RouteFacade.getCountry();
        cacheRecord.zoneCode = RouteFacade.getZone().value();
        cacheRecord.listener = new ReportListener() {
            @Override
            public void reportEvent(String event, HashMap<String, String> eventMap) {
                String eventLog = "onReport event =" + event;
                for (String s : eventMap.keySet()) {
                    eventLog ="onReport event =" + s + "="+ eventMap.get(s);
                }
                // The event name and its map are passed unchanged to the behavior log.
                UserBehaviorLog.onKVEvent(event, eventMap);
            }
            @Override
            public void reportError(int type) {
                // The counter update waits for the init signal; onErrorComplete turns an init
                // failure into completion, so the action runs in either case.
                ServiceLocator.getInitService().initSignal().onErrorComplete().subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        CounterSource counterSource = ServiceManager.get(CounterSource.class);
                        // 1 is pushed only when the current value is something other than 1, so repeated
                        // errors do not emit 1 again.
                        if (counterSource.observeShares().getValue() != 1) {
                            counterSource.observeShares().onNext(1);
                        }
                    }
                });
                // duid is read once here and used for both the account update and the report.
                long duid = DeviceUserFacade.getUserInfo().duid;
                UserBehaviorLog.updateAccount(null, duid);
                ServiceManager.requiredGet(BillingService.class).disconnect();
                String eventLog = "Device deviceRegister onResult deviceLoginType=" + type + "," + "duid=" + DeviceUserFacade.getUserInfo().deviceId;
                MediaSourceFacade.shutdown();
                // Only types 1 and 2 are forwarded to the hub; any other type skips notification
                // but still sends the report.
                switch (type) {
                    case 1:{
                        hub.notifyResult(1);
                    }
                    break;
                    case 2:{
                        hub.notifyResult(2);
                    }
                    break;
                    default:
                        break;
                }
                sendReport(AppUtils.getApplication(),duid);
            }
        };
        DeviceUserFacade.saveUserInfo(cacheRecord);
    }


    public static void sendReport(Context context,long duid){
        // The request combines a fixed "39" value, the Android ID, the duid as a string, the
        // stored country code and the default tag set; no extra data is attached.
        ReportRequest.ReportRequestBuilder builder = new ReportRequest.ReportRequestBuilder("39",
                DeviceInfoUtils.getAndroidId(), String
                .valueOf(duid), AppStateModel.getInstance().getCountryCode(),
                buildTagSet(context));
        builder.setExtra(null);
        ReportSender.send(context, builder.build());
    }

}
