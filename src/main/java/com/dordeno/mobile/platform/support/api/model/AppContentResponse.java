package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

/**
 * Declares only the Item shape. No field in this class holds items.
 */
public class  AppContentResponse extends BaseResponse {


    @Keep
    public class Item {
        @c_2("type")
        public int type;//类型
        /**
         * version and publishTime are longs and read 0 when not filled.
         */
        @c_2("version")
        public long version;//版本号
        @c_2("publishTime")
        public long publishTime;//发布时间
        @c_2("content")
        public String content;//内容
        @c_2("extend")
        public String extend;//扩展字段
    }

}
