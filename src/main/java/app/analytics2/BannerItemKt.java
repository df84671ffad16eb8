/*
 * Reads single string fields out of a banner item's JSON eventContent, returning null instead of
 * throwing when the content cannot be parsed or lacks the field.
 */
package app.analytics2;

import com.dordeno.mobile.platform.support.api.model.BannerConfig;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BannerItemKt {
    public static final String getTTid(BannerConfig.Item item) {
        Intrinsics.checkNotNullParameter(item, "$this$getTTid");
        String ttid = null;
        try {
            // Each call parses the whole content again, so reading both ttid and type costs two
            // separate parses of the same text.
            JSONObject jsonObject = new JSONObject(item.eventContent);
            ttid = jsonObject.getString("ttid");
        } catch (Exception e) {
            // missing or malformed content yields null
        }
        return ttid;
    }

    public static final String getType(BannerConfig.Item item) {
        Intrinsics.checkNotNullParameter(item, "$this$getType");
        String type = null;
        try {
            JSONObject jsonObject = new JSONObject(item.eventContent);
            type = jsonObject.getString("type");
        } catch (Exception ignored) {
            // missing or malformed content yields null
        }
        return type;
    }
}
