package app.billing2;

import android.app.Activity;
import android.content.Context;

import app.billing.f_2;
import app.billing.g_2;
import app.billing.h_2;
import app.billing.i_2;
import app.billing.j_2;
import app.billing.k_2;

import g.a.l_2;
import g.a.q;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared billing state. getInstance returns one lazily created instance. billingClient stays null
 * until the connector's onConnected delivers a client, so every method that touches it directly
 * needs a connection first.
 */
public class BillingManager {
    public e.d.a.a.c_2 billingClient;
    public final BillingConnector connection = new BillingConnector();
    public SetupCallback setupCallback;
    public k_2 purchaseListener;
    public SkuProvider skuProvider;
    /**
     * Filled by launchPurchaseFlow when addToSubscribed is true. handlePurchases sends purchases
     * whose f() is listed here through markConsumed and consumeListener. A code-0 consume callback
     * removes the string it receives.
     */
    public Set<String> subscribedSkus = new HashSet<>();
    /**
     * Created on first use by markConsumed. Holds every token already sent, so a repeated update
     * for the same purchase issues no second request.
     */
    public Set<String> consumedTokens;
    public boolean autoConsume = true;

    public PurchaseCallback queryCallback;
    /**
     * Outstanding completions from the last handlePurchases call. Both listeners decrement it and
     * fire onQueryDone on reaching zero. The > 0 guard keeps late or extra callbacks from driving
     * it negative.
     */
    public int pendingCount;

    /**
     * Holder idiom: INSTANCE is built the first time getInstance reads this class, and JVM class
     * initialization makes that creation happen once across threads.
     */
    public static class InstanceHolder {
        public static final BillingManager INSTANCE = new BillingManager();
    }

    public static BillingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public BillingManager() { }

    /**
     * The status code returned is always the in-app one. Subscription purchases are appended to
     * the in-app list only when the feature check passes, their query code is 0 and both lists are
     * non-null. Otherwise the in-app result comes back unchanged.
     */
    public final j_2.a queryInAppAndSubs() {
        j_2.a inAppResult = billingClient.g("inapp");
        if (isFeatureSupported("subscriptions")) {
            j_2.a subResult = billingClient.g("subs");
            if (subResult.c() == 0) {
                List<j_2> inAppPurchases = inAppResult.b();
                List<j_2> subscriptionPurchases = subResult.b();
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

    public void setPurchaseListener(k_2 listener) {
        purchaseListener = listener;
    }

    /**
     * Every callback counts one completion, success or not. Only result code 0 also drops outToken
     * from subscribedSkus.
     */
    public i_2 consumeListener = new i_2() {
        @Override
        public void a(g_2 result, String outToken) {
            if (pendingCount > 0) {
                pendingCount--;
                if (pendingCount == 0 && queryCallback != null) {
                    queryCallback.onQueryDone();
                }
            }
            if (result.a() == 0) {
                if (subscribedSkus.contains(outToken)) {
                    subscribedSkus.remove(outToken);
                }
                if (queryCallback != null) {
                    queryCallback.onError(result.a(), outToken);
                }
            }
        }
    };

    /**
     * Only counts the completion; the result code is not inspected.
     */
    public e.d.a.a.b acknowledgeListener = new e.d.a.a.b() {
        @Override
        public void a(g_2 result) {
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
     * for purchases in state 1 whose g() is false.
     */
    public void handlePurchases(List<j_2> purchases) {
        if (purchases == null || purchases.size() == 0) {
            return;
        }
        pendingCount = purchases.size();
        for (j_2 purchase: purchases) {
            // 1: purchased
            if (purchase.c() == 1) {
                if (!purchase.g()) {
                    if (subscribedSkus.contains(purchase.f())) {
                        // False for a token seen before, so the same purchase reported twice is
                        // not sent twice.
                        if (markConsumed(purchase.d())) {
                            h_2.a builder = h_2.b();
                            builder.b(purchase.d());
                            h_2 params = builder.a();
                            billingClient.b(params, consumeListener);
                        }
                    } else {
                        consumePurchase(purchase.d(), acknowledgeListener);
                    }
                }
            }
        }
        if (queryCallback != null) {
            queryCallback.onQueryDone();
        }
    }

    public void clearPurchaseListener() {
        purchaseListener = null;
    }

    public void consumePurchase(String token, e.d.a.a.b listener) {
        e.d.a.a.a.a_2 builder = e.d.a.a.a.b();
        builder.b(token);
        e.d.a.a.a params = builder.a();
        billingClient.a(params, listener);
    }

    /**
     * Handle a completed order to acknowledge new purchases.
     */
    public final l_2<j_2.a> queryPurchasesAsync(final j_2.a purchases) {
        // Null or empty input is emitted unchanged. Otherwise the emission is a fresh
        // queryInAppAndSubs result after the callbacks come in. Any error in the stream is
        // replaced by the original purchases.
        return l_2
                .s(new g.a.n_2<j_2.a>() {
                    @Override
                    public void a(final g.a.m_2<j_2.a> emitter) {
                        List<j_2> unacknowledgedPurchases = purchases.b();
                        if (unacknowledgedPurchases == null || unacknowledgedPurchases.size() == 0) {
                            emitter.onNext(purchases);
                            return;
                        }

                        final List<j_2> consumePurchases = new ArrayList<>();
                        e.d.a.a.b listener = new e.d.a.a.b() {
                            private int count = 0;

                            @Override
                            public void a(g_2 result) {
                                // count lives in this listener, so each call of
                                // queryPurchasesAsync tracks its own callbacks.
                                count++;
                                if (count >= consumePurchases.size()) {
                                    j_2.a afterResult = queryInAppAndSubs();
                                    emitter.onNext(afterResult);
                                }
                            }
                        };

                        for (j_2 purchase: unacknowledgedPurchases) {
                            if (purchase.c() == 1) {
                                if (!purchase.g()) {
                                    consumePurchases.add(purchase);
                                }
                            }
                        }

                        for (j_2 purchase: unacknowledgedPurchases) {
                            consumePurchase(purchase.d(), listener);
                        }
                    }
                })
                .n0(new g.a.b0.i_2<Throwable, j_2.a>() {
                    @Override
                    public j_2.a apply(Throwable e) {
                        return purchases;
                    }
                });
    }

    /**
     * -101 (not connected) maps to result code -1. Every other input, e.g. -100 for missing SKUs,
     * maps to 6.
     */
    public final g_2 buildResult(int errorCode) {
        int resultCode = 6;
        // -101: not connected
        if (errorCode == -101) {
            resultCode = -1;
        }
        g_2.a builder = g_2.b();
        builder.c(resultCode);
        return builder.a();
    }

    /**
     * Returns true and records the token on first sight, false for repeats.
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

    public void startConnection(final Context context, final SkuProvider provider, final ConnectionListener listener) {
        skuProvider = provider;

        // The application context keeps the connector from holding on to an Activity.
        Context appContext = context.getApplicationContext();
        connection.connect(appContext,
                new k_2() {
                    @Override
                    public void a(g_2 result, List<j_2> purchases) {
                        // autoConsume is the value last set by launchPurchaseFlow. setupCallback
                        // hears about an update only while no purchaseListener is set, and reports
                        // success as result code 0.
                        if (autoConsume) {
                            handlePurchases(purchases);
                        }
                        if (purchaseListener != null) {
                            purchaseListener.a(result, purchases);
                        } else if (setupCallback != null) {
                            setupCallback.onSetupFinished(result.a() == 0);
                        }
                    }
                },
                new BillingConnector.ConnectCallback() {
                    @Override
                    public void onConnected(e.d.a.a.c_2 client) {
                        billingClient = client;
                    }
                });
        connection.setListener(listener);
    }

    /**
     * Needs a connected client; true only for result code 0.
     */
    public boolean isFeatureSupported(String featureType) {
        g_2 result = billingClient.c(featureType);
        return result.a() == 0;
    }

    public e.d.a.a.c_2 getBillingClientOrNull() {
        return billingClient;
    }

    /**
     * The null check allows calling this before onConnected.
     */
    public boolean isReady() {
        return billingClient != null && billingClient.d();
    }

    public void launchPurchaseFlow(final Activity activity, final f_2 sku, boolean addToSubscribed, boolean autoConsume) {
        // Stays in effect for every later purchase update, not only this purchase.
        this.autoConsume = autoConsume;
        if (addToSubscribed) {
            subscribedSkus.add(sku.d());
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                billingClient.e(activity, sku);
            }
        };
        Runnable errorRunnable = new Runnable() {
            @Override
            public void run() {
                if (purchaseListener != null) {
                    g_2 result = buildResult(-101);
                    purchaseListener.a(result, null);
                }
            }
        };
        // If the connector runs errorRunnable, purchaseListener gets code -1 and a null purchase
        // list.
        connection.execute(runnable, errorRunnable);
    }

    public final void querySkuDetails(final String skuType, final List<String> skus, final e.d.a.a.n_2 listener) {
        // Answered synchronously with code 6, so listener must be non-null here even though the
        // later callbacks check it.
        if (skus == null || skus.isEmpty()) {
            listener.a(buildResult(-100), null);
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                e.d.a.a.m_2.a builder = e.d.a.a.m_2.c();
                builder.b(skus);
                builder.c(skuType);
                billingClient.h(builder.a(), new e.d.a.a.n_2() {
                    @Override
                    public void a(g_2 resultS, List<e.d.a.a.l_2> skuDetails) {
                        if (listener != null) {
                            listener.a(resultS, skuDetails);
                        }
                    }
                });
            }
        };

        Runnable errorRunnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    g_2 result = buildResult(-101);
                    listener.a(result, null);
                }
            }
        };

        connection.execute(runnable, errorRunnable);
    }

    public void queryInAppPurchases(e.d.a.a.n_2 listener) {
        // Without a SkuProvider the listener gets code 6 at once and nothing is queried.
        if (skuProvider == null) {
            g_2 result = buildResult(-100);
            listener.a(result, null);
            return;
        }
        querySkuDetails("inapp", skuProvider.getInAppSkus(), listener);
    }

    public void querySubsPurchases(e.d.a.a.n_2 listener) {
        if (skuProvider == null) {
            g_2 result = buildResult(-100);
            listener.a(result, null);
            return;
        }
        querySkuDetails("subs", skuProvider.getSubscriptionSkus(), listener);
    }

    // 查询所有购买过的SKU，并对所有未确认的进行二次处理(确认)
    public void queryAllPurchases(final k_2 queryPurchasesListener) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Failures are only printed. queryPurchasesListener is called from onNext alone,
                // with the merged result's code and list.
                l_2
                        .f0(true)
                        .h0(new g.a.b0.i_2<Boolean, j_2.a>() {
                            @Override
                            public j_2.a apply(Boolean aBoolean) {
                                return queryInAppAndSubs();
                            }
                        })
                        .C0(g.a.h0.a.c())
                        .k0(g.a.h0.a.c())
                        .P(new g.a.b0.i_2<j_2.a, g.a.o_2<j_2.a>>() {
                            @Override
                            public g.a.o_2<j_2.a> apply(j_2.a result) {
                                return queryPurchasesAsync(result);
                            }
                        })
                        .k0(g.a.x.b.a.a())
                        .b(new q<j_2.a>() {
                            @Override
                            public void onNext(j_2.a result) {
                                if (queryPurchasesListener != null) {
                                    g_2.a builder = g_2.b();
                                    builder.c(result.c());
                                    g_2 resultQuery = builder.a();
                                    queryPurchasesListener.a(resultQuery, result.b());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                t.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(g.a.y.c_2 s) {
                            }
                        });
            }
        };
        Runnable errorRunnable = new Runnable() {
            @Override
            public void run() {
                if (queryPurchasesListener != null) {
                    g_2 result = buildResult(-101);
                    queryPurchasesListener.a(result, null);
                }
            }
        };
        connection.execute(runnable, errorRunnable);
    }

    /**
     * onQueryDone can fire from handlePurchases itself and again when pendingCount reaches zero.
     */
    public interface PurchaseCallback {
        void onQueryDone();

        void onError(int resultCode, String token);
    }

    public interface ConnectionListener {
        void onConnected(boolean success, String errorMessage);
        void onDisconnected();
        void onError();
    }

    public interface SetupCallback {
        void onSetupFinished(boolean isOK);
    }
}
