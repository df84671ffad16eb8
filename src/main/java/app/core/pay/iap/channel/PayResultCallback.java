package app.core.pay.iap.channel;

import com.dordeno.jallarix.vivaiap.payment.PayResult;

import org.json.JSONObject;

/**
 * Receives the outcome of one payment; purchaseInfo is the channel's JSON array of the purchases
 * it reported ("[]" when none).
 */
public interface PayResultCallback {

    void onPayResult(PayResult result, String purchaseInfo);

    /**
     * Extra data the caller hands to the pay channel; none unless a callback supplies it.
     */
    default JSONObject getExtra() {
        return null;
    }
}
