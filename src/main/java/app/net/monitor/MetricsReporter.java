/*
 * Turns one finished request's metrics into a string map and hands it to an EventReporter under
 * one of two event names, chosen by total duration. Optional text fields are added only when
 * non-empty and timings only when positive or present. Method, URL, query, status, error code,
 * first-request flag and method name are always put, and some of them may be null values.
 */
package app.net.monitor;

import android.text.TextUtils;

import java.util.HashMap;

public class MetricsReporter {
    public static void report(EventReporter reporter, RequestMetrics requestMetrics) {
        // A null reporter drops the metrics without reporting; requestMetrics itself must be
        // non-null.
        if (reporter == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(requestMetrics.protocol)) {
            map.put("protocol", requestMetrics.protocol);
        }
        if (!TextUtils.isEmpty(requestMetrics.domain)) {
            map.put("domain", requestMetrics.domain);
        }
        if (!TextUtils.isEmpty(requestMetrics.inetSocketAddress)) {
            map.put("inetSocketAddress", requestMetrics.inetSocketAddress);
        }
        if (!TextUtils.isEmpty(requestMetrics.proxy)) {
            map.put("proxy", requestMetrics.proxy);
        }
        map.put("Method", requestMetrics.method);
        map.put("URL", requestMetrics.url);
        map.put("Param", requestMetrics.param);
        if (requestMetrics.requestBytes > 0) {
            map.put("requestByte", String.valueOf(requestMetrics.requestBytes));
        }
        if (requestMetrics.responseBytes > 0) {
            map.put("responseByte", String.valueOf(requestMetrics.responseBytes));
        }
        // True only when both DNS and connect timings are present.
        map.put("isFirst", String.valueOf(requestMetrics.isFirstRequest()));
        //code
        map.put("StatusCode", requestMetrics.getStatusCode());
        map.put("ErrorCode", String.valueOf(requestMetrics.errorCode));
        //spend
        if (requestMetrics.costMillis > 0) {
            map.put("CostMills", String.valueOf(requestMetrics.costMillis));
        }
        if (requestMetrics.hasDnsTime()) {
            map.put("dnsCostMills", String.valueOf(requestMetrics.dnsCostMillis));
        }
        if (requestMetrics.hasConnectTime()) {
            map.put("connectCostMills", String.valueOf(requestMetrics.connectCostMillis));
        }
        if (requestMetrics.responseCostMillis > 0) {
            map.put("responseCostMills", String.valueOf(requestMetrics.responseCostMillis));
        }
        map.put("MethodName", requestMetrics.methodName);
        if (requestMetrics.errorCode != 0) {
            // Joins path and error code so failures can be grouped per endpoint, e.g.
            // "/api/list_5" for path /api/list and error code 5.
            map.put("MethodName_ErrorCode", requestMetrics.methodName + "_" + requestMetrics.errorCode);
        }
        if (!TextUtils.isEmpty(requestMetrics.traceId)) {
            map.put("X-Jallarix-Security-traceid", requestMetrics.traceId);
        }
        if (!TextUtils.isEmpty(requestMetrics.errorMessage)) {
            map.put("ErrorMessage", requestMetrics.errorMessage);
        }

        // Calls taking 60000 ms or longer go to the separate event; 59999 ms still goes to the
        // normal one.
        if (requestMetrics.costMillis >= 60000) {
            reporter.onEvent("DEV_Event_API_Analysis_Over_60", map);
        } else {
            reporter.onEvent("DEV_Event_API_Analysis", map);
        }
    }
}
