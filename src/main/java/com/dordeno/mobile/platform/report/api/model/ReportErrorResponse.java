package com.dordeno.mobile.platform.report.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

/** The server's answer to a report: code, message and success only. */
@Keep
public class ReportErrorResponse extends BaseResponse {
}
