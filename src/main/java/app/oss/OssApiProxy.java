package app.oss;

import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.oss.model.OSSUploadResponse;

import g.a.l_2;

import org.json.JSONObject;

/**
 * 提供Api代理
 */
public class OssApiProxy {
    /**
     * Builds the body from params for REQUEST_UPLOAD. Exceptions from getting the service or
     * building the body are caught and passed to l_2.J rather than thrown to the caller.
     */
    public static l_2<OSSUploadResponse> upload(JSONObject params) {
        String content = "OSSApiProxy->getOSSToken->content=" + params.toString();
        try {
            return DordeNoHttpCore.getServiceInstance(OssApi.class, OssApi.REQUEST_UPLOAD)
                    .upload(PostParamsBuilder.buildRequestBody(OssApi.REQUEST_UPLOAD, params))
                    .C0(g.a.h0.a.c());
        } catch (Exception e) {
            e.getMessage();
            return l_2.J(e);
        }
    }
}
