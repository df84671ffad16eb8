/*
 * Mutable record of one HTTP call's connection details, timings, status and errors, filled from
 * the OkHttp call and read by MetricsReporter. Boxed status and timings let null mean "not
 * measured" rather than zero.
 */
package app.net.monitor;

public class RequestMetrics {
    public String protocol;
    public String domain;
    public String inetSocketAddress;
    public String proxy;

    public String method;
    public String url;
    public String param;
    public EventStage stage = EventStage.begin;
    //code
    public Integer statusCode;
    public int errorCode;
    public String errorMessage;
    //spend
    public long costMillis;
    /**
     * Null or negative means the phase was not measured, which is exactly what hasConnectTime and
     * hasDnsTime test.
     */
    public Long connectCostMillis;
    public Long dnsCostMillis;
    public long responseCostMillis;

    public String methodName;

    public long responseBytes;
    public long requestBytes;

    public String sessionId;
    public String traceId;

    public String requestTag;

    public boolean hasConnectTime() {
        return connectCostMillis != null && connectCostMillis >= 0;
    }

    public boolean hasDnsTime() {
        return dnsCostMillis != null && dnsCostMillis >= 0;
    }

    public String getStatusCode() {
        // Status 0 is treated like a missing one, so the stage code is reported instead; e.g.
        // stage connectStart with no status gives "-40".
        return String.valueOf(statusCode == null || statusCode == 0 ?
                stage.getValue() : statusCode);
    }

    public boolean isFirstRequest() {
        return hasDnsTime() && hasConnectTime();
    }

    public void fillFromChain(okhttp3.Call call) {
        // Query is null when the URL has none; methodName takes the encoded URL path, not a Java
        // method name.
        param = call.request().url().query();
        domain = call.request().url().host();
        method = call.request().method();
        methodName = call.request().url().encodedPath();
        url = call.request().url().toString();
    }
}
