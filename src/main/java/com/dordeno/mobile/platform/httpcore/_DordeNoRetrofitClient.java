package com.dordeno.mobile.platform.httpcore;

import android.text.TextUtils;

import com.dordeno.mobile.platform.httpcore.provider.HttpClientProvider;
import com.dordeno.mobile.platform.httpcore.provider.HttpParams;

import java.util.concurrent.TimeUnit;

import app.net.monitor.HttpClientFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services of the platform APIs: the base URL is the domain that the HTTP client
 * provider gives for the API path; the client is the monitored one (its metrics go to the configured
 * event listener) with the provider's interceptors and cache.
 */
public class _DordeNoRetrofitClient {
    /**
     * Setting (a Java system property) naming the server that takes every platform request in place
     * of the hosts the app resolves, e.g. "http://127.0.0.1:8080/"; unset in the shipped app.
     */
    public static final String SERVER_SETTING = "dordeno.platform.server";

    public OkHttpClient baseClient;

    public <T> T getServiceInstance(Class<T> service, String url, boolean isHttps) {
        HttpClientProvider provider = _QuHttpCoreSingleton.getInstance().getHttpClientProvider();
        HttpParams params = provider == null ? null : provider.getHttpParams(url);
        DordeNoDomain domain = params == null ? null : params.getDomain();
        if (domain == null || TextUtils.isEmpty(domain.getPlatformDomain())) {
            throw new IllegalStateException("no domain for " + url);
        }
        String baseUrl = domain.getPlatformDomain();
        if (!isHttps && baseUrl.startsWith("https://")) {
            baseUrl = "http://" + baseUrl.substring("https://".length());
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        OkHttpClient.Builder builder = getBaseClient().newBuilder();
        for (Interceptor interceptor : params.getInterceptorList()) {
            builder.addInterceptor(interceptor);
        }
        if (params.getCache() != null) {
            builder.cache(params.getCache());
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public synchronized OkHttpClient getBaseClient() {
        if (baseClient == null) {
            _QuHttpCoreSingleton core = _QuHttpCoreSingleton.getInstance();
            baseClient = HttpClientFactory.createBuilder(core.getQuKVEventListener(), core.getHttpConfig().appKey)
                    .connectTimeout(HttpConstant.TIME_OUT_SECOND, TimeUnit.SECONDS)
                    .readTimeout(HttpConstant.TIME_OUT_SECOND, TimeUnit.SECONDS)
                    .writeTimeout(HttpConstant.TIME_OUT_SECOND, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(toSetServer(chain.request())))
                    .build();
        }
        return baseClient;
    }

    /** The request sent to the server that the setting names, when it names one. */
    public static Request toSetServer(Request request) {
        String server = System.getProperty(SERVER_SETTING);
        HttpUrl target = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return request.newBuilder().url(url).build();
    }
}
