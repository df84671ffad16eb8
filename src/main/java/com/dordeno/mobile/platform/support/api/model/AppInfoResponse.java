package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

/**
 * Does not extend BaseResponse.
 */
public class AppInfoResponse {
    @Keep
    public class Data {
        @c_2("appVersion")
        public String appVersion;
        /**
         * An int flag, not a boolean. It reads 0 when not filled.
         */
        @c_2("isEnforceUpdate")
        public int isEnforceUpdate;//是否是强制升级版本
        @c_2("apkUrl")
        public String apkUrl;
        @c_2("advertiseApkUrl")
        public String advertiseApkUrl;
        @c_2("apkSize")
        public int apkSize;
        @c_2("description")
        public String description;
        @c_2("isPopDialog")
        public int isPopDialog;//是否弹窗提示
    }

}
