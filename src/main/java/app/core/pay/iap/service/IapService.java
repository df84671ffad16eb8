package app.core.pay.iap.service;

import android.app.Activity;
import android.content.Context;

import app.core.pay.iap.channel.Channel;
import app.core.pay.iap.channel.ChannelProvider;
import app.core.pay.iap.channel.PayResultCallback;
import app.core.pay.iap.channel.ResultHandler;
import app.core.pay.iap.data.DataListener;
import app.core.pay.iap.data.DataSource;
import app.core.pay.iap.event.EventLogger;
import app.core.pay.iap.event.StateListener;
import app.iap.entity.PurchaseOrderInfo;

import com.dordeno.jallarix.vivaiap.payment.PayParam;
import com.dordeno.jallarix.vivaiap.payment.PayResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The payment service: keeps the products (P) and purchases (Q) its two data sources last loaded,
 * and runs payments through the channel that the channel provider gives for a PayParam.
 * Subclasses supply the parts; each is created once, on first use.
 */
public abstract class IapService<P extends PurchaseOrderInfo, Q extends PurchaseOrderInfo> {

    /** Pay result code when no available channel carries the payment. */
    public static final int CODE_CHANNEL_UNAVAILABLE = -2;

    private final List<P> products = new CopyOnWriteArrayList<>();
    private final List<Q> purchases = new CopyOnWriteArrayList<>();

    private DataListener<P, Q> listener;
    private ChannelProvider store;
    private ResultHandler resultHandler;
    private DataSource<P> orderStore;
    private DataSource<Q> pendingStore;
    private StateListener stateListener;

    public abstract DataListener<P, Q> createListener();

    public abstract EventLogger<Q> createEventLogger();

    public abstract ChannelProvider createStore();

    public abstract ResultHandler createResultHandler();

    public abstract DataSource<P> createOrderStore();

    public abstract DataSource<Q> createPendingStore();

    public abstract StateListener createStateListener();

    public List<P> getProducts() {
        return products;
    }

    public List<Q> getPurchases() {
        return purchases;
    }

    public P getProductInfo(String id) {
        for (P product : products) {
            if (product.getId() != null && product.getId().equals(id)) {
                return product;
            }
        }
        return null;
    }

    public synchronized ChannelProvider getStore() {
        if (store == null) {
            store = createStore();
        }
        return store;
    }

    private synchronized DataListener<P, Q> listener() {
        if (listener == null) {
            listener = createListener();
        }
        return listener;
    }

    private synchronized ResultHandler resultHandler() {
        if (resultHandler == null) {
            resultHandler = createResultHandler();
        }
        return resultHandler;
    }

    private synchronized StateListener stateListener() {
        if (stateListener == null) {
            stateListener = createStateListener();
        }
        return stateListener;
    }

    /**
     * Reloads the products; a failed load keeps the products held before.
     */
    public void loadProducts() {
        DataSource<P> source;
        synchronized (this) {
            if (orderStore == null) {
                orderStore = createOrderStore();
            }
            source = orderStore;
        }
        source.load((result, data) -> {
            if (result.isSuccess() && data != null) {
                products.clear();
                products.addAll(data);
            }
            listener().onProductsLoaded(result, data);
        });
    }

    /**
     * Reloads the purchases, then tells the state listener the service is ready.
     */
    public void loadPurchases() {
        DataSource<Q> source;
        synchronized (this) {
            if (pendingStore == null) {
                pendingStore = createPendingStore();
            }
            source = pendingStore;
        }
        source.load((result, data) -> {
            if (result.isSuccess() && data != null) {
                purchases.clear();
                purchases.addAll(data);
            }
            listener().onPurchasesLoaded(result, data);
            stateListener().onReady();
        });
    }

    /**
     * True when the named channel exists and can take payments now.
     */
    public boolean isChannelEnabled(String channelName) {
        Channel channel = getStore().getChannel(channelName);
        return channel != null && channel.isAvailable();
    }

    /**
     * Pays through the channel the param names. Every outcome, also "no channel", goes to the result
     * handler and then to callback.
     */
    public void pay(Context context, PayParam param, PayResultCallback callback) {
        PayResultCallback reporting = (result, purchaseInfo) -> {
            resultHandler().handle(result);
            if (callback != null) {
                callback.onPayResult(result, purchaseInfo);
            }
        };
        Channel channel = getStore().getChannel(param.getChannel());
        if (channel == null || !channel.isAvailable() || !(context instanceof Activity)) {
            reporting.onPayResult(new PayResult(false, CODE_CHANNEL_UNAVAILABLE, "[]", "channel unavailable"), "[]");
            return;
        }
        channel.setCallback(reporting);
        channel.pay((Activity) context, param);
    }
}
