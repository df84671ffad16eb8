/*
 * Static facade over the _QuHttpCoreSingleton instance: every method except getMonitorHttpClient
 * forwards to it. init stores the context and config there. The getters return whatever the
 * singleton holds, so the context and config are null until init has run. The service-lookup
 * methods are synchronized on this class, and that lock is what serializes the singleton's
 * unlocked lazy client creation.
 */
package com.dordeno.mobile.platform.httpcore;

import android.content.Context;

import device.cache.ConfigCache;
import app.platform.mobile.sdk.provider.Provider;
import app.log2.Logger;
import app.net.monitor.EventReporter;
import app.net.monitor.HttpClientFactory;
import com.dordeno.mobile.platform.httpcore.provider.HttpClientProvider;
import com.dordeno.mobile.platform.httpcore.provider.HttpConfig;

import okhttp3.OkHttpClient;

public class DordeNoHttpCore {
    public static final String TAG = "DordeNoHttpCore";

    public static void init(Context context, HttpConfig httpConfig) {
        long start = System.currentTimeMillis();
        // The timing wraps the whole singleton init; a repeated call returns early inside it and
        // logs a near-zero cost.
        _QuHttpCoreSingleton.getInstance().init(context, httpConfig);
        Logger.log(TAG, "init cost=" + (System.currentTimeMillis() - start) + "ms");
    }

    /**
     * 获取下载器
     */
    public static Provider getDownloader() {
        return _QuHttpCoreSingleton.getInstance().getDownloader();
    }

    /**
     * Shorthand for the overload below with isHttps fixed to true.
     */
    public static synchronized <T> T getServiceInstance(Class<T> service, String url) {
        return _QuHttpCoreSingleton.getInstance().getServiceInstance(service, url, true);
    }

    public static synchronized <T> T getServiceInstance(Class<T> service, String url, boolean isHttps) {
        return _QuHttpCoreSingleton.getInstance().getServiceInstance(service, url, isHttps);
    }

    public static ConfigCache getDordeNoHttpCache() {
        return _QuHttpCoreSingleton.getInstance().getHttpCacheMgr();
    }

    public static Context getHttpContext() {
        return _QuHttpCoreSingleton.getInstance().getHttpContext();
    }


    public static HttpConfig getHttpConfig() {
        return _QuHttpCoreSingleton.getInstance().getHttpConfig();
    }

    /**
     * 设置HTTP provider
     */
    public static void setHttpClientProvider(HttpClientProvider httpClientProvider) {
        _QuHttpCoreSingleton.getInstance().setHttpClientProvider(httpClientProvider);
    }

    public static HttpClientProvider getHttpClientProvider() {
        return _QuHttpCoreSingleton.getInstance().getHttpClientProvider();
    }

    /**
     * Leaves the singleton untouched and returns a fresh builder from HttpClientFactory for the
     * given reporter and app key.
     */
    public static OkHttpClient.Builder getMonitorHttpClient(EventReporter eventListener, String appKey) {
        return HttpClientFactory.createBuilder(eventListener, appKey);
    }
}
