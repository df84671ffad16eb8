package app.oss;

import io.reactivex.schedulers.Schedulers;
import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.oss.model.OSSUploadResponse;

import io.reactivex.Observable;

import org.json.JSONObject;

/**
 * 提供Api代理
 */
public class OssApiProxy {
    /**
     * Builds the body from params for REQUEST_UPLOAD. Exceptions from getting the service or
     * building the body are caught and passed to Observable.error rather than thrown to the caller.
     */
    public static Observable<OSSUploadResponse> upload(JSONObject params) {
        String content = "OSSApiProxy->getOSSToken->content=" + params.toString();
        try {
            return DordeNoHttpCore.getServiceInstance(OssApi.class, OssApi.REQUEST_UPLOAD)
                    .upload(PostParamsBuilder.buildRequestBody(OssApi.REQUEST_UPLOAD, params))
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            e.getMessage();
            return Observable.error(e);
        }
    }
}
