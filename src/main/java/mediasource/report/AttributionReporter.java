package mediasource.report;

import com.dordeno.mobile.platform.mediasource.model.Attribution;
import com.dordeno.mobile.platform.mediasource.model.AttributionResult;
import com.dordeno.mobile.platform.mediasource.model.From;
import com.dordeno.mobile.platform.mediasource.version._MediaSourceInfo;

import app.platform.mobile.sdk.mediasource.MediaSourceCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The attribution work's events (each source's answer, the source reports, the result and its
 * conflicts), handed to the media-source callback with the launch they belong to.
 */
public class AttributionReporter {
    public static volatile MediaSourceCallback callback;
    public static volatile _MediaSourceInfo launchInfo;

    public static void setCallback(MediaSourceCallback mediaSourceCallback) {
        callback = mediaSourceCallback;
    }

    public static void setDeviceInfo(_MediaSourceInfo info) {
        launchInfo = info;
    }

    /** A source's answer: its origin data on success, the reason otherwise. */
    public static void report(boolean success, From from, String message) {
        reportWithCode(success, from, message, 0);
    }

    /** The same, with the number of retries it took (or an error code). */
    public static void reportWithCode(boolean success, From from, String message, int code) {
        HashMap<String, String> params = params(success);
        params.put("from", String.valueOf(from));
        params.put("message", String.valueOf(message));
        params.put("code", String.valueOf(code));
        send("Dev_Event_Attribution_Source", params);
    }

    /** A source report to the server (key "facebook", "gpRefer", "Main" ...). */
    public static void reportSource(boolean success, String key, String value, Throwable error) {
        HashMap<String, String> params = params(success);
        params.put("key", String.valueOf(key));
        params.put("value", String.valueOf(value));
        if (error != null) {
            params.put("error", error.getClass().getSimpleName() + "-" + error.getMessage());
        }
        send("Dev_Event_Attribution_Source_Report", params);
    }

    /** The conversion data an attribution was tried from. */
    public static void logParams(Map<String, ?> attributionMap) {
        HashMap<String, String> params = new HashMap<>();
        params.put("params", String.valueOf(attributionMap));
        send("Dev_Event_Attribution_Params", params);
    }

    public static void logAttributionConflict(Attribution kept, Attribution arrived) {
        HashMap<String, String> params = new HashMap<>();
        params.put("kept", String.valueOf(kept));
        params.put("arrived", String.valueOf(arrived));
        send("Dev_Event_Attribution_Conflict", params);
    }

    public static void logAttributionResult(AttributionResult result) {
        HashMap<String, String> params = new HashMap<>();
        params.put("attribution", String.valueOf(result.getAttribution()));
        params.put("from", String.valueOf(result.getFrom()));
        params.put("campaign", String.valueOf(result.getCampaign()));
        send("Dev_Event_Attribution_Result", params);
    }

    private static HashMap<String, String> params(boolean success) {
        HashMap<String, String> params = new HashMap<>();
        params.put("success", String.valueOf(success));
        return params;
    }

    private static void send(String event, HashMap<String, String> params) {
        _MediaSourceInfo info = launchInfo;
        if (info != null) {
            params.put("launch", String.valueOf(info.type));
        }
        MediaSourceCallback target = callback;
        if (target != null) {
            target.onEvent(event, params);
        }
    }
}
