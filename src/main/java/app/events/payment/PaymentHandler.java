package app.events.payment;

import android.content.Context;

import app.events.purchase.PayRequest;

import app.core.pay.iap.channel.PayResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply doPurchase; handlePurchase runs every guard before it.
 */
public abstract class PaymentHandler {

    // 存储所有支付防护器
    public Map<String, PaymentGuard> guards = new HashMap<>();

    /**
     * 支付处理入口
     * 先检查所有防护器（guards），只要有一个可以处理则不再继续执行支付，
     * 否则执行实际的支付处理。
     *
     * @param context    上下文
     * @param payType    支付类型
     * @param priceId    商品唯一标识
     * @param callback   支付结果回调
     * @param extra      付款请求信息
     */
    public void handlePurchase(Context context, String payType, String priceId, PayResultCallback callback, PayRequest extra) {
        if (guards != null && !guards.isEmpty()) {
            // HashMap order is unspecified, so which guard is asked first is not fixed; any true
            // ends the purchase without calling the callback here.
            for (PaymentGuard guard : guards.values()) {
                if (guard != null && guard.canHandle(context)) {
                    // 某个guard可处理（拦截或特殊处理），流程终止
                    return;
                }
            }
        }
        // 没有guard拦截，执行真正的支付
        doPurchase(context, payType, priceId, callback, extra);
    }

    /**
     * 具体支付逻辑，由子类实现
     *
     * @param context    上下文
     * @param payType    支付类型
     * @param priceId    商品唯一标识
     * @param callback   支付结果回调
     * @param extra      付款请求信息
     */
    public abstract void doPurchase(Context context, String payType, String priceId, PayResultCallback callback, PayRequest extra);
}
