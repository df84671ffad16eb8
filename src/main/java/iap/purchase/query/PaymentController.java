/*
 * Process-wide entry point to the in-app purchase service: a lazily created singleton whose
 * repository is the PaymentProcessor singleton. init forwards the config to PaymentSession, and
 * purchases are passed down to PaymentProcessor. refresh reloads the catalogue and purchases once
 * the billing connection succeeds.
 */
package iap.purchase.query;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import app.billing2.BillingManager;
import app.events.EventHub;
import app.events.EventListener;
import app.events.purchase.PayRequest;
import app.events.purchase.ProductInfo;
import app.events.purchase.ProductPurchase;
import app.core.pay.iap.channel.PayResultCallback;
import app.core.pay.iap.service.AbroadIapServiceHolder;
import app.core.pay.iap.service.IapService;

public class PaymentController extends AbroadIapServiceHolder<ProductInfo, ProductPurchase> {

    public static volatile PaymentController instance;

    /**
     * Double-checked locking; the volatile field makes the instance created inside the lock
     * visible to other threads.
     */
    public static PaymentController getInstance() {
        if (instance == null) {
            synchronized (PaymentController.class) {
                if (instance == null) {
                    instance = new PaymentController();
                }
            }
        }
        return instance;
    }

    @Override
    public IapService<ProductInfo, ProductPurchase> createRepository() {
        return PaymentProcessor.getInstance();
    }

    public void reportOrder(ProductPurchase purchase, AcknowledgePurchaseResponseListener consumeResult) {
        // The purchase token is handed to BillingManager.consumePurchase together with the given
        // listener.
        BillingManager.getInstance().consumePurchase(purchase.getPurchaseToken(), consumeResult);
    }

    public void logEvent(EventListener listener) {
        EventHub.addListener(listener);
    }

    public void startPurchase(Context context, String channel, String productId, PayResultCallback payResultCallback,
                              PayRequest payRequest) {
        PaymentProcessor.getInstance().startPurchase(context, channel, productId, payResultCallback, payRequest);
    }

    public void init(PaymentConfig config) {
        PaymentSession.init(config);
    }

    public void refresh() {
        // Products load only when none are held yet, while purchases reload on every call.
        if (getProducts().isEmpty()) {
            getDataLoader().loadProducts();
        }
        getDataLoader().loadPurchases();
    }

}
