/*
 * Response with an untyped list; if Gson parses it, each JSON number becomes a Double, so 5 reads
 * back as 5.0.
 */
package com.dordeno.mobile.platform.support.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import java.util.List;

@Keep
public class PageElementResp extends BaseResponse {

    public List<Object> data;

}
