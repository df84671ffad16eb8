package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The template groups listed under each group class (/api/rest/tc/getGroupListByClass).
 */
@Keep
public class TemplatePackageListResponse extends BaseResponse {
    @SerializedName("data")
    public List<BigData> data;

    /** A group class and its groups. */
    @Keep
    public static class BigData {
        @SerializedName("classCode")
        public String classCode;

        @SerializedName("groupList")
        public List<Data> groupList;
    }

    /** A template group, in the fields of TemplateGroupListResponse.Data. */
    @Keep
    public static class Data extends TemplateGroupListResponse.Data {
    }
}
