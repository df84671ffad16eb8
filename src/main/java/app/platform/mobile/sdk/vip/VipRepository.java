/*
 * Sends VIP perform and query requests and broadcasts their outcomes. Each request body is built
 * from JSON and the call is wrapped by applyScheduler. Every success or HTTP error response is
 * handed to all registered listeners before the caller's own observer sees it. Errors while
 * building a request come back as Single.error instead of being thrown.
 */
package app.platform.mobile.sdk.vip;

import android.text.TextUtils;

import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.iap.model.OrderVipPerform;
import com.dordeno.mobile.platform.iap.model.VipPerformResp;
import com.dordeno.mobile.platform.iap.model.VipQueryResp;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class VipRepository {
    /**
     * Shared by every request; only its values are used, in notifyListeners.
     */
    public static Map<String, VipResponseListener> listeners = new HashMap<>(4);

    public static void onResponse(BaseResponse response) {
        // 通知到监听器
        notifyListeners(response);
    }

    /**
     * Wraps the source Single: setDisposable ties disposal of the outer Single to the inner
     * subscription. The work is subscribed on an IO thread, and results are delivered on the main
     * thread.
     */
    public static <T extends BaseResponse> Single<T> applyScheduler(final Single<T> single) {
        return Single.create(new SingleOnSubscribe<T>() {
            @Override
            public void subscribe(final SingleEmitter<T> emitter) throws Exception {
                emitter.setDisposable(single.subscribeWith(new DisposableSingleObserver<T>() {
                    @Override
                    public void onSuccess(T response) {
                        onResponse(response);
                        emitter.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only HTTP errors are broadcast, as a BaseResponse carrying the status
                        // code and message; for example, a 401 reply yields code 401. Network or
                        // parsing failures reach the caller alone.
                        if (throwable instanceof HttpException) {
                            BaseResponse exception = new BaseResponse();
                            HttpException httpException = (HttpException) throwable;
                            exception.code = httpException.code();
                            exception.message = httpException.message();
                            onResponse(exception);
                        }
                        // tryOnError drops the error quietly when the caller has already disposed,
                        // instead of sending it to the global error handler.
                        emitter.tryOnError(throwable);
                    }
                }));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void notifyListeners(BaseResponse response) {
        for (VipResponseListener listener : listeners.values()) {
            // Null entries are skipped, and each listener's boolean return value is ignored.
            if (listener == null) {
                continue;
            }

            listener.onResponse(response);

        }
    }

    public static Single<VipPerformResp> performVipRequest(OrderVipPerform perform) {
        try {
            // The order is serialized with Gson and re-parsed into a JSONObject that the body
            // builder accepts.
            Gson helper = new Gson();
            String json = helper.toJson(perform);
            JSONObject object = new JSONObject(json);

            RequestBody requestBody = null;
            // An empty or null token picks the builder without user info; otherwise the user-info
            // flag is passed as true.
            if (TextUtils.isEmpty(perform.token)) {
                // 缺少 token, 不需要用户信息
                requestBody = PostParamsBuilder.buildRequestBodyWithoutUser("/api/rest/commerce/integrate/vip/perform", object);
            } else {
                // 需要用户信息
                requestBody = PostParamsBuilder.buildRequestBody("/api/rest/commerce/integrate/vip/perform", object, true);
            }
            return applyScheduler(DordeNoHttpCore.getServiceInstance(VipApi.class, "/api/rest/commerce/integrate/vip/perform").performVip(requestBody));
        } catch (Exception ex) {
            // Any exception while building the request is handed back through Single.error rather
            // than thrown.
            return Single.error(ex);
        }
    }

    public static Single<VipQueryResp> queryVipRequest(String token) {
        try {
            JSONObject object = new JSONObject();
            object.put("token", token);
            // Unlike perform, the query always asks for user info in its body.
            return applyScheduler(DordeNoHttpCore.getServiceInstance(VipApi.class, "api/rest/commerce/integrate/vip/query")
                    .queryVip(PostParamsBuilder.buildRequestBody("api/rest/commerce/integrate/vip/query", object, true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            );
        } catch (Exception ex) {
            String clsDetail = "query_user_vip->e=" + ex.getMessage();
            return Single.error(ex);
        }
    }


}
