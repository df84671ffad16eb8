/* Stand-in for TikTok's OpenSDK (com.bytedance.sdk.open.tiktok, served by no registry that this project reaches),
 * with the members that the app's TikTok callback activity calls. No TikTok app is on this machine: a share's
 * answer only comes back as the intent that starts the callback activity. */
package com.bytedance.sdk.open.tiktok;

import android.app.Activity;

import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi;

public final class TikTokOpenApiFactory {
    private TikTokOpenApiFactory() {}

    public static TikTokOpenApi create(Activity activity) {
        return new TikTokOpenApi(activity);
    }
}
