/*
 * Sends two analytics events through UserBehaviorLog.onAliEvent, each a string map built from
 * CountryZone fields. One reports an initial resolution together with its reason; the other
 * compares an old and a new CountryZone field by field. Both call getType().name(), so every
 * CountryZone passed in needs a non-null type.
 */
package com.welvilio.veffecto.base.support.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;

@Keep
public class CountryZoneUB {

    public static void Dev_Route_Country_Zone_Init(CountryZone countryZone){
        HashMap<String, String> params = new HashMap<>();
        params.put("country", countryZone.getCountryCode());
        params.put("type", countryZone.getType().name());
        params.put("zone", countryZone.getZone());
        params.put("reason", countryZone.reason);
        UserBehaviorLog.onAliEvent("Dev_Route_Country_Zone_Init", params);
    }

    public static void Dev_Route_Switch(CountryZone oldCountryZone, CountryZone newCountryZone){
        HashMap<String, String> params = new HashMap<>();
        params.put("country", newCountryZone.getCountryCode());
        params.put("type", newCountryZone.getType().name());
        params.put("zone", newCountryZone.getZone());
        String countrySwitch = "";
        // Each switch field is "yes" when old and new match, else "old&&new"; for example, old CN
        // and new UK gives "CN&&UK". A country match also needs a non-empty old code, so two empty
        // codes give "&&".
        if(!TextUtils.isEmpty(oldCountryZone.getCountryCode()) && oldCountryZone.getCountryCode().equals(newCountryZone.getCountryCode())){
            countrySwitch += "yes";
        } else {
            countrySwitch += oldCountryZone.getCountryCode() + "&&" + newCountryZone.getCountryCode();
        }
        params.put("countrySwitch", countrySwitch);

        String typeSwitch = "";
        if(oldCountryZone.getType() == newCountryZone.getType()){
            typeSwitch += "yes";
        }else{
            typeSwitch += oldCountryZone.getType().name() + "&&" + newCountryZone.getType().name();
        }
        params.put("typeSwitch", typeSwitch);

        String zoneSwitch = "";
        // Calls equals on the old zone, so that zone must be non-null.
        if(oldCountryZone.getZone().equals(newCountryZone.getZone())){
            zoneSwitch += "yes";
        } else {
            zoneSwitch += oldCountryZone.getZone() + "&&" + newCountryZone.getZone();
        }
        params.put("zoneSwitch", zoneSwitch);
        UserBehaviorLog.onAliEvent("Dev_Route_Switch", params);
    }

}
