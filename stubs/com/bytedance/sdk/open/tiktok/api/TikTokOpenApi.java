/* Stand-in for TikTok's OpenSDK API (see TikTokOpenApiFactory). handleIntent reads a share's answer from the
 * intent's extras (EXTRA_ERROR_CODE, EXTRA_ERROR_MSG) and hands it to the handler; an intent without one is an
 * error intent. */
package com.bytedance.sdk.open.tiktok.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.tiktok.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.tiktok.share.Share;

public class TikTokOpenApi {
    public static final String EXTRA_ERROR_CODE = "tiktok_share_error_code";
    public static final String EXTRA_ERROR_MSG = "tiktok_share_error_msg";

    private final Activity activity;

    public TikTokOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (handler == null) {
            return false;
        }
        if (intent == null || !intent.hasExtra(EXTRA_ERROR_CODE)) {
            handler.onErrorIntent(intent);
            return false;
        }
        Share.Response response = new Share.Response();
        response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        response.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
        handler.onResp(response);
        return true;
    }
}
