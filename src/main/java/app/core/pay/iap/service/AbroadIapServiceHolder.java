package app.core.pay.iap.service;

import android.content.Context;

import app.core.pay.iap.channel.PayResultCallback;
import app.iap.entity.PurchaseOrderInfo;

import com.dordeno.jallarix.vivaiap.payment.PayParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the one payment service of the app (made by createRepository on first use) and answers
 * for it: products and purchases held, loading, channels and payments.
 */
public abstract class AbroadIapServiceHolder<P extends PurchaseOrderInfo, Q extends PurchaseOrderInfo> {

    private IapService<P, Q> repository;

    public abstract IapService<P, Q> createRepository();

    public synchronized IapService<P, Q> getRepository() {
        if (repository == null) {
            repository = createRepository();
        }
        return repository;
    }

    /** The service, as the one that loads products and purchases. */
    public IapService<P, Q> getDataLoader() {
        return getRepository();
    }

    public List<P> getProducts() {
        return getRepository().getProducts();
    }

    public List<Q> getPurchases() {
        return getRepository().getPurchases();
    }

    /** The products held now. */
    public Provider<P> getProviderGoods() {
        return new Provider<>(getProducts());
    }

    /** The purchases held now. */
    public Provider<Q> getProviderPurchase() {
        return new Provider<>(getPurchases());
    }

    public boolean isChannelEnabled(String channel) {
        return getRepository().isChannelEnabled(channel);
    }

    public void pay(Context context, PayParam param, PayResultCallback callback) {
        getRepository().pay(context, param, callback);
    }

    public static final class Provider<T> {
        private final List<T> items;

        Provider(List<T> items) {
            this.items = items;
        }

        /** A copy of the items held when asked. */
        public List<T> getAll() {
            return new ArrayList<>(items);
        }
    }
}
