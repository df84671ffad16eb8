/*
 * Bridges the generic BillingService, which works with SkuType values, to a store API that works
 * with string product ids. Each default method forwards to a static helper in BillingApiDefaults,
 * which receives the interface instance explicitly. The helpers turn SkuType into ids through
 * SkuIdMapper and call the id-based methods an implementer supplies: queryGPSkuDetails, purchase
 * and purchaseWithMutex. Store results come back as GPSkuDetailDTO and are converted one to one
 * into BillingSkuDetailDTO.
 */
package app.billing.subs;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.welvilio.veffecto.base.api.billing.bean.BillingSkuDetailDTO;
import com.welvilio.veffecto.base.api.billing.bean.SkuType;
import com.welvilio.veffecto.base.api.billing_gp.GPSkuDetailDTO;
import com.welvilio.veffecto.base.service.subs.BillingService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public interface BillingApi extends BillingService {

    /**
     * Shared stateless mapper used by the list query and mutex purchase helpers to turn SkuType
     * into a product id.
     */
    SkuIdMapper skuIdMapper = SkuIdMapper.INSTANCE;

    @Override
    default Single<List<BillingSkuDetailDTO>> querySkuDetails(List<? extends SkuType> skuTypes) {
        return BillingApiDefaults.querySkuDetailList(this, skuTypes);
    }

    @Override
    default Single<BillingSkuDetailDTO> getSkuDetail(SkuType skuType) {
        return BillingApiDefaults.getSkuDetail(this, skuType);
    }

    @Override
    default Completable purchase(FragmentActivity act, SkuType targetSkuType, List<? extends SkuType> mutexSkuTypeList) {
        return BillingApiDefaults.purchaseWithMutexTypes(this, act, targetSkuType, mutexSkuTypeList);
    }

    /**
     * The page a subscription is sold from here is the watermark purchase.
     */
    @Override
    default Completable showSubscriptionPage(FragmentActivity act) {
        return BillingApiDefaults.purchaseRemoveWatermark(this, act);
    }

    @Override
    default void onError(BillingService.Companion.BillingException e) {
        BillingApiDefaults.onError(this, e);
    }

    /**
     * Id-based purchase that the mutex default relies on; the SkuType lists arrive here already
     * converted to ids.
     */
    Completable purchaseWithMutex(Activity act, String targetSkuId, List<String> mutexSkuIdList);

    /**
     * Store lookup behind both default query methods; its results are mapped in order into
     * BillingSkuDetailDTO.
     */
    Single<List<GPSkuDetailDTO>> queryGPSkuDetails(List<String> skuIdList);

    Completable purchase(Activity act, String skuId);

    /**
     * Asks the store for the purchases again; the states follow when it answers.
     */
    void restoreSync();

    static final class BillingApiDefaults {
        public static Completable purchaseRemoveWatermark(BillingApi $this, FragmentActivity act) {
            Intrinsics.checkNotNullParameter(act, "act");
            // Uses the product id literally rather than going through SkuIdMapper; it is the same
            // id that REMOVE_WATER_MARK maps to.
            return $this.purchase(act, "watermark_remove_onetime");
        }

        public static Single<BillingSkuDetailDTO> getSkuDetail(BillingApi $this, SkuType skuType) {
            Intrinsics.checkNotNullParameter(skuType, "skuType");
            // Queries a one-element list and keeps the first result. If the store answers with an
            // empty list, first() throws NoSuchElementException inside map, and the Single ends
            // with that error.
            Single single = $this.querySkuDetails(CollectionsKt.listOf(skuType)).map(FirstSkuDetailMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(single, "getSkuDetails(skuTypes =…      .map { it.first() }");
            return single;
        }

        public static Single<List<BillingSkuDetailDTO>> querySkuDetailList(BillingApi $this,
                                                                      List<? extends SkuType> skuTypes) {
            Intrinsics.checkNotNullParameter(skuTypes, "skuTypes");
            // Capacity is the input size, and ids keep the input order, so [YEAR_SUB, WEEK_SUB]
            // becomes [yearly_premium, week_premium].
            ArrayList skuIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(skuTypes, 10));
            Iterator<? extends SkuType> iterator = skuTypes.iterator();
            while (iterator.hasNext()) {
                skuIds.add(skuIdMapper.toSkuId(iterator.next()));
            }
            // The returned details follow the store's answer, not necessarily the order of skuIds.
            Single single = $this.queryGPSkuDetails(skuIds)
                    .map(GpToBillingSkuMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(single, "getGPSkuDetails(skuTypes…  )\n          }\n        }");
            return single;
        }

        static final class FirstSkuDetailMapper implements Function<List<BillingSkuDetailDTO>, BillingSkuDetailDTO> {
            public static final FirstSkuDetailMapper INSTANCE = new FirstSkuDetailMapper();

            @Override
            public final BillingSkuDetailDTO apply(List<BillingSkuDetailDTO> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return CollectionsKt.first(it);
            }
        }

        static final class GpToBillingSkuMapper implements Function<List<GPSkuDetailDTO>, List<BillingSkuDetailDTO>> {
            public static final GpToBillingSkuMapper INSTANCE = new GpToBillingSkuMapper();

            @Override
            public final List<BillingSkuDetailDTO> apply(List<GPSkuDetailDTO> list) {
                Intrinsics.checkNotNullParameter(list, "list");
                ArrayList details = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (GPSkuDetailDTO next : list) {
                    // Each store entry yields exactly one BillingSkuDetailDTO built from its sku
                    // type, price and price amount; an empty store answer gives an empty list.
                    details.add(new BillingSkuDetailDTO(next.getSkuType(), next.getPrice(), next.getPriceAmountCount()));
                }
                return details;
            }
        }

        /**
         * Gives the same mapping as SkuIdMapper.toSkuId, as a static helper that takes the
         * interface instance.
         */
        public static String skuTypeToSkuId(BillingApi $this, SkuType skuType) {
            String skuId;
            Intrinsics.checkNotNullParameter(skuType, "skuType");
            switch (skuType)
            {
                case REMOVE_WATER_MARK:
                    skuId = "watermark_remove_onetime";
                    break;
                case MONTH_SUB:
                    skuId = "month_premium";
                    break;
                case YEAR_SUB:
                    skuId = "yearly_premium";
                    break;
                case WEEK_SUB:
                    skuId = "week_premium";
                    break;
                // Reached by any SkuType constant beyond the four mapped ones, so a new constant
                // must be added here and in SkuIdMapper.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return skuId;
        }

        public static Completable purchaseWithMutexTypes(BillingApi $this, FragmentActivity act, SkuType targetSkuType, List<? extends SkuType> mutexSkuTypeList) {
            Intrinsics.checkNotNullParameter(act, "act");
            Intrinsics.checkNotNullParameter(targetSkuType, "targetSkuType");
            Intrinsics.checkNotNullParameter(mutexSkuTypeList, "mutexSkuTypeList");
            String skuId = skuIdMapper.toSkuId(targetSkuType);
            // Every exclusive SkuType becomes its id in list order before purchaseWithMutex is
            // called with the target id.
            ArrayList mutexSkuIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(mutexSkuTypeList, 10));
            Iterator<? extends SkuType> iterator = mutexSkuTypeList.iterator();

            while (iterator.hasNext()) {
                mutexSkuIds.add(skuIdMapper.toSkuId(iterator.next()));
            }

            return $this.purchaseWithMutex(act, skuId, mutexSkuIds);
        }

        public static boolean isPro(BillingApi $this) {
            // Answers from BillingService.DefaultImpls.isProAfterLastUpdate and does not issue a
            // store query here.
            return BillingService.DefaultImpls.isProAfterLastUpdate($this);
        }

        public static void onError(BillingApi $this, BillingService.Companion.BillingException e) {
            Intrinsics.checkNotNullParameter(e, "e");
            // Only checks that e is not null, then hands the error to BillingService's default
            // handling.
            BillingService.DefaultImpls.onError($this, e);
        }
    }

    final class SkuIdMapper {
        public static final SkuIdMapper INSTANCE = new SkuIdMapper();

        static {
            CollectionsKt.listOf("watermark_remove_onetime");
            CollectionsKt.listOf(new String[]{"month_premium", "yearly_premium"});
        }


        public final String toSkuId(SkuType skuType) {
            // A null skuType is rejected here, before the switch.
            Intrinsics.checkNotNullParameter(skuType, "skuType");
            String skuId;
            switch (skuType)
            {
                case REMOVE_WATER_MARK:
                    skuId = "watermark_remove_onetime";
                    break;
                case MONTH_SUB:
                    skuId = "month_premium";
                    break;
                case YEAR_SUB:
                    skuId = "yearly_premium";
                    break;
                case WEEK_SUB:
                    skuId = "week_premium";
                    break;
                default:
                    // Thrown for any constant without a product id; callers get this exception
                    // instead of a null id.
                    throw new NoWhenBranchMatchedException();
            }
            return skuId;
        }
    }
}
