/*
 * Gson-mapped response for a short-link request: the inherited base fields plus a data object.
 * That object holds the long and short URLs, timestamps, id, state, operator and a nested Tpl
 * object whose three strings come from keys named like rate-limit headers. @Keep preserves the
 * class and field names so reflection-based mapping still finds them.
 */
package com.dordeno.mobile.platform.link.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dordeno.mobile.platform.httpcore.BaseResponse;

@Keep
public class ShortLinkResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    @Keep
    public static class Data {
        @SerializedName("longUrl")
        public String longUrl;
        @SerializedName("shortUrl")
        public String shortUrl;
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("modifyTime")
        public long modifyTime;
        @SerializedName("tpl")
        public Tpl tpl;
        /**
         * Count arrives as a string, unlike the numeric id and timestamps beside it.
         */
        @SerializedName("count")
        public String count;
        @SerializedName("id")
        public long id;
        @SerializedName("state")
        public int state;
        @SerializedName("operator")
        public String operator;
    }

    @Keep
    public static class Tpl {
        @SerializedName("X-Rate-Limit-Limit")
        public String limit;
        @SerializedName("X-Rate-Limit-Remaining")
        public String remaining;
        @SerializedName("X-Rate-Limit-Reset")
        public String reset;
    }
}
