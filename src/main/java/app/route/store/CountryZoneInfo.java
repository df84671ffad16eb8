package app.route.store;

import android.content.Context;
import android.text.TextUtils;

import com.dordeno.mobile.platform.route.country.CountryZone;
import com.dordeno.mobile.platform.route.country.Zone;
import com.google.gson.Gson;

import app.route.report.RouteReporter;
import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

import java.util.Locale;

/**
 * The country and zone the routes are chosen for, kept across starts. First found from the region
 * asked for, else the SIM, else the locale (US when neither is a known country); the route server's
 * answer (IP) then replaces a locale or an earlier IP guess, never a user's choice or the SIM.
 */
public class CountryZoneInfo {
    public static final String KEY = "country_zone";

    public final PrefStore prefs;
    public final CountryZoneMapper mapper = new CountryZoneMapper();
    public CountryZone countryZone;

    public CountryZoneInfo(Context context, String region, Zone zone) {
        prefs = PrefStoreManager.getStore(context, "DordeNoRoute");
        try {
            countryZone = new Gson().fromJson(prefs.getString(KEY, null), CountryZone.class);
        } catch (Exception ignored) {
            countryZone = null;
        }
        if (countryZone == null || TextUtils.isEmpty(countryZone.getCountryCode())
                || countryZone.getZone() == null || countryZone.getType() == null) {
            countryZone = detect(context, region, zone);
            save();
            RouteReporter.reportZoneInit(countryZone);
        }
    }

    public final CountryZone detect(Context context, String region, Zone zone) {
        String sim = SimUtil.getSimCountryCode(context);
        String locale = Locale.getDefault().getCountry().toUpperCase(Locale.US);
        boolean simKnown = mapper.getCountryMap().containsKey(sim);
        boolean localeKnown = mapper.getCountryMap().containsKey(locale);
        RouteReporter.reportSimCountry(simKnown ? sim : null, localeKnown ? locale : null);

        CountryZone result = new CountryZone();
        if (!TextUtils.isEmpty(region)) {
            result.setCountryCode(region.toUpperCase(Locale.US));
            result.setType(CountryZone.Type.USER);
        } else if (simKnown) {
            result.setCountryCode(sim);
            result.setType(CountryZone.Type.SIM);
        } else if (localeKnown) {
            result.setCountryCode(locale);
            result.setType(CountryZone.Type.LOCALE);
        } else {
            result.setCountryCode("US");
            result.setType(CountryZone.Type.LOCALE);
        }
        result.reason = result.getType().name();
        result.setZone(zone != null ? zone : mapper.getZone(result.getCountryCode()));
        return result;
    }

    public String getCountryCode() {
        return countryZone.getCountryCode();
    }

    public Zone getZone() {
        return countryZone.getZone();
    }

    public CountryZone.Type getType() {
        return countryZone.getType();
    }

    public synchronized void setCountryZone(String country, Zone zone, CountryZone.Type type) {
        if (TextUtils.isEmpty(country)) {
            return;
        }
        CountryZone.Type current = countryZone.getType();
        if (type == CountryZone.Type.IP && current != CountryZone.Type.LOCALE && current != CountryZone.Type.IP) {
            return;
        }
        CountryZone old = new CountryZone();
        old.setCountryCode(countryZone.getCountryCode());
        old.setType(current);
        old.setZone(countryZone.getZone());

        countryZone.setCountryCode(country);
        countryZone.setZone(zone != null ? zone : mapper.getZone(country));
        countryZone.setType(type);
        countryZone.reason = type.name();
        save();
        RouteReporter.reportCountrySwitch(old, countryZone);
    }

    public final void save() {
        prefs.putString(KEY, new Gson().toJson(countryZone));
    }
}
