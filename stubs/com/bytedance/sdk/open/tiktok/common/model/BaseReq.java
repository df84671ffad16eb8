/* Stand-in for TikTok's OpenSDK request (see TikTokOpenApiFactory). */
package com.bytedance.sdk.open.tiktok.common.model;

public abstract class BaseReq {
}
