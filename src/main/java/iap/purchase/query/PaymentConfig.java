package iap.purchase.query;

import android.content.Context;

import app.billing2.BillingManager;
import app.billing2.SkuProvider;

/*
  IAP service config
 */
public interface PaymentConfig {

    Context getContext();

    /**
     * Key that purchase signatures are checked with; null skips the check.
     */
    String getPublicKey();

    String getCountryCode();

    String getAppsFlyerId();

    /**
     * The signed-in user's token; empty when nobody is signed in.
     */
    String getToken();

    SkuProvider getAccountConfig();

    /**
     * Listener that PaymentSession forwards connection events to; it is called without a null
     * check.
     */
    BillingManager.ConnectionListener getLogger();
}
