/*
 * Pairs a context with a receiver that forwards purchase-update broadcasts to a listener; register
 * subscribes that receiver to the purchases-updated action.
 */
package app.billing;

import android.content.Context;
import android.content.IntentFilter;

public final class BillingBroadcastManager {
    final BillingBroadcastReceiver receiver;
    private final Context context;

    public final PurchasesListener getListener() {
        return this.receiver.listener;
    }

    public BillingBroadcastManager(Context context, PurchasesListener listener) {
        this.context = context;
        receiver = new BillingBroadcastReceiver(this,listener);
    }

    /**
     * Repeated calls are harmless because the receiver skips registration once it is registered.
     */
    public final void register() {
        this.receiver.register(this.context, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
    }


}
