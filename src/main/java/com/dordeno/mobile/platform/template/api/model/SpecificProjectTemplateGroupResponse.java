package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

/**
 * The answer of /api/rest/sc/vcc/getProjectTemplateList; no caller reads its data. Its Data is the
 * item type that a single project template lookup answers with.
 */
@Keep
public class SpecificProjectTemplateGroupResponse extends BaseResponse {

    @Keep
    public static class DataBean {

        @Keep
        public static class Data {
        }
    }
}
