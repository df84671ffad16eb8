package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

/**
 * DeepLink配置
 */
@Keep
public class DeepLinkConfigVO {

    /**
     * Numeric ids default to 0 when not filled, so a 0 cannot be told apart from a missing value.
     */
    @c_2("productId")
    public int productId;//产品id
    @c_2("vcmId")
    public int vcmId;
    @c_2("platform")
    public int platform;//平台id
    @c_2("todocontent")
    public String todocontent;//配置内容
    @c_2("todocode")
    public String todocode;
    @c_2("extra")
    public String extra;
    @c_2("operator")
    public String operator;
    /**
     * Held as a String, not a number, despite holding a timestamp.
     */
    @c_2("createTime")
    public String createTime;//时间戳
    @c_2("mediaSource")
    public String mediaSource;
    @c_2("campaign")
    public String campaign;
    @c_2("adname")
    public String adname;
    @c_2("adset")
    public String adset;

    @c_2("redirectUrl")
    public String redirectUrl;
    /**
     * A String, while productId above is an int.
     */
    @c_2("targetProductId")
    public String targetProductId;

}
