/*
 * Error handler for the home banner request that ignores the Throwable and answers from the home
 * disk cache instead. It maps the first BannerHolder the cache emits to its items via
 * HomeCacheItemsMapper, and firstOrError makes the result fail if the cache ends without emitting.
 */
package app.home.banner;

import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import template.banner.BannerHolder;
import app.storage.cache.disk.DiskCache;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

public final class HomeCacheFallback<T, R> implements Function<Throwable, SingleSource<? extends List<? extends BannerConfig.Item>>> {

  public static final HomeCacheFallback INSTANCE;

  @Override
  public final SingleSource<? extends List<BannerConfig.Item>> apply(Throwable it) {
    DiskCache<BannerHolder> cache = HomeTemplateRepository.INSTANCE.getHomeCache();
    return cache.observe().map(HomeCacheItemsMapper.INSTANCE)
        .firstOrError();
  }

  static {
    INSTANCE = new HomeCacheFallback();
  }
}
