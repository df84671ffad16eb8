/*
 * Builds analytics events about country and zone routing and hands each one to the RouteCallback
 * held by RouteManager as an event name plus a string map. Each method first fetches that callback
 * and returns silently when none is registered, so reporting does nothing until a callback is set.
 * Most events carry the same trio of country code, type name and zone value. That trio is read
 * either from a passed CountryZone or from RouteManager's route store.
 */
package app.route.report;

import android.text.TextUtils;

import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.route.RouteCallback;
import com.dordeno.mobile.platform.route.country.CountryZone;

import app.route.RouteManager;
import app.route.store.CountryZoneInfo;
import app.route.store.SimUtil;

import java.util.HashMap;

public class RouteReporter {

    public static void reportZoneInit(CountryZone countryZone) {
        RouteCallback callback = RouteManager.getInstance().getCallback();
        if (callback == null) return;

        HashMap<String, String> param = new HashMap<>();
        param.put("country", countryZone.getCountryCode());
        param.put("type", countryZone.getType().name());
        param.put("zone", countryZone.getZone().value());
        // reason is read as a field, not through a getter, and a null reason is stored as a null
        // map value.
        param.put("reason", countryZone.reason);
        callback.onResult("Dev_Route_Country_Zone_Init", param);
    }

    public static void reportFirebaseConfigResult(String blocked, String backupDomain) {
        RouteCallback callback = RouteManager.getInstance().getCallback();
        if (callback == null) return;

        // Unlike the other methods, the country and zone come from the store's current state
        // rather than from a parameter.
        CountryZoneInfo countryZone = RouteManager.getInstance().getRouteStore();
        HashMap<String, String> param = new HashMap<>();
        param.put("blocked", blocked);
        param.put("backupDomain", backupDomain);
        param.put("country", countryZone.getCountryCode());
        param.put("type", countryZone.getType().name());
        param.put("zone", countryZone.getZone().value());
        callback.onResult("Dev_Route_Firebase_Config_Result", param);
    }

    public static void reportFirebaseResult(CountryZoneInfo countryZone, String url, boolean isSuccess, String detail) {
        RouteCallback callback = RouteManager.getInstance().getCallback();
        if (callback == null) return;

        HashMap<String, String> param = new HashMap<>();
        // The boolean is sent as the string true or false.
        param.put("success", String.valueOf(isSuccess));
        param.put("country", countryZone.getCountryCode());
        param.put("type", countryZone.getType().name());
        param.put("zone", countryZone.getZone().value());
        param.put("fullUrl", url);
        param.put("detail", detail);
        callback.onResult("Dev_Route_Firebase_Result", param);
    }

    public static void reportCountrySwitch(CountryZone old, CountryZone countryZone) {
        RouteCallback callback = RouteManager.getInstance().getCallback();
        if (callback == null) return;

        HashMap<String, String> param = new HashMap<>();
        param.put("country", countryZone.getCountryCode());
        param.put("type", countryZone.getType().name());
        param.put("zone", countryZone.getZone().value());

        // An empty old country code never counts as the same country, so a first assignment is
        // reported as a switch.
        boolean sameCountry = !TextUtils.isEmpty(old.getCountryCode()) && old.getCountryCode().equals(countryZone.getCountryCode());
        // A match yields yes; otherwise both codes are joined with &&, so old US and new DE give
        // US&&DE.
        String countrySwitch = sameCountry ? "yes" : old.getCountryCode() + "&&" + countryZone.getCountryCode();
        param.put("countrySwitch", countrySwitch);

        boolean sameType = old.getType() == countryZone.getType();
        String typeSwitch = sameType ? "yes" : old.getType().name() + "&&" + countryZone.getType().name();
        param.put("typeSwitch", typeSwitch);

        // Zones are compared with equals and, when they differ, are written through their string
        // form rather than value().
        boolean sameZone = old.getZone().equals(countryZone.getZone());
        String zoneSwitch = sameZone ? "yes" : old.getZone() + "&&" + countryZone.getZone();
        param.put("zoneSwitch", zoneSwitch);

        // Sent under the same event name as reportZoneInit and told apart by the three switch
        // keys.
        callback.onResult("Dev_Route_Country_Zone_Init", param);
    }

    public static void reportSimCountry(String simInHelloWord, String localeInWorld) {
        RouteCallback callback = RouteManager.getInstance().getCallback();
        if (callback == null) return;

        HashMap<String, String> param = new HashMap<>();
        // The device SIM country comes from SimUtil and is cached after its first call. The two
        // arguments are reported alongside it, with empty values replaced.
        String simInPhone = SimUtil.getSimCountryCode(DordeNoHttpCore.getHttpContext());
        String locale = java.util.Locale.getDefault().getCountry();
        boolean haveSim = !TextUtils.isEmpty(simInPhone);
        param.put("haveSim", haveSim ? "yes" : "no");
        // sim_eq_locale is left out when there is no SIM. With SIM TR and locale DE it reads
        // TR&&DE.
        if (!TextUtils.isEmpty(simInPhone)) {
            String simEqLocale = simInPhone.equals(locale) ? "yes" : simInPhone + "&&" + locale;
            param.put("sim_eq_locale", simEqLocale);
        }
        // Empty or null inputs are sent as the literal string null, so both keys are always
        // present.
        param.put("localeInWorld", TextUtils.isEmpty(localeInWorld) ? "null" : localeInWorld);
        param.put("SimInHelloWord", TextUtils.isEmpty(simInHelloWord) ? "null" : simInHelloWord);
        callback.onResult("Dev_Sim_Country_Result", param);
    }
}
