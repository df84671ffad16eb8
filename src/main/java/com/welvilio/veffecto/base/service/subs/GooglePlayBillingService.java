/*
 * Declares the billing operations an implementation must provide: looking up product details for a
 * list of identifiers, restoring purchases, starting one-off purchases and subscriptions from an
 * Activity, a readiness check and an error callback. Failures are described by
 * Companion.BillingException, which carries a single BillingErrorCode. BillingErrorHelper turns
 * each code into a debug log message, the default handling that onBillingError refers to.
 */
package com.welvilio.veffecto.base.service.subs;

import android.app.Activity;

import com.dordeno.jallarix.base.bean.subscribe.GPSkuDetailDTO;

import app.core.base.common.DebugLog;
import app.core.base.common.service.api.BaseService;

import g.a.s;

import java.util.List;

public interface GooglePlayBillingService extends BaseService {

    /**
     * 请求skuDetails并返回GPSkuDetailDTO对象
     * @param skuIds skuId集合
     */
    s<List<GPSkuDetailDTO>> querySkuDetails(List<String> skuIds);

    g.a.a restorePurchases();

    /**
     * @param activity
     * @param skuId sku的标识Id
     */
    g.a.a purchase(Activity activity, String skuId);

    /**
     * @param activity
     * @param skuId
     */
    g.a.a subscribe(Activity activity, String skuId, List<String> entitlements);


    /**
     * 默认处理关于Purchase的错误信息，见BillingErrorHelper
     * @param e
     */
    void onBillingError(Companion.BillingException e);

    /**
     * @return true(Ready)/false(not ready)
     */
    boolean isBillingReady();

    final class Companion {
        /**
         * Eagerly created single instance, shared by every caller that references
         * Companion.instance.
         */
        public final static Companion instance = new Companion();

        public enum BillingErrorCode {
            Unknow("Unknow"),
            Canceled("Canceled"),
            TimeOut("TimeOut"),
            AlreadyOwned("AlreadyOwned"),
            NotOwned("NotOwned"),
            FeatureNotSupported("FeatureNotSupported"),
            NotSupportedGP("NotSupportedGP"),
            NetworkNotConnect("NetworkNotConnect"),
            FailToConnect("FailToConnect"),
            PurchaseCountIncorrect("PurchaseCountIncorrect");

            /**
             * Each constant passes a string equal to its own name, and name() returns that same
             * text.
             */
            BillingErrorCode(String code) {

            }
        }

        /**
         * Checked, so callers must catch or declare it; super() sets no message, leaving the error
         * code as its only detail.
         */
        public final static class BillingException extends Exception {
            public final BillingErrorCode billingErrorCode;

            public final BillingErrorCode getBillingErrorCode() {
                return this.billingErrorCode;
            }

            public BillingException(BillingErrorCode billingErrorCode) {
                super();
                this.billingErrorCode = billingErrorCode;
            }
        }
    }

    final class BillingErrorHelper {
        /**
         * Picks a log message by error code; for example AlreadyOwned logs "Already been a PRO
         * Member." while TimeOut, Unknow, NotOwned and FeatureNotSupported all log "Error".
         */
        static public void showBillingError(GooglePlayBillingService target, Companion.BillingException billingException) {
            // A null error code makes this enum switch throw NullPointerException.
            switch (billingException.getBillingErrorCode()) {
                case Canceled:
                    DebugLog.log("Canceled");
                    break;
                case TimeOut:
                    DebugLog.log("Error");
                    break;
                case Unknow:
                    DebugLog.log("Error");
                    break;
                case AlreadyOwned:
                    DebugLog.log("Already been a PRO Member.");
                    break;
                case NotOwned:
                    DebugLog.log("Error");
                    break;
                case FeatureNotSupported:
                    DebugLog.log("Error");
                    break;
                case NotSupportedGP:
                    DebugLog.log("Payment failed, please check your account or network and try again.");
                    break;
                case NetworkNotConnect:
                    DebugLog.log("Network Error");
                    break;
                case FailToConnect:
                    DebugLog.log("Fail to connect");
                    break;
                // Reached only by PurchaseCountIncorrect, the one constant without its own case.
                default:
                    DebugLog.log("Error");
            }
        }
    }
}
