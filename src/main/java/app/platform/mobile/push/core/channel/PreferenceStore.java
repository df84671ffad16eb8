package app.platform.mobile.push.core.channel;

import android.content.Context;
import android.content.SharedPreferences;

import app.platform.mobile.push.core.Analytics;

/** The push client's own preferences (the last tag list ...). */
public class PreferenceStore {
    private static final PreferenceStore instance = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return Analytics.getInstance().context.getSharedPreferences("pushclient", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
