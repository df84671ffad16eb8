package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The group classes of a model (/api/rest/tc/getGroupClassListByModel).
 */
@Keep
public class TemplateGroupClassResponse extends BaseResponse {
    @SerializedName("data")
    public List<Data> data;

    /** A group class. */
    @Keep
    public static class Data {
        @SerializedName("classCode")
        public String classCode;

        @SerializedName("className")
        public String className;

        @SerializedName("countryCode")
        public String countryCode;

        @SerializedName("extend")
        public String extend;

        @SerializedName("orderNo")
        public Long orderNo;

        @SerializedName("lang")
        public String lang;
    }
}
