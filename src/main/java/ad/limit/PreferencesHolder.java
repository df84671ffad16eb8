/*
 * Supplies the private "Ad_Client" preferences file used by the limiters. It returns the static
 * preferences field when that is set and otherwise looks the file up through the application
 * context, so context must then be non-null.
 */
package ad.limit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 广告限制SP
 */
public final class PreferencesHolder {
    public static SharedPreferences preferences;

    public final static PreferencesHolder INSTANCE = new PreferencesHolder();

    public SharedPreferences getPreferences(Context context) {
        SharedPreferences result = preferences;
        if (result == null) {
            result = context.getApplicationContext().getSharedPreferences(
                    "Ad_Client",
                    Context.MODE_PRIVATE
            );
        }
        return result;
    }
}
