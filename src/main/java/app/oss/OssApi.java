/*
 * Retrofit service declaring a single POST upload call whose request body is built by the caller.
 */
package app.oss;

import com.dordeno.mobile.platform.oss.model.OSSUploadResponse;

import okhttp3.RequestBody;

import retrofit2.http.POST;

/**
 * OSS接口
 */
public interface OssApi {

    String REQUEST_UPLOAD = "api/rest/oss/base/upload";

    @POST(REQUEST_UPLOAD)
    io.reactivex.Observable<OSSUploadResponse> upload(@retrofit2.http.Body RequestBody body);

}
