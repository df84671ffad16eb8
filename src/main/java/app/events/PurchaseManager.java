package app.events;

import app.events.callback.EventCallback;

/**
 * The payment side's analytics hook: the callback that payment events (connect state, sku and
 * purchase queries, pay results) are reported to; none is set until someone sets one.
 */
public final class PurchaseManager {

    private EventCallback eventCallback;

    public EventCallback getEventCallback() {
        return eventCallback;
    }

    public static final class PurchaseManagerHolder {
        private static final PurchaseManager INSTANCE = new PurchaseManager();

        public static PurchaseManager getInstance() {
            return INSTANCE;
        }
    }
}
