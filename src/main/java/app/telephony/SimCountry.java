/*
 * Returns the SIM's ISO country code in upper case, cached in a static field after the first call.
 * An unavailable code is cached as an empty string, so later calls return "" without querying
 * again.
 */
package app.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimCountry {

    public static String simCountry;

    public static String getSimCountry(Context context) {
        if (simCountry != null) return simCountry;
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimCountryIso() != null) {
                simCountry = tm.getSimCountryIso().toUpperCase();
            }
        }
        if (simCountry == null) {
            simCountry = "";
        } else if (simCountry.contains("İ")) {
            simCountry = simCountry.replace("İ", "I");
        }
        return simCountry;
    }

}
