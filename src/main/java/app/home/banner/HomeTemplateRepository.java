/*
 * Entry point for home banner data: getHomeTemplates fetches banners through HomeTemplateImpl,
 * saves non-empty results to a disk cache, and on any error answers from that cache instead. The
 * static block builds the disk caches when the class is first used, and only the home cache is
 * kept in a field. HomeTemplatesNonEmptyCheck and HomeCacheFallback both reach that cache through
 * INSTANCE.getHomeCache().
 */
package app.home.banner;

import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import app.util2.AppUtils;
import template.banner.BannerHolder;
import app.storage.cache.disk.DiskCache;

import io.reactivex.Single;

import java.util.List;

public final class HomeTemplateRepository {

  public static final HomeTemplateRepository INSTANCE;
  public static String FILTER_CACHE_KEY = "app_filter";
  public static String TEXT_CACHE_KEY = "app_text";
  public static String HOME_CACHE_KEY = "app_home";
  public static DiskCache<BannerHolder> homeCache;

  public final DiskCache<BannerHolder> getHomeCache() {
    return homeCache;
  }

  public final Single<List<BannerConfig.Item>> getHomeTemplates() {
    // model层请求数据
    // 产出的结果缓存到本地
    // 出错时降级到本地缓存数据
    return HomeTemplateImpl.INSTANCE.getHomeBanners()
        .doOnSuccess(HomeTemplatesNonEmptyCheck.INSTANCE) // success 就全量缓存下来
        .onErrorResumeNext(HomeCacheFallback.INSTANCE);   // error 那么 fallback
  }

  static {
    new DiskCache.Builder(AppUtils.getApplication(), FILTER_CACHE_KEY,
        BannerHolder.class).build();
    new DiskCache.Builder(AppUtils.getApplication(), TEXT_CACHE_KEY, BannerHolder.class).build();
    homeCache =
        new DiskCache.Builder(AppUtils.getApplication(), HOME_CACHE_KEY,
            BannerHolder.class).build();

    INSTANCE = new HomeTemplateRepository();
  }
}
