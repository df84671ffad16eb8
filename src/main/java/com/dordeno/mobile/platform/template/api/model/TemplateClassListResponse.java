package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

/**
 * The answer of api/rest/tc/getTemplateClassList; no caller reads its data.
 */
@Keep
public class TemplateClassListResponse extends BaseResponse {
}
