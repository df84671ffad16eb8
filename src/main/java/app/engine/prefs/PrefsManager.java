/*
 * Wraps the private SharedPreferences file "ve_config_sp" behind one shared instance. Until init
 * runs, reads return the caller's default and writes do nothing; after it, each write is committed
 * synchronously. The public read, write and init methods are synchronized on that instance.
 */
package app.engine.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean initialized = false;

    public static volatile PrefsManager instance = null;

    /**
     * Lazily creates the one instance under the class lock.
     */
    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    /**
     * A null key yields the default without reaching the preferences.
     */
    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        if (preferences != null && key != null) {
            return preferences.getBoolean(key, defaultValue);
        }

        return defaultValue;
    }

    public synchronized String getString(String key, String defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        return preferences.getString(key, defaultValue);
    }

    /**
     * Always returns true; once initialized, later calls keep the first preferences object and
     * ignore the new Context.
     */
    public synchronized boolean init(Context mContext) {
        initPreferences(mContext);
        return true;
    }

    /**
     * Takes no lock of its own; init holds the instance lock while calling it.
     */
    public final void initPreferences(Context mContext) {
        if (preferences == null && !initialized) {
            preferences = mContext.getApplicationContext().getSharedPreferences("ve_config_sp", Context.MODE_PRIVATE);
            if (preferences != null) {
                editor = preferences.edit();
                initialized = true;
            }
        }
    }

    /**
     * Unlike the put methods, this does not check the key for null.
     */
    public synchronized void remove(String key) {
        if (preferences == null || editor == null) {
            return;
        }
        editor.remove(key);
        editor.commit();
    }

    public synchronized void putBoolean(String key, boolean value) {
        if (preferences == null || key == null) {
            return;
        }
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * A null value removes the key instead of storing null; this method commits through a fresh
     * editor, while putBoolean and remove share the cached one.
     */
    public synchronized void putString(String key, String value) {
        if (preferences == null || key == null) {
            return;
        }
        if (value == null) {
            remove(key);
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

}
