/*
 * Holds one shared instance that reads boolean consent flags from the private UserConsent
 * SharedPreferences file; each lookup fetches the preferences through the given Context and
 * returns defValue when the key is absent.
 */
package app.consent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton that persists user consent data.
 */

@SuppressLint("ApplySharedPref")
public class ConsentStore {

    public static ConsentStore instance = new ConsentStore();

    public static ConsentStore getInstance() {
        return instance;
    }

    /**
     * Get sp object
     */
    public final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("UserConsent", Context.MODE_PRIVATE);
    }

    public boolean getConsent(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }
}
