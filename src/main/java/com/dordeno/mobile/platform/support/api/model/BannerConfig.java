package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

import java.io.Serializable;
import java.util.List;

public class BannerConfig extends BaseResponse {

    /**
     * Here "data" is a list, not an object.
     */
    @c_2("data")
    public List<Item> items;

    /**
     * Serializable with no serialVersionUID, so changing its fields changes its default serialized
     * form.
     */
    @Keep
    public static class Item implements Serializable {
        /**
         * configId is a long, while vcmConfigId is an int.
         */
        @c_2("configId")
        public long configId; // 配置id
        @c_2("vcmConfigId")
        public int vcmConfigId;

        @c_2("eventCode")
        public int eventCode; // 事件类型
        @c_2("eventContent")
        public String eventContent; // 触发事件
        @c_2("modelCode")
        public String modelCode; // 模块编码
        @c_2("modelContent")
        public String modelContent; // 模块内容
        @c_2("configTitle")
        public String configTitle; // 配置标题
        @c_2("infoType")
        public int infoType; // 配置信息类型
        @c_2("configUrl")
        public String configUrl; // 配置url
        @c_2("configDetail")
        public String configDetail; // 配置详情
        /**
         * Reads 0 when not filled, so unfilled items share the same sort position.
         */
        @c_2("orderNo")
        public int orderNo; // 排序
        @c_2("publishTime")
        public long publishTime; // 发布时间
        @c_2("extendInfo")
        public String extendInfo; // 扩展信息

    }
}
