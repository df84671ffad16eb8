/*
 * Connection listener whose three callbacks do nothing, so the payment library's connection events
 * are accepted and ignored.
 */
package com.welvilio.veffecto.billing.gp;

import app.billing2.BillingManager;

public final class EmptyPurchaseListener implements BillingManager.ConnectionListener {
    @Override
    public void onConnectResult(boolean success, String code) {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onDisconnected() {
    }
}
