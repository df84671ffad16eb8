package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The template groups of a model (api/rest/tc/getTemplateGroupListV2), each group as the app stores it.
 */
@Keep
public class TemplateGroupListResponse extends BaseResponse {
    @SerializedName("data")
    public List<Data> data;

    /** A template group. */
    @Keep
    public static class Data {
        @SerializedName("groupCode")
        public String groupCode;

        @SerializedName("appmaxcode")
        public String appmaxcode;

        @SerializedName("appmincode")
        public String appmincode;

        @SerializedName("banner")
        public String banner;

        @SerializedName("channel")
        public String channel;

        @SerializedName("extend")
        public String extend;

        @SerializedName("icon")
        public String icon;

        @SerializedName("intro")
        public String intro;

        @SerializedName("lang")
        public String lang;

        @SerializedName("model")
        public String model;

        @SerializedName("newcount")
        public int newcount;

        @SerializedName("orderNo")
        public int orderNo;

        @SerializedName("platform")
        public int platform;

        @SerializedName("publishTime")
        public long publishTime;

        @SerializedName("publishType")
        public String publishType;

        @SerializedName("size")
        public int size;

        @SerializedName("state")
        public int state;

        @SerializedName("title")
        public String title;

        @SerializedName("expiretime")
        public long expiretime;

        @SerializedName("event")
        public String event;

        @SerializedName("showEditFlag")
        public int showEditFlag;
    }
}
