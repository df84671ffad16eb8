package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * One template by its code (api/rest/tc/getSpecificTemplateInfoV2).
 */
@Keep
public class SpecificTemplateInfoV2Response extends BaseResponse {
    @SerializedName("data")
    public SpecificTemplateGroupResponse.Data data;
}
