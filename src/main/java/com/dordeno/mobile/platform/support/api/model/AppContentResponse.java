/*
 * Declares only the Item shape for content entries; the class adds no field of its own to
 * BaseResponse.
 */
package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class  AppContentResponse extends BaseResponse {


    @Keep
    public class Item {
        @SerializedName("type")
        public int type;//类型
        /**
         * A long, so values past 2,147,483,647 parse without overflow; the same holds for
         * publishTime.
         */
        @SerializedName("version")
        public long version;//版本号
        @SerializedName("publishTime")
        public long publishTime;//发布时间
        @SerializedName("content")
        public String content;//内容
        @SerializedName("extend")
        public String extend;//扩展字段
    }

}
