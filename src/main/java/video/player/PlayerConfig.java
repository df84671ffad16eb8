package video.player;

import l.j_2;
import l.x;

public class PlayerConfig {
    public j_2 dataSourceFactory;
    public OptionsProvider provider;
    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile PlayerConfig instance;

    public interface OptionsProvider {
        x.b createOptions();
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

    public x.b buildOptions() {
        // Returns null without a provider. Otherwise the current dataSourceFactory, possibly null,
        // is applied to the provider's options.
        if (provider != null) {
            x.b options = provider.createOptions();
            options.g(dataSourceFactory);
            return options;
        }
        return null;
    }
}
