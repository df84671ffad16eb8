package app.platform.mobile.sdk.vip;

import android.text.TextUtils;

import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.dordeno.mobile.platform.httpcore.PostParamsBuilder;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.iap.model.OrderVipPerform;
import com.dordeno.mobile.platform.iap.model.VipPerformResp;
import com.dordeno.mobile.platform.iap.model.VipQueryResp;

import e.k.e.e_2;

import g.a.s;
import g.a.t;
import g.a.v;

import java.util.HashMap;
import java.util.Map;

import l.a0;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Wraps VIP requests so every success and every HTTP error is broadcast to the registered
 * listeners.
 */
public class VipRepository {
    /**
     * Static registry shared by all requests; every non-null value is notified on each response.
     */
    public static Map<String, VipResponseListener> listeners = new HashMap<>(4);

    public static void onResponse(BaseResponse response) {
        // 通知到监听器
        notifyListeners(response);
    }

    /**
     * Listeners are notified before the subscriber receives the result or error; the two
     * schedulers at the end set where subscription and delivery run.
     */
    public static <T extends BaseResponse> s<T> applyScheduler(final s<T> single) {
        return s.e(new v<T>() {
            @Override
            public void subscribe(final t<T> emitter) throws Exception {
                single.b(new g.a.e0.b<T>() {
                    @Override
                    public void onSuccess(T response) {
                        onResponse(response);
                        emitter.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only HttpException becomes a listener notification carrying its status
                        // code and message; other errors reach the subscriber alone.
                        if (throwable instanceof HttpException) {
                            BaseResponse exception = new BaseResponse();
                            HttpException httpException = (HttpException) throwable;
                            exception.code = httpException.code();
                            exception.message = httpException.message();
                            onResponse(exception);
                        }
                        emitter.onError(throwable);
                    }
                });
            }
        }).F(g.a.h0.a.c()).x(g.a.x.b.a.a());
    }

    public static void notifyListeners(BaseResponse response) {
        for (VipResponseListener listener : listeners.values()) {
            // Null entries are skipped, and the boolean each listener returns is not used.
            if (listener == null) {
                continue;
            }

            listener.onResponse(response);

        }
    }

    /**
     * Serializes the order to JSON, then picks the body builder by whether a user token is
     * present.
     */
    public static s<VipPerformResp> performVipRequest(OrderVipPerform perform) {
        try {
            e_2 helper = new e_2();
            String json = helper.r(perform);
            JSONObject object = new JSONObject(json);

            a0 requestBody = null;
            // A null or empty token sends the request without user information.
            if (TextUtils.isEmpty(perform.token)) {
                // 缺少 token, 不需要用户信息
                requestBody = PostParamsBuilder.buildRequestBodyWithoutUser("/api/rest/commerce/integrate/vip/perform", object);
            } else {
                // 需要用户信息
                requestBody = PostParamsBuilder.buildRequestBody("/api/rest/commerce/integrate/vip/perform", object, true);
            }
            return applyScheduler(DordeNoHttpCore.getServiceInstance(VipApi.class, "/api/rest/commerce/integrate/vip/perform").performVip(requestBody));
        } catch (Exception ex) {
            // Any exception while building the request is handed back through s.m rather than
            // thrown.
            return s.m(ex);
        }
    }

    public static s<VipQueryResp> queryVipRequest(String token) {
        try {
            JSONObject object = new JSONObject();
            object.put("token", token);
            // The query body always includes user information, unlike perform without a token.
            return applyScheduler(DordeNoHttpCore.getServiceInstance(VipApi.class, "api/rest/commerce/integrate/vip/query")
                    .queryVip(PostParamsBuilder.buildRequestBody("api/rest/commerce/integrate/vip/query", object, true))
                    .F(g.a.h0.a.c())
                    .x(g.a.x.b.a.a())
            );
        } catch (Exception ex) {
            String clsDetail = "query_user_vip->e=" + ex.getMessage();
            return s.m(ex);
        }
    }


}
