/*
 * Process-wide store of HTTP core state: context, config, event reporter, cache, one lazily made
 * _DordeNoRetrofitClient, a lazily made downloader and an optional client provider. init runs
 * once. It validates the app key, then sets up the cache context and QVAppRuntime. The single
 * client is created on the first getServiceInstance call and reused for every service and URL.
 */
package com.dordeno.mobile.platform.httpcore;

import android.content.Context;

import device.cache.ConfigCache;
import app.platform.mobile.sdk.provider.DefaultProvider;
import app.platform.mobile.sdk.provider.Provider;
import app.net.monitor.EventReporter;
import com.dordeno.mobile.platform.httpcore.provider.HttpClientProvider;
import com.dordeno.mobile.platform.httpcore.provider.HttpConfig;
import com.dordeno.mobile.platform.util.QVAppRuntime;

public class _QuHttpCoreSingleton {
    public volatile static _QuHttpCoreSingleton instance;
    public Context mContext;
    public _DordeNoRetrofitClient mDordeNoRetrofitClient;
    public volatile boolean inited = false;
    public ConfigCache mDordeNoHttpCache;
    public HttpConfig mHttpConfig;
    public EventReporter mQuKVEventListener;
    public HttpClientProvider sHttpClientProvider;

    public _QuHttpCoreSingleton() {
        // The cache object exists from construction, but it gets its context only when init runs.
        mDordeNoHttpCache = new ConfigCache();
    }

    /**
     * Static flag copied from the config during init; it stays false until then.
     */
    public static boolean DEBUG = false;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static _QuHttpCoreSingleton getInstance() {
        if (instance == null) {
            synchronized (_QuHttpCoreSingleton.class){
                if (instance == null)
                    instance = new _QuHttpCoreSingleton();
            }
        }
        return instance;
    }

    public void init(Context context, HttpConfig httpConfig) {

        if (inited) {
            return;
        }
        // The flag is set before the checks below, so a call that throws still counts as done and
        // a later call returns at once.
        inited = true;
        mContext = context;
        DEBUG = httpConfig.isDebug;
        mHttpConfig = httpConfig;
        // The app key must be exactly 8 characters long; a null appKey throws NullPointerException
        // here instead.
        if (httpConfig.appKey.length() != 8) {
            throw new IllegalArgumentException("AppKey length wrong");
        }
        // The key code must have six digits, from 100000 to 999999; for example, 99999 or 1000000
        // throws.
        int vCode = mHttpConfig.getAppKeyCode();
        if (vCode < 100000 || vCode > 999999) {
            throw new IllegalArgumentException("Illegal AppKey version(" + vCode + "),must >= 100000 && <= 999999 ");
        }
        // The reporter is captured once here; getQuKVEventListener returns null before init.
        mQuKVEventListener = httpConfig.kvEventListener;
        mDordeNoHttpCache.setContext(context);
        QVAppRuntime.init(context);
    }

    /**
     * 用作下载功能
     */
    public Provider mDownloader;

    /**
     * Lazy creation without a lock. Concurrent callers rely on the synchronized methods in
     * DordeNoHttpCore.
     */
    public <T> T getServiceInstance(Class<T> service, String url, boolean isHttps) {
        if (mDordeNoRetrofitClient == null) {
            mDordeNoRetrofitClient = new _DordeNoRetrofitClient();
        }
        return mDordeNoRetrofitClient.getServiceInstance(service, url, isHttps);
    }

    public EventReporter getQuKVEventListener() {
        return mQuKVEventListener;
    }

    public Context getHttpContext() {
        return mContext;
    }

    public HttpConfig getHttpConfig() {
        return mHttpConfig;
    }

    public Provider getDownloader() {
        // A DefaultProvider is made on the first call and reused afterwards; a provider assigned
        // to the public field earlier is kept as is.
        if (mDownloader == null) {
            mDownloader = new DefaultProvider();
        }
        return mDownloader;
    }

    public ConfigCache getHttpCacheMgr() {
        return mDordeNoHttpCache;
    }

    public void setHttpClientProvider(HttpClientProvider httpClientProvider) {
        sHttpClientProvider = httpClientProvider;
    }

    public HttpClientProvider getHttpClientProvider() {
        return sHttpClientProvider;
    }

}
