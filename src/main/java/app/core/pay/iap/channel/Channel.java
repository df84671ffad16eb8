package app.core.pay.iap.channel;

import android.app.Activity;

import com.dordeno.jallarix.vivaiap.payment.PayParam;
import com.dordeno.jallarix.vivaiap.payment.PayResult;

/**
 * One way to pay (for example Google Play). The service sets the callback before each pay call;
 * the channel reports the outcome through onPayResult.
 */
public abstract class Channel {

    private final String name;
    private PayResultCallback callback;

    public Channel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCallback(PayResultCallback callback) {
        this.callback = callback;
    }

    public abstract void pay(Activity activity, PayParam param);

    public abstract boolean isAvailable();

    /**
     * Hands the outcome to the callback of the pay call in progress, once.
     */
    public void onPayResult(Activity activity, boolean success, int code, String message, String purchaseInfo) {
        PayResultCallback current = callback;
        callback = null;
        if (current != null) {
            current.onPayResult(new PayResult(success, code, purchaseInfo, message), purchaseInfo);
        }
    }
}
