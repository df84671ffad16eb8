package video.player;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class PlayerConfig {
    /** The HTTP cache of the player's OkHttp client; none when null. */
    public Cache cache;
    public OptionsProvider provider;
    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile PlayerConfig instance;

    public interface OptionsProvider {
        OkHttpClient.Builder createOptions();
    }

    public static PlayerConfig getInstance() {
        if (instance == null) {
            synchronized (PlayerConfig.class) {
                if (instance == null) {
                    instance = new PlayerConfig();
                }
            }
        }
        return instance;
    }

    public OkHttpClient.Builder buildOptions() {
        // Returns null without a provider. Otherwise the current cache, possibly null,
        // is applied to the provider's options.
        if (provider != null) {
            OkHttpClient.Builder options = provider.createOptions();
            options.cache(cache);
            return options;
        }
        return null;
    }
}
