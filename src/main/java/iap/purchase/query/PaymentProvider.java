/*
 * Static access point to the current payment provider, which defaults to DefaultPaymentFactory.
 * Each accessor asks that one instance for its channel config, product source or purchase source,
 * or forwards a purchase to it.
 */
package iap.purchase.query;

import android.content.Context;

import app.events.purchase.PayRequest;
import app.events.purchase.ProductInfo;
import app.events.purchase.ProductPurchase;
import app.core.pay.iap.channel.ChannelProvider;
import app.core.pay.iap.channel.PayResultCallback;
import app.core.pay.iap.data.DataSource;

public final class PaymentProvider {

    /**
     * The field is public and mutable, so another provider can be assigned; if it is set to null,
     * getInstance puts a new default back.
     */
    public static app.events.payment.PaymentProvider instance = new DefaultPaymentFactory();

    public static app.events.payment.PaymentProvider getInstance() {
        if (instance == null) {
            instance = new DefaultPaymentFactory();
        }
        return instance;
    }

    public static ChannelProvider getOrderStore() {
        // Returns the channel config, ChannelFactory by default, under the name getOrderStore.
        return getInstance().getChannelConfig();
    }

    public static DataSource<ProductPurchase> getPendingStore() {
        return getInstance().getPurchaseSource();
    }

    public static DataSource<ProductInfo> getHistoryStore() {
        return getInstance().getProductSource();
    }

    public static void startPurchase(Context context, String channel, String productId,
                                     PayResultCallback payResultCallback, PayRequest payRequestWrapper) {
        getInstance().startPurchase(context, channel, productId, payResultCallback, payRequestWrapper);
    }
}
