package app.tools.storage.prefs.core;

import android.content.Context;

/** Opens a PrefStore over the app's preferences file of that name. */
public class PrefStoreManager {
    public static PrefStore getStore(Context context, String name) {
        return new PrefStore(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
