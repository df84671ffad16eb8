/*
 * Process-wide coordinator for route configuration. init builds the country store, then a
 * background thread starts the Firebase block check, loads the cache, may announce the cache as a
 * data source, requests routes and registers NetworkReceiver. requestServer posts the country and
 * app key code to a URL, saves valid responses into cache and store, and delivers results on the
 * main thread. requestRoute retries once against the region's backup domain. The callback hears
 * CACHE or HTTP whenever usable data becomes available.
 */
package app.route;

import android.text.TextUtils;

import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.route.RouteCallback;
import com.dordeno.mobile.platform.route.RouteConfig;
import com.dordeno.mobile.platform.route.api.model.RouteConfigResponse;
import com.dordeno.mobile.platform.route.country.CountryZone;
import com.dordeno.mobile.platform.route.country.Zone;

import app.log2.Logger;
import app.log2.Preconditions;
import app.route.api.RouteApiClient;
import app.route.cache.RouteCache;
import app.route.report.RouteReporter;
import app.route.store.CountryZoneInfo;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteManager {

    private volatile static RouteManager instance;

    /**
     * Double-checked locking. The volatile field makes a fully constructed instance visible to
     * other threads without locking on every call.
     */
    public static RouteManager getInstance() {

        if (instance == null) {
            synchronized (RouteManager.class) {
                if (instance == null) {
                    instance = new RouteManager();
                }
            }
        }
        return instance;
    }

    /**
     * store is created synchronously in init, but cache is assigned later on the init thread, so
     * getCache can return null right after init returns.
     */
    private CountryZoneInfo store;
    private RouteCache cache;
    private String region;
    private Zone zone;


    public CountryZoneInfo getRouteStore() {
        return store;
    }

    public RouteCache getCache() {
        return cache;
    }

    private RouteConfig config;
    private RouteCallback callback;

    public RouteCallback getCallback() {
        return callback;
    }

    public void init(final RouteConfig config, final RouteCallback callback) {
        this.callback = callback;
        this.config = config;
        Preconditions.checkNotNull(config);
        Preconditions.checkNotNull(config.chinaDomain);
        Preconditions.checkNotNull(config.indiaDomain);
        Preconditions.checkNotNull(config.overseaDomain);
        Preconditions.checkNotNull(callback);

        // Built on the caller's thread so getRouteStore works as soon as init returns.
        // refreshRoute and requestServer rely on it.
        store = new CountryZoneInfo(DordeNoHttpCore.getHttpContext(), region, zone);

        // Firebase setup, cache loading and network requests run here, off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The Firebase check runs alongside the normal route request. Its callback fires
                // only when Remote Config marks the server blocked, and then the switch URL is
                // requested directly, with no backup chain after it.
                new RouteFirebaseInit(DordeNoHttpCore.getHttpContext(), new RouteFirebaseInit.BackupCallback() {
                    @Override
                    public void onResult(final String backUrl) {
                        Logger.log(RouteFacade.TAG, "RouteFirebase onResult=" + backUrl);
                        requestServer(backUrl).subscribe(new Observer<RouteConfigResponse>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(RouteConfigResponse routeConfigResponse) {
                                Logger.log(RouteFacade.TAG, "RouteFirebase routeConfigResponse = " + routeConfigResponse.code);
                                // A valid response triggers HTTP, using the same validity test as
                                // requestServer's save step. The report is sent for any response,
                                // valid or not, as long as a callback exists.
                                if (RouteManager.this.callback != null) {
                                    if (routeConfigResponse.success && routeConfigResponse.data != null
                                            && routeConfigResponse.data.country != null
                                            && routeConfigResponse.data.zones != null && routeConfigResponse.data.zones.size() != 0) {
                                        RouteManager.this.callback.onDataSource(RouteCallback.Type.HTTP);
                                    }
                                    // Reported as success because a response arrived, even if its
                                    // data failed the validity test.
                                    RouteReporter.reportFirebaseResult(getRouteStore(), backUrl, true, new Gson().toJson(routeConfigResponse));
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                Logger.logError(RouteFacade.TAG, "RouteFirebase onError", t);
                                RouteReporter.reportFirebaseResult(getRouteStore(), backUrl, false, t.getClass().getSimpleName() + "-" + t.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                });
                // Constructed with the backup domain from the config.
                cache = new RouteCache(config.backupDomain);
                // CACHE is announced unless the cache holds only defaults and the country came
                // from the device locale. For example, a first run with a locale-derived country
                // announces nothing and waits for HTTP, while a stored config announces CACHE at
                // once.
                if ((!cache.isUsingDefault() || store.getType() != CountryZone.Type.LOCALE)
                        && RouteManager.this.callback != null) {
                    RouteManager.this.callback.onDataSource(RouteCallback.Type.CACHE);
                }
                //网络请求
                refreshRoute();
                //网络监听
                NetworkReceiver.register();
            }
        }, "RouteInitThread").start();


    }

    /**
     * Shared by every requestRoute chain. A limit of 1 allows a single switch to the backup domain
     * after the primary fails.
     */
    private int retryLimit = 1;
    private int retryCount = 0;

    //路由请求
    public void refreshRoute() {
        // The upper-cased country code picks the domain family: "cn" maps to China, "in" to India,
        // and any other code, such as "us", to Oversea.
        String country = getRouteStore().getCountryCode();
        RouteConfig.DomainType type;
        if (country.toUpperCase().equals("CN")) {
            type = RouteConfig.DomainType.China;
        } else if (country.toUpperCase().equals("IN")) {
            type = RouteConfig.DomainType.India;
        } else {
            type = RouteConfig.DomainType.Oversea;
        }
        Logger.log(RouteFacade.TAG, " refreshRoute()");
        requestRoute(type);
    }

    private Observable<RouteConfigResponse> requestServer(String domainUrl) {
        // The app key code is sent under the "version" key.
        int currentCode = DordeNoHttpCore.getHttpConfig().getAppKeyCode();
        JSONObject jsonObject = new JSONObject();
        try {
            String country = getRouteStore().getCountryCode();
            if (!TextUtils.isEmpty(country)) {
                jsonObject.put("country", country);
            }
            jsonObject.put("version", currentCode);
            Logger.log(RouteFacade.TAG, " route requestServer params=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure becomes an error Observable, which requestRoute handles like a
            // network failure by trying the backup.
            return Observable.error(new Throwable("Error"));
        }
        String fullUrl = domainUrl;
        Logger.log(RouteFacade.TAG, "RouteAPI Request start-------------fullUrl=" + fullUrl + ",params=" + jsonObject.toString());
        // retry(1) resubscribes once on error, so each domain gets up to two attempts before
        // onError fires.
        return RouteApiClient.fetchRoute(fullUrl, jsonObject).retry(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RouteConfigResponse>() {
                    @Override
                    public void accept(RouteConfigResponse response) throws Exception {
                        // Invalid responses still reach subscribers. Only saving is skipped:
                        // success, data, country and at least one zone are all required.
                        if (!response.success ||
                                response.data == null ||
                                response.data.country == null ||
                                response.data.zones == null || response.data.zones.size() == 0) {
                            Logger.log(RouteFacade.TAG, " Server route data Error =" + new Gson().toJson(response));
                            return;
                        }
                        cache.saveConfig(response);
                        // Marks the country as server-derived (IP), replacing whatever source set
                        // it before.
                        store.setCountryZone(response.data.country, Zone.getZoneByStr(response.data.zone), CountryZone.Type.IP);
                        Logger.log(RouteFacade.TAG, " Request route success save =" + new Gson().toJson(response));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void requestRoute(RouteConfig.DomainType type) {

        String fullUrl = config.getDomain(type);

        requestServer(fullUrl).subscribe(new Observer<RouteConfigResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RouteConfigResponse routeConfigResponse) {
                // Any response resets the counter, even one whose data is invalid.
                retryCount = 0;
                if (callback != null && routeConfigResponse.success
                        && routeConfigResponse.data != null
                        && routeConfigResponse.data.country != null
                        && routeConfigResponse.data.zones != null && routeConfigResponse.data.zones.size() != 0) {
                    callback.onDataSource(RouteCallback.Type.HTTP);
                }
            }

            @Override
            public void onError(Throwable t) {
                Logger.logError(RouteFacade.TAG, "onError", t);
                // Trace: the primary fails with count 0, which is below 1, so the count becomes 1
                // and the backup is tried. If the backup fails, 1 >= 1 resets the count to 0 and
                // stops, so a later refresh starts fresh.
                if (retryCount >= retryLimit) {
                    retryCount = 0;
                    return;
                }
                Logger.log(RouteFacade.TAG, "route onError: retryTime=" + retryCount);
                retryCount++;
                retryWithBackup(type);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Maps each primary domain type to its backup.
     */
    private void retryWithBackup(RouteConfig.DomainType currentType) {
        switch (currentType) {
            case Oversea:
                requestRoute(RouteConfig.DomainType.OverseaBackUp);
                Logger.log(RouteFacade.TAG, "route retry OverseaBackUp");
                break;
            case China:
                requestRoute(RouteConfig.DomainType.ChinaBackUp);
                Logger.log(RouteFacade.TAG, "route retry ChinaBackUp");
                break;
            case India:
                requestRoute(RouteConfig.DomainType.IndiaBackUp);
                Logger.log(RouteFacade.TAG, "route retry IndiaBackUp");
                break;
            // Backup types land here and start nothing. With the current limit the counter check
            // stops the chain before a backup type can reach this switch.
            default:
                break;
        }
    }
}
