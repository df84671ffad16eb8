package app.analytics2;

import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Each helper parses eventContent again on every call, so reading both ttid and type parses it
 * twice. Neither throws: a null content string also ends in null.
 */
public final class BannerItemKt {
    public static final String getTTid(BannerConfig.Item $this$getTTid) {
        Intrinsics.checkNotNullParameter($this$getTTid, "$this$getTTid");
        String ttid = null;
        try {
            JSONObject jsonObject = new JSONObject($this$getTTid.eventContent);
            ttid = jsonObject.getString("ttid");
        } catch (Exception e) {
            // missing or malformed content yields null
        }
        return ttid;
    }

    public static final String getType(BannerConfig.Item $this$getType) {
        Intrinsics.checkNotNullParameter($this$getType, "$this$getType");
        String type = null;
        try {
            JSONObject jsonObject = new JSONObject($this$getType.eventContent);
            type = jsonObject.getString("type");
        } catch (Exception ignored) {
            // missing or malformed content yields null
        }
        return type;
    }
}
