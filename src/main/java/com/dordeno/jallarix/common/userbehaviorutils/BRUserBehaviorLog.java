/*
 * Sends key-value events to the AppLog SDK, which the constructor sets up from a config map.
 * Values under "br_appid" and "br_channel" that are not Strings count as empty. AppLog is
 * initialised only when both values are non-empty. onKVEvent forwards events only while
 * UserBehaviorLog reports logging as enabled. updateAccount sets the unique user ID that AppLog
 * reports.
 */
package com.dordeno.jallarix.common.userbehaviorutils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.dordeno.jallarix.common.UserBehaviorLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BRUserBehaviorLog extends BaseBehaviorLog {

    public BRUserBehaviorLog(Application application, Map<String, Object> kvConfig) {
        Object appId = kvConfig.get("br_appid");
        String stringAppId;
        if (appId instanceof String) {
            stringAppId = (String) appId;
        } else {
            stringAppId = "";
        }
        Object channel = kvConfig.get("br_channel");
        String stringChannel;
        if (channel instanceof String) {
            stringChannel = (String) channel;
        } else {
            stringChannel = "";
        }
        if (!TextUtils.isEmpty(stringAppId) && !TextUtils.isEmpty(stringChannel)) {
            InitConfig initConfig = new InitConfig(stringAppId, stringChannel);
            initConfig.setUriConfig(0);
            Map<String, Object> param = null;
            Object headerInfo = kvConfig.get("br_header_info");
            // An optional "br_header_info" map is applied as header info. Any other value type is
            // ignored.
            if (headerInfo instanceof Map) {
                param = (Map<String, Object>) headerInfo;
            }
            if (param != null) {
                // Set before AppLog.init, so the header info is in place when initialisation runs.
                AppLog.setHeaderInfo((HashMap<String, Object>) param);
            }
            AppLog.init(application, initConfig);
        }
    }

    @Override
    public void onKVEvent(Context context, String eventName, HashMap<String, String> eventParam) {
        if (!UserBehaviorLog.isEnable()) {
            return;
        }

        // The string map becomes a JSONObject with the same key-value pairs.
        AppLog.onEventV3(eventName, new JSONObject(eventParam));
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        super.setDebugMode(debugMode);
        // Any Throwable from the SDK is swallowed, so changing debug mode does not fail the
        // caller.
        try {
            AppLog.setEnableLog(debugMode);
        } catch (Throwable unused) {
        }
    }


    public void updateAccount(String strAuid, long lUid) {
        // An empty or null strAuid falls back to lUid as text; for example, lUid 42 gives the ID
        // "42".
        if (TextUtils.isEmpty(strAuid)) {
            AppLog.setUserUniqueID(Long.toString(lUid));
        } else {
            AppLog.setUserUniqueID(strAuid);
        }
    }
}
