/* Stand-in for TikTok's OpenSDK answer (see TikTokOpenApiFactory): 0 is success, -2 a cancel by the user. */
package com.bytedance.sdk.open.tiktok.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;
}
