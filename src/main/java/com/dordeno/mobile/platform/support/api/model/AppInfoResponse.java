/*
 * Holds the Data shape for app version information; the class does not extend BaseResponse.
 */
package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class AppInfoResponse {
    @Keep
    public class Data {
        @SerializedName("appVersion")
        public String appVersion;
        /**
         * An int flag, not a boolean, so readers compare numbers, and an absent key reads as 0;
         * the same holds for isPopDialog.
         */
        @SerializedName("isEnforceUpdate")
        public int isEnforceUpdate;//是否是强制升级版本
        @SerializedName("apkUrl")
        public String apkUrl;
        @SerializedName("advertiseApkUrl")
        public String advertiseApkUrl;
        /**
         * An int, so it cannot exceed 2,147,483,647.
         */
        @SerializedName("apkSize")
        public int apkSize;
        @SerializedName("description")
        public String description;
        @SerializedName("isPopDialog")
        public int isPopDialog;//是否弹窗提示
    }

}
