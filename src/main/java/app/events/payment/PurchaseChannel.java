package app.events.payment;

import app.events.purchase.ProductPurchase;
import app.iap.channel.IapChannel;

/**
 * Adds nothing to IapChannel; it only fixes the record type to ProductPurchase.
 */
public class PurchaseChannel implements IapChannel<ProductPurchase> {

}
