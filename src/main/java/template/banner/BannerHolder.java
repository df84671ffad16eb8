/*
 * Wraps a list of banner config items and hands it back typed as List<BannerConfig.Item> through
 * an unchecked cast.
 */
package template.banner;

import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import java.util.List;

public final class BannerHolder {

    public List<? extends BannerConfig.Item> items;

    public BannerHolder(List<? extends BannerConfig.Item> data) {
        this.items = data;
    }

    public final List<BannerConfig.Item> getItems() {
        return (List<BannerConfig.Item>) this.items;
    }
}
