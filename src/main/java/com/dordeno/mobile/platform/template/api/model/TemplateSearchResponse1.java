package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

/**
 * The answer of api/rest/tc/audio/country/search; no caller reads its data.
 */
@Keep
public class TemplateSearchResponse1 extends BaseResponse {
}
