package app.core.pay.iap.event;

import app.iap.entity.PurchaseOrderInfo;

/**
 * Follows the payment service: an order attempt, ready (products and purchases loaded) and stop.
 */
public interface StateListener {
    void onPurchaseOrder(int tryCount, PurchaseOrderInfo info);

    void onStop();

    void onReady();
}
