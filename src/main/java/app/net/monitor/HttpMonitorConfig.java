package app.net.monitor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import l.b0;
import l.p_2;
import l.u;
import l.x;
import l.z;

/**
 * Process-wide state shared by every builder. Parts of it are overwritten on each init.
 */
public class HttpMonitorConfig {
    public static String bizName;
    /**
     * Fixed at class load and shared by all trace ids from this process.
     */
    public static final long startTime = System.currentTimeMillis();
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

    /**
     * Plain substring test, so any host containing "localhost" also matches.
     */
    public static boolean isLocalUrl(String url) {
        return url != null && (url.contains("127.0.0.1") || url.contains("localhost"));
    }

    public static MonitorEventListener.ListenerFactory cacheConfig;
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
            // appId keeps the first non-null value and appKey the first non-empty one. bizName,
            // debug and the listener factory are replaced on every call. A null params only
            // updates the context.
            if (appId == null) {
                appId = params.appId;
            }
            debugMode = params.debug;
            if (TextUtils.isEmpty(appKey)) {
                appKey = params.appKey;
            }
            HttpMonitorConfig.cacheConfig = new MonitorEventListener.ListenerFactory(params.proxy, params.listener);
        }
    }


    public static final class InitParams {
        public p_2.c_2 proxy;
        public EventReporter listener;
        public String bizName;
        public Integer appId;
        public String appKey;
        public boolean debug;
    }

    public static void addTraceInterceptor(x.b builder) {
        // The event listener is attached only after init ran with non-null params.
        if (cacheConfig != null) {
            builder.j(cacheConfig);
        }
        builder.a(new u() {
            @Override
            public b0 intercept(u.a chain) throws IOException {
                z request = chain.request();
                z.a requestBuilder = chain.request().h();
                requestBuilder.j(request.g(), request.a());
                if (!HttpMonitorConfig.isLocalUrl(request.i().m())) {
                    // trace id: appId_appKey_bizName_startTime_sequence
                    requestBuilder.a("X-Jallarix-Security-traceid", getAppId() + "_" + getAppKey() + "_" + getBizName() + "_" + getStartTime() + "_" + getRequestIdCounter().getAndIncrement());
                }
                return chain.c(requestBuilder.b());
            }
        });
    }


}
