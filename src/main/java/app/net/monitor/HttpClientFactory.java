/*
 * Builds OkHttp client builders wired for monitoring. Each call fills init parameters, pushes them
 * into the static HttpMonitorConfig with the context and debug flag from the shared HTTP core,
 * then attaches the listener factory and trace interceptor to a fresh builder.
 */
package app.net.monitor;

import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;

import okhttp3.OkHttpClient;

public class HttpClientFactory {
    public static OkHttpClient.Builder createBuilder(EventReporter eventReporter,
                                                   String bizName) {
        // Passes null app id and key, so values set by an earlier init stay in effect.
        return createBuilderWithConfig(eventReporter, bizName, null, null);
    }

    public static OkHttpClient.Builder createBuilderWithConfig(EventReporter eventReporter,
                                                 String bizName,
                                                 Integer appId,
                                                 String appKey) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpMonitorConfig.InitParams params = new HttpMonitorConfig.InitParams();
        params.listener = eventReporter;
        params.bizName = bizName;
        params.appId = appId;
        params.appKey = appKey;
        params.debug = DordeNoHttpCore.getHttpConfig().isDebug;
        // Init is global: every call replaces bizName, debug mode and the listener factory for all
        // later builders.
        HttpMonitorConfig.init(DordeNoHttpCore.getHttpContext(), params);
        HttpMonitorConfig.addTraceInterceptor(builder);
        return builder;
    }
}
