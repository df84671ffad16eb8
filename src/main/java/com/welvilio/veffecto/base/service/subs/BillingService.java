/*
 * Billing contract for pro subscriptions, covering pro status streams, SKU price and detail
 * queries, purchase, restore and connection lifecycle calls. Its companion picks the
 * implementation on each lookup by asking ServiceManager for a BillingService under the names gp
 * then hw and returning the first one found. When the companion class initialises, it reads the
 * stored isProAfterLastUpdate flag from the billing preferences. DefaultImpls maps a
 * BillingException's code to toast text and shows it on the main thread. The observe override
 * makes the ObservableFlag value the first emitted pro status.
 */
package com.welvilio.veffecto.base.service.subs;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.welvilio.veffecto.base.api.billing.bean.BillingSkuDetailDTO;
import com.welvilio.veffecto.base.api.billing.bean.SkuType;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.support.Utils;

import app.base.ToastUtils;
import app.billing.subs.ObservableFlag;
import app.theme.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;


public interface BillingService extends ObservableFlag {

    /**
     * Shared companion. Reading it triggers the Companion static initialiser, which also performs
     * the preference read.
     */
    BillingService.Companion companion = BillingService.Companion.instance;

    /**
     * The billing service that answers for the store: see {@link Companion#findService()}.
     */
    static BillingService create() {
        // Returns null when no service is registered under either name, so callers must handle a
        // missing service.
        return Companion.instance.findService();
    }

    Observable<Boolean> observeProState();

    String getPrice(SkuType skuType);

    /**
     * Implementations can delegate to DefaultImpls.onError to show the toast mapped from the error
     * code.
     */
    void onError(Companion.BillingException exception);

    Single<BillingSkuDetailDTO> getSkuDetail(SkuType skuType);

    boolean isPro();

    boolean isSubscribed();

    boolean isAvailable();

    void release();

    void disconnect();

    boolean isConnected();

    boolean isSupported();

    Observable<Boolean> observeProStatus();

    Single<List<BillingSkuDetailDTO>> querySkuDetails(List<? extends SkuType> skuTypes);

    Completable purchase(FragmentActivity activity, SkuType skuType, List<? extends SkuType> skuTypes);

    Completable showSubscriptionPage(FragmentActivity activity);

    Completable restore();

    /**
     * The current pro status, once.
     */
    default Single<Boolean> observeProSingle() {
        // firstOrError emits the first value of observeProStatus, and signals an error if that
        // stream completes without emitting.
        return observeProStatus().firstOrError();
    }

    /**
     * The flag a billing service hands out is its pro status.
     */
    @Override
    default Single<Boolean> observe() {
        return observeProSingle();
    }

    final class DefaultImpls {
        public static boolean isProAfterLastUpdate(BillingService service) {
            // Ignores the service argument and returns the value read once during class
            // initialisation, so preference writes made later are not seen here.
            return BillingService.Companion.getProAfterLastUpdate(BillingService.companion);
        }

        public static void onError(BillingService service, Companion.BillingException exception) {
            Intrinsics.checkNotNullParameter(exception, "e");
            final String message;
            // For example, FailToConnect yields the text Fail to connect. Codes without a case,
            // such as TimeOut, NotOwned or Unknow, fall through to the text Error.
            switch (exception.getBillingErrorCode()) {
                case AlreadyOwned:
                    message = "Already been a PRO Member.";
                    break;
                case FailToConnect:
                    message = "Fail to connect";
                    break;
                case NetworkNotConnect:
                    message = "Network Error";
                    break;
                case NotSupportedGP:
                    message = "Payment failed, please check your account or network and try again.";
                    break;
                case Canceled:
                    message = "Canceled";
                    break;
                default:
                    message = "Error";
                    break;
            }
            // toast directly on the main thread, otherwise post it to the main dispatcher
            if (Utils.isMainThread()) {
                ToastUtils.showToast(message);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(message));
            }
        }
    }

    /**
     * 从 {@link BillingService.Companion#findService()} 中只获取一个存在的服务
     */
    public static final class Companion {

        public static final boolean proAfterLastUpdate;
        public static final BillingService.Companion instance;

        public static final boolean getProAfterLastUpdate(BillingService.Companion companion) {
            return proAfterLastUpdate;
        }

        public final BillingService findService() {
            // Order matters: gp is asked first, so when both names are registered the gp service
            // is returned.
            final Iterable serviceNames = Arrays.asList("gp", "hw");
            ArrayList list = new ArrayList();
            Iterator service = serviceNames.iterator();

            Object serviceName;
            while (service.hasNext()) {
                serviceName = service.next();
                // A null result is skipped, so the list only ever holds services that were found.
                Object it = ServiceManager.get(BillingService.class, (String) serviceName);
                if (it != null) {
                    list.add(it);
                }
            }

            // An empty list gives null; otherwise the first match in name order is returned.
            final BillingService firstService = list.isEmpty() ? null : (BillingService) list.get(0);
            return firstService;
        }

        static {
            // Runs once, when Companion is first touched, for example through the companion field
            // or create(). The preference read goes through ServiceLocator, so that locator must
            // be usable by then.
            BillingService.Companion created = new BillingService.Companion();
            instance = created;
            // Reads the key isProAfterLastUpdate from the billing store, falling back to false
            // when the value is absent.
            proAfterLastUpdate = ServiceLocator.getSpService().getBool("billing", "isProAfterLastUpdate", false);
        }

        public static enum BillingErrorCode {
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

            BillingErrorCode(String label) {

            }
        }

        /**
         * Carries only a BillingErrorCode and no message; onError turns that code into the toast
         * text.
         */
        public static final class BillingException extends Exception {
            public final BillingService.Companion.BillingErrorCode billingErrorCode;

            public final BillingService.Companion.BillingErrorCode getBillingErrorCode() {
                return this.billingErrorCode;
            }

            public BillingException(BillingService.Companion.BillingErrorCode billingErrorCode) {
                super();
                // A null code is rejected by the Kotlin null-check before the field is set.
                Intrinsics.checkNotNullParameter(billingErrorCode, "billingErrorCode");
                this.billingErrorCode = billingErrorCode;
            }
        }
    }
}
