package com.dordeno.mobile.platform.oss.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

/** The server's answer to an upload request: code, message and success only. */
@Keep
public class OSSUploadResponse extends BaseResponse {
}
