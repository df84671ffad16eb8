/*
 * Holds process-wide monitoring settings in static fields and adds a per-request trace header to
 * OkHttp clients. init must run before addTraceInterceptor for the event listener factory to be
 * attached. The interceptor reads the static id, key and name on each request, so a later init
 * also changes headers sent by clients built earlier.
 */
package app.net.monitor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpMonitorConfig {
    public static String bizName;
    /**
     * Fixed when the class loads, so every trace id in one process shares it and only the counter
     * separates requests.
     */
    public static final long startTime = System.currentTimeMillis();
    /**
     * Starts at 1 and is read with getAndIncrement, giving each traced request its own sequence
     * number even across threads.
     */
    public static final AtomicLong requestIdCounter = new AtomicLong(1L);

    public static Integer getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getBizName() {
        return bizName;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static AtomicLong getRequestIdCounter() {
        return requestIdCounter;
    }

    public static boolean isLocalUrl(String url) {
        // Plain substring test, so any text containing these values counts as local.
        return url != null && (url.contains("127.0.0.1") || url.contains("localhost"));
    }

    public static MonitorEventListener.ListenerFactory listenerFactory;
    public static Integer appId;
    public static String appKey;
    public static Context appContext;
    public static boolean debugMode;

    public static Context getContext() {
        return appContext;
    }

    public static void init(Context context, InitParams params) {
        appContext = context;
        if (params != null) {
            bizName = params.bizName;
            // Id and key are set only by the first init supplying a non-null id or non-empty key;
            // bizName, debug flag and listener factory are replaced on every call.
            if (appId == null) {
                appId = params.appId;
            }
            debugMode = params.debug;
            if (TextUtils.isEmpty(appKey)) {
                appKey = params.appKey;
            }
            HttpMonitorConfig.listenerFactory = new MonitorEventListener.ListenerFactory(params.proxy, params.listener);
        }
    }


    public static final class InitParams {
        public EventListener.Factory proxy;
        public EventReporter listener;
        public String bizName;
        public Integer appId;
        public String appKey;
        public boolean debug;
    }

    public static void addTraceInterceptor(OkHttpClient.Builder builder) {
        if (listenerFactory != null) {
            builder.eventListenerFactory(listenerFactory);
        }
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = chain.request().newBuilder();
                // Copying method and body keeps the request unchanged apart from the added header.
                requestBuilder.method(request.method(), request.body());
                // Local hosts get no header and consume no sequence number; when id and key were
                // never set, the header value starts with "null_null_".
                if (!HttpMonitorConfig.isLocalUrl(request.url().host())) {
                    // trace id: appId_appKey_bizName_startTime_sequence
                    requestBuilder.addHeader("X-Jallarix-Security-traceid", getAppId() + "_" + getAppKey() + "_" + getBizName() + "_" + getStartTime() + "_" + getRequestIdCounter().getAndIncrement());
                }
                return chain.proceed(requestBuilder.build());
            }
        });
    }


}
