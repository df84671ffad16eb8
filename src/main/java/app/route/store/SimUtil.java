/*
 * Reads the SIM country code once from TelephonyManager, uppercases it and caches it in a static
 * field for later calls.
 */
package app.route.store;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.log2.Logger;

public class SimUtil {

    public static String simCountryCode;

    public static String getSimCountryCode(Context applicationContext) {
        if (simCountryCode != null) {
            return simCountryCode;
        }
        if (applicationContext != null) {
            TelephonyManager tm = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimCountryIso() != null) {
                simCountryCode = tm.getSimCountryIso().toUpperCase();
            }
        }
        // An empty result is cached too, so a missing SIM is not queried again.
        if (simCountryCode == null) {
            simCountryCode = "";
        } else if(simCountryCode.contains("İ")){
            simCountryCode = simCountryCode.replace("İ", "I");
        }
        Logger.log("SimUtil", "simCountryCode=" + simCountryCode);
        return simCountryCode;
    }
}
