/*
 * Starts a Google Play purchase and reports its outcome. doPurchase gathers order data from the
 * request wrapper, folds the source tag, coupon code and entrance into a JSON "extend" payload,
 * builds a PayParam and hands it to PaymentController. The wrapping callback logs an analytics
 * event, caches the payload against the pay info on success, then forwards the result to the
 * caller's callback. PaymentSession.init must have run first, because the SKU list is read from
 * its config.
 */
package iap.purchase.query;

import android.content.Context;
import android.text.TextUtils;

import com.dordeno.jallarix.vivaiap.payment.PayParam;
import com.dordeno.jallarix.vivaiap.payment.PayResult;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.billing2.PayParamUtils;
import app.events.PurchaseManager;
import app.events.callback.EventCallback;
import app.events.purchase.PayRequest;
import app.events.payment.PaymentHandler;
import app.core.pay.iap.channel.PayResultCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayHandler extends PaymentHandler {

    @Override
    public void doPurchase(Context context, String orderLabel, String sku, PayResultCallback payResultCallback,
                           PayRequest payRequestWrapper) {
        // getCurrentConfig returns null until PaymentSession.init has run, so this line throws on
        // an uninitialised session.
        List<String> iapSkus = PaymentSession.getCurrentConfig().getAccountConfig().getInAppSkus();
        String outTradeNo = (payRequestWrapper != null) ? payRequestWrapper.getOutTradeNo() : null;
        String orderExtra = (payRequestWrapper != null) ? payRequestWrapper.getOrderExtra() : null;
        // A status of -1 stands for "no request" when the wrapper is null.
        int status = (payRequestWrapper != null) ? payRequestWrapper.getStatus() : -1;
        String extend = null;
        if (payResultCallback != null && payResultCallback.getExtra() != null) {
            // This value is kept only when there is no wrapper; with a wrapper, the JSON built
            // below replaces it.
            extend = payResultCallback.getExtra().optString("extend");
        }
        String extTag = null;
        if (payRequestWrapper != null) {
            // The product name is parsed as a JSON object, so it must hold JSON text. A plain name
            // such as "Pro" makes the JSONObject constructor throw and falls into the catch.
            if (!TextUtils.isEmpty(payRequestWrapper.getProductName()))
                extTag = payRequestWrapper.getProductName();
            try {
                JSONObject jsonObj = TextUtils.isEmpty(extTag) ? new JSONObject() : new JSONObject(extTag);
                if (!TextUtils.isEmpty(payRequestWrapper.getSourceTag())) {
                    jsonObj.put("DUID", payRequestWrapper.getSourceTag());
                }
                if (!TextUtils.isEmpty(payRequestWrapper.getCouponCode())) {
                    jsonObj.put("From", payRequestWrapper.getCouponCode());
                }
                jsonObj.put("Entrance", payRequestWrapper.getEntrance());
                extend = jsonObj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse failure the raw product name is sent as is, without the extra keys.
                extend = extTag;
            }
        }
        // The boolean is true when the SKU is missing from the configured in-app list or the list
        // is null; for example, the list ["a","b"] with sku "c" gives true.
        PayParam payParam = PayParamUtils.buildPayParam(orderLabel, sku, outTradeNo, orderExtra, status, iapSkus == null || !iapSkus.contains(sku), extend);
        final String finalExtend = extend;
        PaymentController.getInstance().pay(context, payParam, new PayResultCallback() {
            @Override
            public void onPayResult(PayResult result, String productInfo) {
                // The result is reported before the payload is cached and before the caller's
                // callback runs.
                reportPayResult(result, productInfo);
                // The payload is cached only for a successful purchase with a non-empty payload.
                // It is keyed by result.getPayInfo() and can be taken later through
                // removeCachedPayload.
                if (result.isSuccess() && !TextUtils.isEmpty(finalExtend)) {
                    PaymentSession.putCachedPayload(result.getPayInfo(), finalExtend);
                }
                if (payResultCallback != null) {
                    payResultCallback.onPayResult(result, productInfo);
                }
            }

            @Override
            public JSONObject getExtra() {
                // This inner callback carries no extra data.
                return null;
            }
        });
    }

    /**
     * Sends a "Dev_Iap_Pay_Result" event if an event callback is registered. aggrProduct is read
     * as a JSON array whose first element holds an "originalJson" string, itself JSON with an
     * "orderId". An empty array leaves the ID as "". Any parse error, including a null or
     * non-array input, is caught and printed, and then no event is sent.
     */
    public final void reportPayResult(PayResult payResult, String aggrProduct) {
        EventCallback callback = PurchaseManager.PurchaseManagerHolder.getInstance().getEventCallback();
        if (callback == null) {
            return;
        }
        try {
            JsonParser parser = new JsonParser();
            String orderId = "";
            Iterator<JsonElement> iterator = parser.parse(aggrProduct).getAsJsonArray().iterator();
            if (iterator.hasNext()) {
                String content = iterator.next().getAsJsonObject().get("originalJson").getAsString();
                JsonElement jsonWrapper = parser.parse(content);
                orderId = jsonWrapper.getAsJsonObject().get("orderId").getAsString();
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("Result", payResult.isSuccess() ? "success" : "failed");
            params.put("Channel", "Google");
            params.put("PurchaseId", orderId);
            if (!payResult.isSuccess()) {
                // The error code and message are added only for failures.
                params.put("ErrorCode", payResult.getCode() + "");
                params.put("ErrorMsg", payResult.getMessage());
            }
            callback.onEvent("Dev_Iap_Pay_Result", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
