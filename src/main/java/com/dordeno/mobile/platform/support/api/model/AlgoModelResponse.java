/*
 * Gson mapping for a model-lookup reply: BaseResponse fields plus a data object with algorithm
 * type, download URL, hash, accuracy, platform and version.
 */
package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dordeno.mobile.platform.httpcore.BaseResponse;

public class AlgoModelResponse extends BaseResponse {
        @SerializedName("data")
        public Data data;

        @Keep
        public static class Data {
                @SerializedName("algoType")
                public int algoType;//算法类型
                @SerializedName("downUrl")
                public String downUrl;//模型下载地址
                @SerializedName("hash")//模型hash
                public String hash;
                @SerializedName("modelAccuracy")
                public int modelAccuracy;//算法精度
                @SerializedName("modelPlatform")
                public int modelPlatform;//算法平台
                @SerializedName("modelVersion")
                public String modelVersion;//模型版本信息

        }
}
