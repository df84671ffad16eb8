/*
 * RxJava mapper that pulls the items list out of a BannerConfig; HomeTemplateImpl.getHomeBanners
 * applies the shared INSTANCE to the banner response.
 */
package app.home.banner;

import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import io.reactivex.functions.Function;

import java.util.List;

public final class BannerItemsMapper<T, R> implements Function<BannerConfig, List<? extends BannerConfig.Item>> {

  public static final BannerItemsMapper INSTANCE;

  @Override
  public final List<BannerConfig.Item> apply(BannerConfig it) {
    return it.items;
  }

  static {
    INSTANCE = new BannerItemsMapper();
  }
}
