/*
 * Holds one lazily created SharedPreferences wrapper whose reads and removals are synchronized on
 * that instance.
 */
package app.country;

import android.content.SharedPreferences;

@Deprecated
public class PrefsStore {

    public static PrefsStore instance;

    public SharedPreferences prefs;

    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore();
        }
        return instance;
    }

    public synchronized String getString(String key, String defValue) {
        // When prefs is null, getString returns defValue and remove does nothing.
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public synchronized void remove(String key) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply();
    }
}
