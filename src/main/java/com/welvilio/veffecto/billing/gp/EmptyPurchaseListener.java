package com.welvilio.veffecto.billing.gp;

import app.billing2.BillingManager;

/**
 * Every callback is a no-op, so connection results, errors and disconnects are ignored.
 */
public final class EmptyPurchaseListener implements BillingManager.ConnectionListener {
    @Override
    public void onResult(boolean success, String currencyCode) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onDisconnected() {
    }
}
