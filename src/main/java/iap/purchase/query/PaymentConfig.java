package iap.purchase.query;

import android.content.Context;

import app.billing2.BillingManager;
import app.billing2.SkuProvider;

/*
  IAP service config
 */
public interface PaymentConfig {

    Context getContext();

    String getAppKey();

    String getUserId();

    String getChannel();

    String getLanguage();

    SkuProvider getAccountConfig();

    /**
     * Listener that PaymentSession forwards connection events to; it is called without a null
     * check.
     */
    BillingManager.ConnectionListener getLogger();
}
