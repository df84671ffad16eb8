/*
 * Opens a named preference store through PrefStoreManager. putEffectKey takes the value first and
 * saves it under the fixed key "EFFECT_SP_KEY".
 */
package app.effect.helper;

import android.content.Context;

import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

public class EffectPrefs {
    public static PrefStore getEffectPrefs(Context context, String modelName) {
        return PrefStoreManager.getStore(context, modelName);
    }

    public static void putEffectKey(String key, Context mContext, String modelName) {
        getEffectPrefs(mContext,modelName).putString("EFFECT_SP_KEY", key);
    }
}
