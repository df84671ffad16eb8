/*
 * Wraps a Google Play BillingClient behind a shared singleton. The client connects through a
 * BillingConnector, and the wrapper queries SKU details and purchases, launches purchase flows,
 * and acknowledges or consumes completed purchases. startConnection must run first: it installs
 * the purchase-update handler and stores the client only when the connector reports it connected.
 * The launch and query methods hand a work runnable and a not-connected runnable to
 * connection.execute. Purchase updates flow into handlePurchases, which counts its callbacks in
 * pendingCount until queryCallback hears onQueryDone. queryAllPurchases runs the blocking purchase
 * queries and acknowledgements on the RxJava io scheduler and answers on the main thread.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingManager {
    /**
     * Stays null until the connector's onConnected callback assigns it; every method except
     * isReady and getBillingClientOrNull dereferences it without a check, so they need a connected
     * client.
     */
    public BillingClient billingClient;
    /**
     * The launch and query methods pass their work runnable and a not-connected runnable to its
     * execute; it is also given the ConnectionListener.
     */
    public final BillingConnector connection = new BillingConnector();
    /**
     * Receives whether a purchase update had response code 0, but only when no purchaseListener is
     * set.
     */
    public SetupCallback setupCallback;
    public PurchasesUpdatedListener purchaseListener;
    /**
     * Supplies the in-app and subscription SKU lists; set by startConnection, and while it is null
     * the SKU queries answer with code 6.
     */
    public SkuProvider skuProvider;
    /**
     * Filled by launchPurchaseFlow when addToSubscribed is true. handlePurchases sends purchases
     * whose sku is listed here through markConsumed and consumeListener. A code-0 consume callback
     * removes the string it receives.
     */
    public Set<String> subscribedSkus = new HashSet<>();
    /**
     * Tokens already sent for consumption, created lazily by markConsumed so handlePurchases
     * consumes each token at most once per instance.
     */
    public Set<String> consumedTokens;
    /**
     * When true, purchase updates pass through handlePurchases before reaching purchaseListener;
     * each launchPurchaseFlow call overwrites it for all later updates.
     */
    public boolean autoConsume = true;

    public PurchaseCallback queryCallback;
    /**
     * Outstanding acknowledge or consume callbacks: handlePurchases sets it to the full list size,
     * each callback decrements it, and reaching zero fires onQueryDone.
     */
    public int pendingCount;

    /**
     * INSTANCE is built when getInstance first touches this holder, so class initialization
     * creates the shared instance once; the public constructor still allows other instances.
     */
    public static class InstanceHolder {
        public static final BillingManager INSTANCE = new BillingManager();
    }

    public static BillingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public BillingManager() { }

    /**
     * Returns the in-app result, its response code unchanged. Subscription purchases are appended
     * to the list that inAppResult's getPurchasesList returns only if the subscriptions feature is
     * supported, the subs query returns 0 and both lists are non-null. Example: 2 in-app and 1
     * subscription purchase give a 3-element list.
     */
    public final Purchase.PurchasesResult queryInAppAndSubs() {
        Purchase.PurchasesResult inAppResult = billingClient.queryPurchases("inapp");
        if (isFeatureSupported("subscriptions")) {
            Purchase.PurchasesResult subResult = billingClient.queryPurchases("subs");
            if (subResult.getResponseCode() == 0) {
                List<Purchase> inAppPurchases = inAppResult.getPurchasesList();
                List<Purchase> subscriptionPurchases = subResult.getPurchasesList();
                if (inAppPurchases != null && subscriptionPurchases != null) {
                    inAppPurchases.addAll(subscriptionPurchases);
                }
            }
        }
        return inAppResult;
    }

    public void setQueryCallback(PurchaseCallback callback) {
        queryCallback = callback;
    }

    public void setPurchaseListener(PurchasesUpdatedListener listener) {
        purchaseListener = listener;
    }

    /**
     * Decrements pendingCount before looking at the result, so a failed consume still counts
     * toward onQueryDone. On response code 0 it also reports through queryCallback.onError,
     * passing that code 0 and the token.
     */
    public ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult result, String outToken) {
            if (pendingCount > 0) {
                pendingCount--;
                if (pendingCount == 0 && queryCallback != null) {
                    queryCallback.onQueryDone();
                }
            }
            if (result.getResponseCode() == 0) {
                if (subscribedSkus.contains(outToken)) {
                    subscribedSkus.remove(outToken);
                }
                if (queryCallback != null) {
                    queryCallback.onError(result.getResponseCode(), outToken);
                }
            }
        }
    };

    /**
     * Only counts pendingCount down; the acknowledgement result is not inspected.
     */
    public AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult result) {
            if (pendingCount > 0) {
                pendingCount--;
                if (pendingCount == 0 && queryCallback != null) {
                    queryCallback.onQueryDone();
                }
            }
        }
    };


    /**
     * Null or empty input returns at once, leaving pendingCount untouched. Requests go out only
     * for purchases in state 1 not yet acknowledged.
     */
    public void handlePurchases(List<Purchase> purchases) {
        if (purchases == null || purchases.size() == 0) {
            return;
        }
        // Counts every purchase, including ones in other states or already acknowledged that send
        // no request. Example: with 3 purchases and 1 needing acknowledgement, its callback leaves
        // pendingCount at 2.
        pendingCount = purchases.size();
        for (Purchase purchase: purchases) {
            // 1: purchased
            if (purchase.getPurchaseState() == 1) {
                if (!purchase.isAcknowledged()) {
                    // Only the first SKU of each purchase decides between consuming and
                    // acknowledging.
                    if (subscribedSkus.contains(purchase.getSkus().get(0))) {
                        // A token seen before is skipped, so a repeated update for the same
                        // purchase does not consume twice.
                        if (markConsumed(purchase.getPurchaseToken())) {
                            ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                            builder.setPurchaseToken(purchase.getPurchaseToken());
                            ConsumeParams params = builder.build();
                            billingClient.consumeAsync(params, consumeListener);
                        }
                    } else {
                        consumePurchase(purchase.getPurchaseToken(), acknowledgeListener);
                    }
                }
            }
        }
        // Fires right after the requests are sent, separately from the countdown in the two
        // listeners.
        if (queryCallback != null) {
            queryCallback.onQueryDone();
        }
    }

    public void clearPurchaseListener() {
        purchaseListener = null;
    }

    /**
     * Sends an acknowledgePurchase request for the token; the given listener receives the result.
     */
    public void consumePurchase(String token, AcknowledgePurchaseResponseListener listener) {
        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
        builder.setPurchaseToken(token);
        AcknowledgePurchaseParams params = builder.build();
        billingClient.acknowledgePurchase(params, listener);
    }

    /**
     * Handle a completed order to acknowledge new purchases.
     */
    public final Observable<Purchase.PurchasesResult> queryPurchasesAsync(final Purchase.PurchasesResult purchases) {
        // An empty or null purchase list emits the input result once. Otherwise an acknowledgement
        // goes out for every purchase in the list, and the threshold is the number in state 1 not
        // yet acknowledged. Each response at or past that threshold emits a fresh
        // queryInAppAndSubs result. Example: 3 purchases with 1 unacknowledged send 3 requests and
        // emit on each of the 3 responses. No onComplete is ever sent.
        return Observable
                .create(new ObservableOnSubscribe<Purchase.PurchasesResult>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Purchase.PurchasesResult> emitter) {
                        List<Purchase> unacknowledgedPurchases = purchases.getPurchasesList();
                        if (unacknowledgedPurchases == null || unacknowledgedPurchases.size() == 0) {
                            emitter.onNext(purchases);
                            return;
                        }

                        final List<Purchase> consumePurchases = new ArrayList<>();
                        AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                            private int count = 0;

                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult result) {
                                count++;
                                if (count >= consumePurchases.size()) {
                                    Purchase.PurchasesResult afterResult = queryInAppAndSubs();
                                    emitter.onNext(afterResult);
                                }
                            }
                        };

                        for (Purchase purchase: unacknowledgedPurchases) {
                            if (purchase.getPurchaseState() == 1) {
                                if (!purchase.isAcknowledged()) {
                                    consumePurchases.add(purchase);
                                }
                            }
                        }

                        for (Purchase purchase: unacknowledgedPurchases) {
                            consumePurchase(purchase.getPurchaseToken(), listener);
                        }
                    }
                })
                .onErrorReturn(new Function<Throwable, Purchase.PurchasesResult>() {
                    @Override
                    public Purchase.PurchasesResult apply(Throwable e) {
                        // Any error thrown in subscribe yields the unmodified input result
                        // instead.
                        return purchases;
                    }
                });
    }

    /**
     * Maps internal codes to BillingClient response codes: -101 becomes -1 (SERVICE_DISCONNECTED),
     * and anything else, such as -100, becomes 6 (ERROR).
     */
    public final BillingResult buildResult(int errorCode) {
        int resultCode = 6;
        // -101: not connected
        if (errorCode == -101) {
            resultCode = -1;
        }
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(resultCode);
        return builder.build();
    }

    /**
     * Records the token and returns true the first time it is seen, and returns false on every
     * repeat.
     */
    public final boolean markConsumed(String token) {
        if (consumedTokens == null) {
            consumedTokens = new HashSet<>();
        } else if (consumedTokens.contains(token)) {
            return false;
        }
        consumedTokens.add(token);
        return true;
    }

    /**
     * The connector receives only the application context. Purchase updates run handlePurchases
     * first when autoConsume is set, then go to purchaseListener, or to setupCallback if there is
     * no purchaseListener.
     */
    public void startConnection(final Context context, final SkuProvider provider, final ConnectionListener listener) {
        skuProvider = provider;

        Context appContext = context.getApplicationContext();
        connection.connect(appContext,
                new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                        if (autoConsume) {
                            handlePurchases(purchases);
                        }
                        if (purchaseListener != null) {
                            purchaseListener.onPurchasesUpdated(result, purchases);
                        } else if (setupCallback != null) {
                            setupCallback.onSetupFinished(result.getResponseCode() == 0);
                        }
                    }
                },
                new BillingConnector.ConnectCallback() {
                    @Override
                    public void onConnected(BillingClient client) {
                        // The only assignment of billingClient in this class; until it runs,
                        // isReady returns false.
                        billingClient = client;
                    }
                });
        connection.setListener(listener);
    }

    /**
     * True only for response code 0.
     */
    public boolean isFeatureSupported(String featureType) {
        BillingResult result = billingClient.isFeatureSupported(featureType);
        return result.getResponseCode() == 0;
    }

    public BillingClient getBillingClientOrNull() {
        return billingClient;
    }

    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    /**
     * addToSubscribed marks skuId, so handlePurchases later consumes that purchase instead of
     * acknowledging it. If the connector runs the error runnable, purchaseListener gets code -1
     * and null purchases.
     */
    public void launchPurchaseFlow(final Activity activity, final BillingFlowParams sku, final String skuId, boolean addToSubscribed, boolean autoConsume) {
        this.autoConsume = autoConsume;
        if (addToSubscribed) {
            subscribedSkus.add(skuId);
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                billingClient.launchBillingFlow(activity, sku);
            }
        };
        Runnable errorRunnable = new Runnable() {
            @Override
            public void run() {
                if (purchaseListener != null) {
                    BillingResult result = buildResult(-101);
                    purchaseListener.onPurchasesUpdated(result, null);
                }
            }
        };
        connection.execute(runnable, errorRunnable);
    }

    /**
     * Null or empty skus answer at once with code 6 and null details, without using the
     * connection. Otherwise the async details reach listener, or code -1 arrives if the connector
     * runs the error runnable.
     */
    public final void querySkuDetails(final String skuType, final List<String> skus, final SkuDetailsResponseListener listener) {
        if (skus == null || skus.isEmpty()) {
            listener.onSkuDetailsResponse(buildResult(-100), null);
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skus);
                builder.setType(skuType);
                billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult resultS, List<SkuDetails> skuDetails) {
                        if (listener != null) {
                            listener.onSkuDetailsResponse(resultS, skuDetails);
                        }
                    }
                });
            }
        };

        Runnable errorRunnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    BillingResult result = buildResult(-101);
                    listener.onSkuDetailsResponse(result, null);
                }
            }
        };

        connection.execute(runnable, errorRunnable);
    }

    /**
     * Without a skuProvider, answers at once with code 6; otherwise queries in-app details for the
     * provider's list.
     */
    public void queryInAppPurchases(SkuDetailsResponseListener listener) {
        if (skuProvider == null) {
            BillingResult result = buildResult(-100);
            listener.onSkuDetailsResponse(result, null);
            return;
        }
        querySkuDetails(BillingClient.SkuType.INAPP, skuProvider.getInAppSkus(), listener);
    }

    /**
     * Same as queryInAppPurchases, but for the subscription SKU list and type.
     */
    public void querySubsPurchases(SkuDetailsResponseListener listener) {
        if (skuProvider == null) {
            BillingResult result = buildResult(-100);
            listener.onSkuDetailsResponse(result, null);
            return;
        }
        querySkuDetails(BillingClient.SkuType.SUBS, skuProvider.getSubscriptionSkus(), listener);
    }

    // 查询所有购买过的SKU，并对所有未确认的进行二次处理(确认)
    public void queryAllPurchases(final PurchasesUpdatedListener queryPurchasesListener) {
        // queryInAppAndSubs runs on the io scheduler and queryPurchasesAsync acknowledges there,
        // then results move to the main thread. The listener gets a BillingResult carrying only
        // the response code.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Observable
                        .just(true)
                        .map(new Function<Boolean, Purchase.PurchasesResult>() {
                            @Override
                            public Purchase.PurchasesResult apply(Boolean aBoolean) {
                                return queryInAppAndSubs();
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Function<Purchase.PurchasesResult, ObservableSource<Purchase.PurchasesResult>>() {
                            @Override
                            public ObservableSource<Purchase.PurchasesResult> apply(Purchase.PurchasesResult result) {
                                return queryPurchasesAsync(result);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Purchase.PurchasesResult>() {
                            @Override
                            public void onNext(Purchase.PurchasesResult result) {
                                if (queryPurchasesListener != null) {
                                    BillingResult.Builder builder = BillingResult.newBuilder();
                                    builder.setResponseCode(result.getResponseCode());
                                    BillingResult resultQuery = builder.build();
                                    queryPurchasesListener.onPurchasesUpdated(resultQuery, result.getPurchasesList());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Errors only print a stack trace; the listener is not told.
                                t.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(Disposable s) {
                            }
                        });
            }
        };
        // Not connected: the listener gets code -1 and null purchases.
        Runnable errorRunnable = new Runnable() {
            @Override
            public void run() {
                if (queryPurchasesListener != null) {
                    BillingResult result = buildResult(-101);
                    queryPurchasesListener.onPurchasesUpdated(result, null);
                }
            }
        };
        connection.execute(runnable, errorRunnable);
    }

    /**
     * handlePurchases and the countdown listeners call onQueryDone; consumeListener calls onError
     * on response code 0, passing the token.
     */
    public interface PurchaseCallback {
        void onQueryDone();

        void onError(int resultCode, String token);
    }

    /**
     * Handed to the connector through connection.setListener in startConnection.
     */
    public interface ConnectionListener {
        void onConnectResult(boolean success, String errorMessage);
        void onConnecting();
        void onDisconnected();
    }

    public interface SetupCallback {
        void onSetupFinished(boolean isOK);
    }
}
