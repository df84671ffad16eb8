/*
 * Receives purchase-update broadcasts and hands a billing result and purchase list, both taken
 * from the intent by helper calls, to the listener supplied by its manager.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

public final class BillingBroadcastReceiver extends BroadcastReceiver {

    private boolean registered;
    private final BillingBroadcastManager manager;
    final PurchasesListener listener;

    BillingBroadcastReceiver(BillingBroadcastManager manager, PurchasesListener listener) {
        super();
        this.manager=manager;
        this.listener = listener;
    }

    public final void register(Context context, IntentFilter intentFilter) {
        // The flag stops a second registration of the same receiver.
        if(!this.registered) {
            // Registers the manager's receiver, which is this instance when it was built by
            // BillingBroadcastManager.
            context.registerReceiver(this.manager.receiver, intentFilter);
            this.registered = true;
        }

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The result comes from the intent and the purchases from its extras; both go to the
        // listener as they are.
        BillingResult result = e.k.b.e.h.n.a.j(intent, "BillingBroadcastManager");
        List<Purchase> purchases = e.k.b.e.h.n.a.h(intent.getExtras());
        this.listener.onPurchasesUpdated(result, purchases);


    }
}
