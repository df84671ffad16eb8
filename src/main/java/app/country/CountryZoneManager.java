/*
 * Works out and stores the device's country code and server zone. The order of preference is a
 * one-time cached user choice, then a mapped SIM operator country, then the device locale, then
 * "US". The constructor moves an older JSON record from KeyValueStore into CountryZone's own
 * storage. It runs detection when the stored record is not valid and upgrades a locale-derived
 * record to SIM once a mapped SIM country appears. A country set in SyreTixModel overrides the
 * getters unless the record's type is USER. updateCountryZone changes the shared countryZone field
 * in place and then saves it.
 */
package app.country;

import android.content.Context;
import android.text.TextUtils;

import com.welvilio.veffecto.base.support.AppStateModel;
import com.welvilio.veffecto.base.support.CountryCodeConstants;
import com.welvilio.veffecto.base.support.bean.CountryZone;
import com.welvilio.veffecto.base.support.bean.CountryZoneUB;
import com.dordeno.mobile.platform.viva_setting.SyreTixModel;

import app.route.store.CountryZoneMapper;
import app.route.store.SimUtil;
import syretix.SyreTixRepository;

import app.storage3.KeyValueStore;

import java.util.Locale;

public class CountryZoneManager {

    /**
     * Every constructor branch assigns this field, so it is non-null once construction ends.
     */
    public CountryZone countryZone;
    public CountryZoneMapper zoneMapper = new CountryZoneMapper();
    // 当前设置的国家码
    public String settingCountry;
    /**
     * Derived from settingCountry through resolveZone; both stay null when the setting is empty.
     */
    public String settingZone;
    /**
     * Set by markEffectiveNextStart; it only affects IP updates in updateCountryZone.
     */
    public boolean nextStartEffective = false;

    /**
     * 初始化国家和区域信息
     */
    public CountryZoneManager(Context context) {
        // After a successful parse, the legacy value is saved through CountryZone and the key is
        // blanked, so the migration runs only once.
        String oldJsonString = KeyValueStore.getString("key_country_zone", null);
        if (!TextUtils.isEmpty(oldJsonString)) {
            try {
                countryZone = new com.google.gson.Gson().fromJson(oldJsonString, CountryZone.class);
                countryZone.save();
                KeyValueStore.putString("key_country_zone", "");
            } catch (Exception e) {
            }
            // A parse that throws leaves countryZone null, so a default record is built here.
            if (countryZone == null) {
                countryZone = new CountryZone(true);
            }
        } else {
            countryZone = new CountryZone(true);
        }
        if (!countryZone.isValid()) {
            // This local variable shadows the field; the field is assigned only after the detected
            // value has been reported.
            CountryZone countryZone = detectZone(context);
            CountryZoneUB.Dev_Route_Country_Zone_Init(countryZone);
            this.countryZone = countryZone;
            this.countryZone.save();
        } else {
            // Only LOCALE-sourced records are upgraded here; records of type SIM, IP or USER are
            // left as they are.
            if (countryZone.getType() == CountryZone.Type.LOCALE) {
                // 获取运营商的国家码
                String simCountry = SimUtil.getSimCountryCode(context);
                if (!TextUtils.isEmpty(simCountry) && zoneMapper.getCountryMap().containsKey(simCountry)) {
                    String simZone = resolveZone(simCountry);
                    // 更新 SIM 运营商国家码
                    updateCountryZone(simCountry, simZone, CountryZone.Type.SIM);
                }
            }
        }


        // 获取设置中的国家码
        SyreTixModel syreTixModel = SyreTixRepository.getSyreTixModel(context);
        if (!TextUtils.isEmpty(syreTixModel.vivaCountryCode)) {
            settingCountry = syreTixModel.vivaCountryCode;
            settingZone = resolveZone(settingCountry);
        }

        String log = "CountryZone=" + countryZone +
                ",settingCountry=" + settingCountry +
                ",settingZone=" + settingZone;
    }

    // 地区信息

    public String getCountryCode() {
        // For example, with a record of type SIM and settingCountry "DE" this returns "DE"; with a
        // record of type USER it returns the stored code.
        if (countryZone.getType() != CountryZone.Type.USER && !TextUtils.isEmpty(settingCountry)) {
            return settingCountry;
        } else {
            return countryZone.getCountryCode();
        }
    }

    public String getSettingCountry() {
        return settingCountry;
    }

    public String getSettingZone() {
        return settingZone;
    }

    public String getZone() {
        // Uses the same precedence as getCountryCode, so the zone and the country come from the
        // same source.
        if (countryZone.getType() != CountryZone.Type.USER && !TextUtils.isEmpty(settingZone)) {
            return settingZone;
        } else {
            return countryZone.getZone();
        }
    }

    /**
     * 探测本地的国家码
     */
    public final CountryZone detectZone(Context context) {
        CountryZone result = new CountryZone();
        String simCode = SimUtil.getSimCountryCode(context);
        // The locale country is uppercased before the map lookup; a locale with no country gives
        // an empty string and falls through to "US".
        String localCode = Locale.getDefault().getCountry().toUpperCase();
        if (!TextUtils.isEmpty(simCode) && zoneMapper.getCountryMap().containsKey(simCode)) {
            result.setCountryCode(simCode);
            result.setType(CountryZone.Type.SIM);
            result.reason = "SIM";
        } else if (!TextUtils.isEmpty(localCode) && zoneMapper.getCountryMap().containsKey(localCode)) {
            result.setCountryCode(localCode);
            result.setType(CountryZone.Type.LOCALE);
            result.reason = "LOCALE";
        } else {
            result.setCountryCode("US");
            result.setType(CountryZone.Type.LOCALE);
            result.reason = "OTHER";
        }
        // The zone is resolved from the detected country before the user override, so a cached
        // user country without a user zone keeps the detected zone and type.
        result.setZone(resolveZone(result.getCountryCode()));

        // 用户设置的区域，优先级最高
        String userCountryCode = PrefsStore.getInstance().getString("App_Route_Cache_CurrentUser_Country", null);
        String userZone = PrefsStore.getInstance().getString("App_Route_Cache_CurrentUser_Zone", null);
        // The cached user values are removed right after they are read, so they apply to one
        // detection only.
        PrefsStore.getInstance().remove("App_Route_Cache_CurrentUser_Country");
        PrefsStore.getInstance().remove("App_Route_Cache_CurrentUser_Zone");
        if (!TextUtils.isEmpty(userZone)) {
            result.setZone(userZone);
            result.setType(CountryZone.Type.USER);
            result.reason = "USER";
        }
        if (!TextUtils.isEmpty(userCountryCode)) {
            result.setCountryCode(userCountryCode);
        }
        return result;
    }

    public final String resolveZone(String country) {
        // "asia1" is also the result for a null or empty country.
        String ret = "asia1";
        if (TextUtils.isEmpty(country)) {

        } else {

            // The checks run in order: "CN" maps to "hz", then the asia1 list, then the Middle
            // East and European lists map to "meast", and the mapper handles every other country.
            if ("CN".equals(country)) {
                ret = "hz";
            } else if (CountryCodeConstants.ASIA1COUNTRYS.contains(country)) {
                ret = "asia1";
            } else if (CountryCodeConstants.MEASTCOUNTRYS.contains(country) ||
                    AppStateModel.isEUnionCountry(country) || AppStateModel.isEuropeNoUnionCountry(country)) {
                // 中东地区 亦或者欧洲地区
                ret = "meast";
            } else {
                ret = zoneMapper.getZone(country).value();
            }
        }
        return ret;
    }

    public void markEffectiveNextStart() {
        nextStartEffective = true;
    }

    public void updateCountryZone(String country, String zoneCode, CountryZone.Type dataFrom) {
        // This copy keeps the previous values for the Dev_Route_Switch report, because countryZone
        // is changed in place below.
        CountryZone oldCountryZone = new CountryZone();
        oldCountryZone.setCountryCode(countryZone.getCountryCode());
        oldCountryZone.setType(countryZone.getType());
        oldCountryZone.setZone(countryZone.getZone());

        switch (dataFrom) {
            // A user choice stores the given zoneCode exactly as passed.
            case USER:
                String log = "updateCountryZone USER old=" + countryZone.getCountryCode()
                        + ",new=" + country + ",oldZone=" + countryZone.getZone()
                        + ",newZone=" + zoneCode;
                countryZone.setType(CountryZone.Type.USER);
                countryZone.setCountryCode(country);
                countryZone.setZone(zoneCode);
                CountryZoneUB.Dev_Route_Switch(oldCountryZone, countryZone);
                countryZone.save();
                break;
            // For SIM the zoneCode argument is ignored and the zone is recomputed from the
            // country.
            case SIM:
                countryZone.setCountryCode(country);
                countryZone.setZone(resolveZone(country));
                countryZone.setType(CountryZone.Type.SIM);
                CountryZoneUB.Dev_Route_Switch(oldCountryZone, countryZone);
                countryZone.save();
                break;
            // IP data applies only over a LOCALE record, so it never replaces a SIM or USER
            // choice.
            case IP:
                if (countryZone.getType() == CountryZone.Type.LOCALE) {
                    // When nextStartEffective is set, a separate record is saved and the in-memory
                    // countryZone keeps its old values for this run.
                    if (nextStartEffective) {
                        CountryZone localeCountryZone = new CountryZone();
                        localeCountryZone.setType(CountryZone.Type.IP);
                        localeCountryZone.setCountryCode(country);
                        localeCountryZone.setZone(zoneCode);
                        localeCountryZone.save();
                        CountryZoneUB.Dev_Route_Switch(oldCountryZone, localeCountryZone);
                    } else {
                        countryZone.setType(CountryZone.Type.IP);
                        countryZone.setCountryCode(country);
                        countryZone.setZone(zoneCode);
                        countryZone.save();
                        CountryZoneUB.Dev_Route_Switch(oldCountryZone, countryZone);
                    }
                    log = "updateCountryZone effectiveNextStart=" + nextStartEffective + " IP old=" + oldCountryZone.getCountryCode()
                            + ",new=" + country + ",oldZone=" + oldCountryZone.getZone()
                            + ",newZone=" + zoneCode;
                }
                break;
            // LOCALE updates have no effect.
            default:
                break;
        }
    }

}
