/* Stand-in for TikTok's OpenSDK share messages (see TikTokOpenApiFactory). */
package com.bytedance.sdk.open.tiktok.share;

import com.bytedance.sdk.open.tiktok.common.model.BaseResp;

public final class Share {
    private Share() {}

    public static class Response extends BaseResp {
    }
}
