package app.billing.subs;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.welvilio.veffecto.base.api.billing.bean.BillingSkuDetailDTO;
import com.welvilio.veffecto.base.api.billing.bean.SkuType;
import com.welvilio.veffecto.base.api.billing_gp.GPSkuDetailDTO;
import com.welvilio.veffecto.base.service.subs.BillingService;

import g.a.a;
import g.a.s;

import j.s.c.i;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Billing operations keyed by SkuType. The default helpers turn each type into a store sku id
 * through skuIdMapper, then call the id-based methods.
 */
public interface BillingApi extends BillingService {

    SkuIdMapper skuIdMapper = SkuIdMapper.INSTANCE;

    @Override
    s<List<BillingSkuDetailDTO>> querySkuDetails(List<? extends SkuType> skuTypes);

    a purchaseWithMutex(Activity act, String targetSkuId, List<String> mutexSkuIdList);

    s<List<GPSkuDetailDTO>> queryGPSkuDetails(List<String> skuIdList);

    a purchase(Activity act, String skuId);

    static final class BillingApiDefaults {
        public static a purchaseRemoveWatermark(BillingApi $this, FragmentActivity act) {
            i.g(act, "act");
            // This literal must match the id SkuIdMapper gives REMOVE_WATER_MARK, so change the
            // two together.
            return $this.purchase(act, "watermark_remove_onetime");
        }

        public static s<BillingSkuDetailDTO> getSkuDetail(BillingApi $this, SkuType skuType) {
            i.g(skuType, "skuType");
            s single = $this.querySkuDetails(j.n.g.b(skuType)).u(FirstSkuDetailMapper.INSTANCE);
            i.f(single, "getSkuDetails(skuTypes =…      .map { it.first() }");
            return single;
        }

        public static s<List<BillingSkuDetailDTO>> querySkuDetailList(BillingApi $this,
                                                                      List<? extends SkuType> skuTypes) {
            i.g(skuTypes, "skuTypes");
            // Builds one id per type, in input order. An empty type list queries an empty id list.
            ArrayList arrayList = new ArrayList(j.n.i.l(skuTypes, 10));
            Iterator<? extends SkuType> iterator = skuTypes.iterator();
            while (iterator.hasNext()) {
                arrayList.add(skuIdMapper.toSkuId((SkuType) iterator.next()));
            }
            s single = $this.queryGPSkuDetails(arrayList)
                    .u(GpToBillingSkuMapper.INSTANCE);
            i.f(single, "getGPSkuDetails(skuTypes…  )\n          }\n        }");
            return single;
        }

        static final class FirstSkuDetailMapper implements g.a.b0.i<List<BillingSkuDetailDTO>, BillingSkuDetailDTO> {
            public static final FirstSkuDetailMapper INSTANCE = new FirstSkuDetailMapper();

            @Override
            public final BillingSkuDetailDTO apply(List<BillingSkuDetailDTO> it) {
                i.g(it, "it");
                return j.n.p.v(it);
            }
        }

        static final class GpToBillingSkuMapper implements g.a.b0.i<List<GPSkuDetailDTO>, List<BillingSkuDetailDTO>> {
            public static final GpToBillingSkuMapper INSTANCE = new GpToBillingSkuMapper();

            /**
             * Produces one result per input, in the same order. Only the sku type, price and price
             * amount count are carried over; an empty list gives an empty list.
             */
            @Override
            public final List<BillingSkuDetailDTO> apply(List<GPSkuDetailDTO> list) {
                i.g(list, "list");
                ArrayList arrayList = new ArrayList(j.n.i.l(list, 10));
                for (GPSkuDetailDTO next : list) {
                    arrayList.add(new BillingSkuDetailDTO(next.getSkuType(), next.getPrice(), next.getPriceAmountCount()));
                }
                return arrayList;
            }
        }

        /**
         * Must give the same ids as SkuIdMapper.toSkuId, which the other helpers use for querying
         * and purchasing.
         */
        public static String skuTypeToSkuId(BillingApi $this, SkuType skuType) {
            String str;
            i.g(skuType, "skuType");
            switch (skuType)
            {
                case REMOVE_WATER_MARK:
                    str = "watermark_remove_onetime";
                    break;
                case MONTH_SUB:
                    str = "month_premium";
                    break;
                case YEAR_SUB:
                    str = "yearly_premium";
                    break;
                case WEEK_SUB:
                    str = "week_premium";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return str;
        }

        /**
         * Maps the target and every mutex type to ids, keeping the mutex order, before handing
         * them to purchaseWithMutex. An empty mutex list passes an empty id list.
         */
        public static a purchaseWithMutexTypes(BillingApi $this, FragmentActivity act, SkuType targetSkuType, List<? extends SkuType> mutexSkuTypeList) {
            i.g(act, "act");
            i.g(targetSkuType, "targetSkuType");
            i.g(mutexSkuTypeList, "mutexSkuTypeList");
            String skuId = skuIdMapper.toSkuId(targetSkuType);
            ArrayList arrayList = new ArrayList(j.n.i.l(mutexSkuTypeList, 10));
            Iterator<? extends SkuType> iterator = mutexSkuTypeList.iterator();

            while (iterator.hasNext()) {
                arrayList.add(skuIdMapper.toSkuId((SkuType) iterator.next()));
            }

            return $this.purchaseWithMutex(act, skuId, arrayList);
        }

        public static boolean isPro(BillingApi $this) {
            return BillingService.BillingServiceDefaults.isProAfterLastUpdate($this);
        }

        public static void onError(BillingApi $this, BillingService.Companion.BillingException e) {
            i.g(e, "e");
            BillingService.BillingServiceDefaults.handleError($this, e);
        }
    }

    final class SkuIdMapper {
        public static final SkuIdMapper INSTANCE = new SkuIdMapper();

        static {
            j.n.g.b("watermark_remove_onetime");
            j.n.h.h(new String[]{"month_premium", "yearly_premium"});
        }

        /**
         * A null skuType fails before any id is chosen. A SkuType added without a case here throws
         * NoWhenBranchMatchedException, so every new type needs an id in both mappings.
         */
        public final String toSkuId(SkuType skuType) {
            i.g(skuType, "skuType");
            String str;
            switch (skuType)
            {
                case REMOVE_WATER_MARK:
                    str = "watermark_remove_onetime";
                    break;
                case MONTH_SUB:
                    str = "month_premium";
                    break;
                case YEAR_SUB:
                    str = "yearly_premium";
                    break;
                case WEEK_SUB:
                    str = "week_premium";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return str;
        }
    }
}
