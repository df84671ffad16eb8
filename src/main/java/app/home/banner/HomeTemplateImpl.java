/*
 * Fetches home page banners from the support API and reduces the response to its item list.
 * getHomeBanners queries with the current country code, the app language, the value 1 and the
 * banner type id. It keeps the first response as a Single and maps it through BannerItemsMapper.
 */
package app.home.banner;

import com.welvilio.veffecto.base.support.AppStateModel;
import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import app.common.util.AppEnvironment;
import support.api.SupportApiProxy;

import io.reactivex.Single;

import java.util.List;

/**
 * 首页 Banner 数据仓库
 *
 */
public final class HomeTemplateImpl {

  public static final HomeTemplateImpl INSTANCE;
  public static final String BANNER_TYPE_ID = "540";

  public final Single<List<BannerConfig.Item>> getHomeBanners() {
    AppStateModel instance = AppStateModel.getInstance();
    Single<BannerConfig> banners =
        SupportApiProxy.queryBanner(instance.getCountryCode(), AppEnvironment.getLanguage(), 1,
            BANNER_TYPE_ID)
            .firstOrError();
    return banners.map(BannerItemsMapper.INSTANCE);
  }

  static {
    INSTANCE = new HomeTemplateImpl();
  }
}
