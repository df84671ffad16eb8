/*
 * Base for a payment setup that builds its handler, channel config and two data sources on demand:
 * each getter calls the matching factory method on first use and caches the result in a public
 * field. startPurchase gets the handler this way and passes every argument to handlePurchase,
 * where guards can stop the purchase before doPurchase runs.
 */
package app.events.payment;

import android.content.Context;

import app.events.purchase.PayRequest;
import app.events.purchase.ProductInfo;
import app.events.purchase.ProductPurchase;

import app.core.pay.iap.channel.ChannelProvider;
import app.core.pay.iap.channel.PayResultCallback;
import app.core.pay.iap.data.DataSource;

public abstract class PaymentProvider {
    public PaymentHandler handler;
    public ChannelProvider channelConfig;
    public DataSource<ProductPurchase> purchaseSource;
    public DataSource<ProductInfo> productSource;

    public abstract ChannelProvider createChannelConfig();

    public abstract DataSource<ProductPurchase> createPurchaseSource();

    public abstract DataSource<ProductInfo> createProductSource();

    public abstract PaymentHandler createHandler();

    public final PaymentHandler getHandler() {
        if (this.handler == null) {
            // A factory that returns null leaves the field null, so the factory runs again on the
            // next call; the other three getters behave the same way.
            this.handler = this.createHandler();
        }
        return this.handler;
    }

    public ChannelProvider getChannelConfig() {
        if (this.channelConfig != null) {
            return this.channelConfig;
        }
        this.channelConfig = this.createChannelConfig();
        return this.channelConfig;
    }

    public DataSource<ProductPurchase> getPurchaseSource() {
        if (this.purchaseSource != null) {
            return this.purchaseSource;
        }
        this.purchaseSource = this.createPurchaseSource();
        return this.purchaseSource;
    }

    public DataSource<ProductInfo> getProductSource() {
        if (this.productSource != null) {
            return this.productSource;
        }
        this.productSource = this.createProductSource();
        return this.productSource;
    }

    public void startPurchase(Context context, String payType, String priceId, PayResultCallback payResultCallback, PayRequest payRequest) {
        PaymentHandler paymentHandler = this.getHandler();
        // With no handler, the purchase is dropped and the callback is never invoked.
        if (paymentHandler != null) {
            paymentHandler.handlePurchase(context, payType, priceId, payResultCallback, payRequest);
        }
    }
}
