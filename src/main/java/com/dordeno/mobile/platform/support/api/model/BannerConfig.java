/*
 * Gson model whose JSON "data" array becomes items, one Item per banner configuration. Item has
 * the same fields as AppDialogResponse.Item except iconUrl, displayCount and expireTime.
 */
package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BannerConfig extends BaseResponse {

    @SerializedName("data")
    public List<Item> items;

    @Keep
    public static class Item implements Serializable {
        @SerializedName("configId")
        public long configId; // 配置id
        @SerializedName("vcmConfigId")
        public int vcmConfigId;

        @SerializedName("eventCode")
        public int eventCode; // 事件类型
        @SerializedName("eventContent")
        public String eventContent; // 触发事件
        @SerializedName("modelCode")
        public String modelCode; // 模块编码
        @SerializedName("modelContent")
        public String modelContent; // 模块内容
        @SerializedName("configTitle")
        public String configTitle; // 配置标题
        @SerializedName("infoType")
        public int infoType; // 配置信息类型
        @SerializedName("configUrl")
        public String configUrl; // 配置url
        @SerializedName("configDetail")
        public String configDetail; // 配置详情
        /**
         * Nothing in this class sorts by this value; items keep the order of the JSON array.
         */
        @SerializedName("orderNo")
        public int orderNo; // 排序
        @SerializedName("publishTime")
        public long publishTime; // 发布时间
        @SerializedName("extendInfo")
        public String extendInfo; // 扩展信息

    }
}
