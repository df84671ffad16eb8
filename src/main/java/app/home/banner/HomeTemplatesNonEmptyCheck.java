/*
 * Success hook for the home banner request that both validates and caches. An empty list is
 * rejected by throwing, which turns the Single into an error that HomeCacheFallback then handles.
 * Any other list is wrapped in a BannerHolder and saved to the home disk cache.
 */
package app.home.banner;

import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import template.banner.BannerHolder;
import app.storage.cache.disk.DiskCache;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class HomeTemplatesNonEmptyCheck<T> implements Consumer<List<? extends BannerConfig.Item>> {

  public static final HomeTemplatesNonEmptyCheck INSTANCE;

  @Override
  public final void accept(List<? extends BannerConfig.Item> list) throws Exception {
    // 空列表按失败处理，走缓存降级
    if (list.isEmpty()) {
      throw new Exception("size == 0");
    }
    DiskCache<BannerHolder> cache = HomeTemplateRepository.INSTANCE.getHomeCache();
    cache.save(new BannerHolder(list));
  }

  static {
    INSTANCE = new HomeTemplatesNonEmptyCheck();
  }
}
