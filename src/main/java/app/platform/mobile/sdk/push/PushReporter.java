/*
 * Sends a push token report: the JSON content is wrapped into a request body for the report path
 * and posted through the shared HTTP service, and the response comes back as an Observable.
 */
package app.platform.mobile.sdk.push;

import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.mcenter.model.PushClientResponse;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class PushReporter {

    /**
     * 上报 token
     *
     * @param content 上报内容
     * @return 响应实体
     */
    public static Observable<PushClientResponse> reportToken(JSONObject content) {
        String clsDetail = "MCenterApiProxy->reportToken->content=" + content.toString();
        try {
            // The same path string is used for building the body and for looking up the service.
            RequestBody requestBody = PostParamsBuilder.buildRequestBody("api/rest/mc/push/reportToken/v2", content);
            // A retry predicate that always returns false passes each error straight to the
            // subscriber without resubscribing.
            return DordeNoHttpCore.getServiceInstance(PushApi.class, "api/rest/mc/push/reportToken/v2").reportToken(requestBody)
                    .retry(new Predicate<Throwable>() {
                        @Override
                        public boolean test(Throwable throwable) {
                            return false;
                        }
                    });
        } catch (Exception ex) {
            // Any exception while building is handed back through Observable.error rather than thrown.
            ex.getMessage();
            return Observable.error(ex);
        }
    }
}
