/*
 * Purchase service singleton that wires the payment stack together. Its factory methods give the
 * base service the channel provider and the product and purchase sources from PaymentProvider,
 * plus a PurchaseChannel event logger. They also supply listeners that turn data and connection
 * events into EventHub notifications. Product loads and purchase attempts go through the same
 * PaymentProvider instance, so replacing that provider changes both.
 */
package iap.purchase.query;

import android.content.Context;

import app.events.EventHub;
import app.events.purchase.PayRequest;
import app.events.purchase.ProductInfo;
import app.events.purchase.ProductPurchase;
import app.events.payment.PurchaseChannel;
import app.core.pay.iap.channel.ChannelProvider;
import app.core.pay.iap.channel.PayResultCallback;
import app.core.pay.iap.channel.ResultHandler;
import app.core.pay.iap.data.DataListener;
import app.core.pay.iap.data.DataSource;
import app.core.pay.iap.event.EventLogger;
import app.core.pay.iap.event.StateListener;
import app.iap.entity.PurchaseOrderInfo;
import app.product.common.data.source.DataResult;
import app.core.pay.iap.service.IapService;

import java.util.List;

/*
  IAP service implement
 */
public class PaymentProcessor extends IapService<ProductInfo, ProductPurchase> {

    public static volatile PaymentProcessor instance;

    /**
     * Double-checked locking on the class, with the volatile field publishing the new instance.
     */
    public static PaymentProcessor getInstance() {
        if (instance == null) {
            synchronized (PaymentProcessor.class) {
                if (instance == null) {
                    instance = new PaymentProcessor();
                }
            }
        }
        return instance;
    }

    @Override
    public DataListener<ProductInfo, ProductPurchase> createListener() {
        return new DataListener<ProductInfo, ProductPurchase>() {
            @Override
            public void onProductsLoaded(DataResult error, List<ProductInfo> data) {
            }

            @Override
            public void onPurchasesLoaded(DataResult error, List<ProductPurchase> data) {
                // Only purchase loads reach EventHub, with the result object passed through as is;
                // product loads are not forwarded from this listener.
                EventHub.notifyResult(error);
            }
        };
    }

    @Override
    public EventLogger<ProductPurchase> createEventLogger() {
        return new PurchaseChannel();
    }

    @Override
    public ChannelProvider createStore() {
        // getOrderStore returns the provider's channel config, which is ChannelFactory by default.
        return PaymentProvider.getOrderStore();
    }

    @Override
    public ResultHandler createResultHandler() {
        // Flattens each pay result into code, success flag, message and pay info for EventHub.
        return outPayResult -> EventHub.notifyDetail(outPayResult.getCode(), outPayResult.isSuccess(), outPayResult.getMessage(), outPayResult.getPayInfo());
    }

    @Override
    public DataSource<ProductInfo> createOrderStore() {
        // The product source, SkuLoader by default, comes from getHistoryStore.
        return PaymentProvider.getHistoryStore();
    }

    @Override
    public DataSource<ProductPurchase> createPendingStore() {
        // The purchase source, PurchaseLoader by default, comes from getPendingStore.
        return PaymentProvider.getPendingStore();
    }

    @Override
    public StateListener createStateListener() {
        return new StateListener() {
            @Override
            public void onPurchaseOrder(int tryCount, PurchaseOrderInfo info) {
            }

            @Override
            public void onStop() {
                EventHub.notifyStop();
            }

            @Override
            public void onReady() {
                EventHub.notifyReady();
            }
        };
    }

    public void startPurchase(Context context, String channel, String productId, PayResultCallback payResultCallback,
                              PayRequest payRequest) {
        // This goes through the static provider, not through this service's own state.
        PaymentProvider.startPurchase(context, channel, productId, payResultCallback, payRequest);
    }
}
