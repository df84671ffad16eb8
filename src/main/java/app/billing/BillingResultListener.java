/*
 * Callback receiving a billing result together with an accompanying string.
 */
package app.billing;

public interface BillingResultListener {
    void onBillingResult(BillingResult result, String data);
}
