package app.events.payment;

import app.events.purchase.ProductPurchase;
import app.core.pay.iap.event.EventLogger;

/**
 * Adds nothing to EventLogger; it only fixes the record type to ProductPurchase.
 */
public class PurchaseChannel implements EventLogger<ProductPurchase> {

}
