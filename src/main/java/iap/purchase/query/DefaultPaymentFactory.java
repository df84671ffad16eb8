/*
 * Supplies the Google Play pieces of the payment stack: the handler that starts purchases, the
 * channel factory, and the loaders for purchases and product details. Each call returns a new
 * object, and PaymentProvider installs this factory as its default.
 */
package iap.purchase.query;

import app.events.purchase.ProductInfo;
import app.events.purchase.ProductPurchase;
import app.events.payment.PaymentHandler;
import app.events.payment.PaymentProvider;
import app.core.pay.iap.channel.ChannelProvider;
import app.core.pay.iap.data.DataSource;

public class DefaultPaymentFactory extends PaymentProvider {

    @Override
    public PaymentHandler createHandler() {
        return new GooglePayHandler();
    }

    @Override
    public ChannelProvider createChannelConfig() {
        return new ChannelFactory();
    }

    @Override
    public DataSource<ProductPurchase> createPurchaseSource() {
        return new PurchaseLoader();
    }

    @Override
    public DataSource<ProductInfo> createProductSource() {
        return new SkuLoader();
    }
}
