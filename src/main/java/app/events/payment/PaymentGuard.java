/*
 * A check PaymentHandler runs before each purchase; any true result stops that purchase.
 */
package app.events.payment;

import android.content.Context;

/**
 * 支付拦截接口，返回 true 时本次支付不再继续执行。
 */
public interface PaymentGuard {
    boolean canHandle(Context context);
}
