/*
 * RxJava mapper that turns a BannerHolder read from the home disk cache back into its item list.
 * HomeCacheFallback uses it so that cached data has the same shape as a fresh banner response.
 */
package app.home.banner;

import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import template.banner.BannerHolder;

import io.reactivex.functions.Function;

import java.util.List;

public final class HomeCacheItemsMapper<T, R> implements Function<BannerHolder, List<? extends BannerConfig.Item>> {

  public static final HomeCacheItemsMapper INSTANCE;

  @Override
  public final List<BannerConfig.Item> apply(BannerHolder it) {
    return it.getItems();
  }

  static {
    INSTANCE = new HomeCacheItemsMapper();
  }
}
