/*
 * Gson model of a deep-link configuration that several report responses embed under the
 * "deepLinkConfigVO" key; when a key is absent, an int field reads as 0 and a String field as
 * null.
 */
package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * DeepLink配置
 */
@Keep
public class DeepLinkConfigVO {

    @SerializedName("productId")
    public int productId;//产品id
    /**
     * Parsed as a JSON number, so a non-numeric string here makes Gson fail the whole parse.
     */
    @SerializedName("vcmId")
    public int vcmId;
    @SerializedName("platform")
    public int platform;//平台id
    @SerializedName("todocontent")
    public String todocontent;//配置内容
    @SerializedName("todocode")
    public String todocode;
    @SerializedName("extra")
    public String extra;
    @SerializedName("operator")
    public String operator;
    /**
     * Held as a String, so a numeric JSON value is kept as its digits: 12345 becomes "12345".
     */
    @SerializedName("createTime")
    public String createTime;//时间戳
    @SerializedName("mediaSource")
    public String mediaSource;
    @SerializedName("campaign")
    public String campaign;
    @SerializedName("adname")
    public String adname;
    @SerializedName("adset")
    public String adset;

    @SerializedName("redirectUrl")
    public String redirectUrl;
    /**
     * A String, unlike the int productId, so non-numeric or very large ids survive parsing.
     */
    @SerializedName("targetProductId")
    public String targetProductId;

}
