package app.settings;

import java.util.HashMap;

public interface SettingsMapProvider {
    /**
     * Set once when the interface is initialised; always the single INSTANCE.
     */
    SingletonHolder DEFAULT = SingletonHolder.INSTANCE;

    HashMap<String, String> getSettings();

    final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
    }
}
