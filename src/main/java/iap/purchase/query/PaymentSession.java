/*
 * Static holder for the purchase configuration, the connection state and a map of cached payloads.
 * init stores the config once and opens the billing connection. Its listener triggers the first
 * data refresh, sends connect and disconnect events, and forwards each state to the config's
 * logger. On disconnect it also clears the held products and purchases.
 */
package iap.purchase.query;

import app.billing2.BillingManager;
import app.events.PurchaseManager;
import app.events.callback.EventCallback;

import java.util.HashMap;

/*
 IAP SDK manager
 */
public final class PaymentSession {

    /**
     * Starts true and is turned off by the first successful connection, so only that first connect
     * triggers a refresh.
     */
    public static boolean enabled = true;
    /**
     * Set by init, then overwritten by the connection result: it becomes false after a failed
     * connect or a disconnect.
     */
    public static boolean initialized = false;

    public static PaymentConfig config;
    /**
     * Maps pay-info keys to the purchase "extend" payloads written by GooglePayHandler; it is a
     * plain HashMap with no locking.
     */
    public static HashMap<String, String> cache = new HashMap<>();

    public static PaymentConfig getConfig() {
        return config;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean setEnabled(boolean enabled) {
        PaymentSession.enabled = enabled;
        return enabled;
    }

    public static boolean setInitialized(boolean initialized) {
        PaymentSession.initialized = initialized;
        return initialized;
    }

    public static PaymentConfig getCurrentConfig() {
        return config;
    }

    public static void init(final PaymentConfig config) {
        // Returns early only while initialized is true. Once a connection fails or drops, the flag
        // is false, and a later call replaces the config and connects again.
        if (initialized) return;
        PaymentSession.config = config;
        initialized = true;
        BillingManager.getInstance().startConnection(config.getContext().getApplicationContext(), PaymentSession.config.getAccountConfig(), new BillingManager.ConnectionListener() {
            @Override
            public void onConnectResult(boolean success, String message) {
                // Refresh runs on the first successful connect only, because enabled is cleared
                // here.
                if (enabled && success) {
                    setEnabled(false);
                    PaymentController.getInstance().refresh();
                }
                EventCallback callback = PurchaseManager.PurchaseManagerHolder.getInstance().getEventCallback();
                if (callback != null && success) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Result", "connected");
                    callback.onEvent("Dev_Iap_GP_Connect_State", params);
                }
                // getLogger must return non-null, since it receives every connection state.
                PaymentSession.getConfig().getLogger().onConnectResult(success, message);
                setInitialized(success);
            }

            @Override
            public void onConnecting() {
                PaymentSession.getConfig().getLogger().onConnecting();
            }

            @Override
            public void onDisconnected() {
                PaymentSession.getConfig().getLogger().onDisconnected();
                // Held products and purchases are emptied on disconnect; since refresh loads
                // products only when that list is empty, the next refresh reloads them.
                PaymentController.getInstance().getProducts().clear();
                PaymentController.getInstance().getPurchases().clear();
                EventCallback callback = PurchaseManager.PurchaseManagerHolder.getInstance().getEventCallback();
                if (callback != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Result", "disconnected");
                    callback.onEvent("Dev_Iap_GP_Connect_State", params);
                }
                setInitialized(false);
            }
        });
    }

    /**
     * Returns and removes the payload for the key, or null if there is none, so each payload can
     * be taken once.
     */
    public static String removeCachedPayload(String orderId) {
        return cache.remove(orderId);
    }

    public static void putCachedPayload(String orderId, String payload) {
        cache.put(orderId, payload);
    }

}
