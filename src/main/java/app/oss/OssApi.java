package app.oss;

import com.dordeno.mobile.platform.oss.model.OSSUploadResponse;

import l.a0;

import o.r.l_2;

/**
 * OSS接口
 */
public interface OssApi {

    /**
     * Also passed as the key to getServiceInstance and buildRequestBody in OssApiProxy.
     */
    String REQUEST_UPLOAD = "api/rest/oss/base/upload";

    @l_2(REQUEST_UPLOAD)
    g.a.l_2<OSSUploadResponse> upload(@o.r.a a0 body);

}
