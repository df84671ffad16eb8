package app.core.pay.iap.channel;

import com.dordeno.jallarix.vivaiap.payment.PayResult;

/**
 * Sees every pay result of the service, before the caller's own callback.
 */
public interface ResultHandler {
    void handle(PayResult result);
}
