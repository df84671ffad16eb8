/*
 * Supplies the payment library's configuration: the application context, the country code from the
 * shared app state, an attribution id looked up through the component service manager, the product
 * id lists and a connection listener. The country code and attribution id are read again on every
 * call, and the SKU provider and listener are new objects each time.
 */
package com.welvilio.veffecto.billing.gp;

import android.app.Application;
import android.content.Context;

import com.welvilio.veffecto.base.support.AppStateModel;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.attribution.AttributionSource;
import iap.purchase.query.PaymentConfig;
import app.billing2.BillingManager;
import app.billing2.SkuProvider;

public final class BillingConfig implements PaymentConfig {

    /**
     * Held so getContext can give the payment library the application context instead of an
     * activity.
     */
    private final Application app;

    public BillingConfig(Application app) {
        this.app = app;
    }

    // Base64-encoded public key used to verify purchases
    @Override
    public String getPublicKey() {
        return "YOUR_BASE64_PUBLIC_KEY";
    }

    @Override
    public String getCountryCode() {
        return AppStateModel.getInstance().getCountryCode();
    }

    @Override
    public String getAppsFlyerId() {
        return ServiceManager.requiredGet(AttributionSource.class).getAttributionId();
    }

    @Override
    public SkuProvider getAccountConfig() {
        return new SkuIdProvider();
    }

    @Override
    public Context getContext() {
        return app;
    }

    @Override
    public BillingManager.ConnectionListener getLogger() {
        return new EmptyPurchaseListener();
    }

    @Override
    public String getToken() {
        return "";
    }
}
