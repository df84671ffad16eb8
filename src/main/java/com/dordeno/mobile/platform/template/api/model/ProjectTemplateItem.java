package com.dordeno.mobile.platform.template.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

/**
 * A project template answer carrying one item of type T; no caller reads its data.
 */
@Keep
public class ProjectTemplateItem<T> extends BaseResponse {
}
