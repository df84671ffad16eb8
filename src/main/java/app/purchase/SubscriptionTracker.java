/*
 * Holds the state of one subscription-page visit in static fields and reports it as a series of
 * page and purchase events. Callers fill in source, SKU, price, order and material data through
 * the setters before the matching track call, and reset clears it for the next visit. isPro alone
 * is fed by the billing service's Pro-status stream. Each track method builds a fresh map from
 * whatever the fields hold at that moment, so values carry over between events until overwritten
 * or reset. trackEnter turns missing values into empty strings, while the other track methods put
 * nulls into the map as they are.
 */
package app.purchase;

import com.welvilio.veffecto.base.service.subs.BillingService;
import com.dordeno.jallarix.common.UserBehaviorLog;
import com.xiaojinzi.component.impl.service.ServiceManager;

import androidx.collection.ArraySet;

import app.util2.DisposableRegistry;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SubscriptionTracker {
    public static final SubscriptionTracker INSTANCE = new SubscriptionTracker();
    /**
     * Material group names, reported joined under "privilege_group". ArraySet drops duplicates,
     * and the joined order follows the set's own iteration rather than the order the names were
     * passed in.
     */
    public static final ArraySet<String> materialGroupSet;
    /**
     * Material ids, reported joined under "privilege_group_ttid", with the same duplicate and
     * order rules as materialGroupSet.
     */
    public static final ArraySet<String> materialSet;
    public static String fromSource;
    /**
     * Defaults to false, so VIPstatus reports the non-member label until a value from the billing
     * stream is written.
     */
    public static boolean isPro;
    public static String mediaSource;
    public static String orderId;
    public static String price;
    public static String skuDesc;
    public static String skuId;

    static {
        // keeps isPro in sync with the billing state
        Disposable disposable = ServiceManager.requiredGet(BillingService.class).observeProStatus().subscribe(ProStateConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "ServiceManager.requiredG…     isPro = it\n        }");
        // The subscription is made when the class is first initialized, before the sets below
        // exist; setVipStatus touches only isPro, so an early emission does not need them. The
        // disposable is handed to DisposableRegistry rather than kept in this class.
        DisposableRegistry.register(disposable);
        materialGroupSet = new ArraySet<>();
        materialSet = new ArraySet<>();
    }

    /**
     * Called by ProStateConsumer for each Pro-status emission.
     */
    public static final void setVipStatus(SubscriptionTracker tracker, boolean it) {
        isPro = it;
    }

    /**
     * Clears every field of the visit except isPro, which keeps following the billing stream; the
     * sets are final, so they are emptied in place.
     */
    public static void reset() {
        fromSource = null;
        materialSet.clear();
        materialGroupSet.clear();
        skuId = null;
        skuDesc = null;
        orderId = null;
        price = null;
        mediaSource = null;
    }

    /**
     * setPurchaseInfo also writes skuDesc, so whichever of the two ran last decides what start,
     * fail and cancel report as "type".
     */
    public static void setSku(String skuId, String desc) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(desc, "desc");
        SubscriptionTracker.skuId = skuId;
        skuDesc = desc;
    }

    /**
     * Accepts null, which trackEnter sends as "" and which stays unset in no other event.
     */
    public static void setMediaSource(String source) {
        mediaSource = source;
    }

    /**
     * Replaces rather than merges: both sets are cleared before the new lists are added. Groups
     * feed privilege_group and materials feed privilege_group_ttid.
     */
    public static void setMaterials(List<String> materialGroups, List<String> materials) {
        Intrinsics.checkNotNullParameter(materialGroups, "materialGroups");
        Intrinsics.checkNotNullParameter(materials, "materials");
        materialGroupSet.clear();
        materialGroupSet.addAll(materialGroups);
        materialSet.clear();
        materialSet.addAll(materials);
    }

    public static void setFrom(String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        fromSource = from;
    }

    public static void setOrderId(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        SubscriptionTracker.orderId = orderId;
    }

    public static void setPurchaseInfo(String price, String skuDesc) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(skuDesc, "skuDesc");
        SubscriptionTracker.price = price;
        SubscriptionTracker.skuDesc = skuDesc;
    }

    /**
     * Every value here falls back to "", so this event never carries a null, unlike the other
     * track methods.
     */
    public static void trackEnter() {
        HashMap<String, String> extra = new HashMap<>();
        String from = fromSource;
        String empty = "";
        if (from == null) {
            from = empty;
        }
        extra.put("from", from);
        // VIPstatus is one of two fixed labels, chosen by isPro at the moment of the call.
        extra.put("VIPstatus", isPro ? "会员" : "非会员");
        String ttidString;
        // Entries are joined with commas in the set's order, so two ids give "m1,m2" or "m2,m1";
        // an empty set sends "".
        if (materialSet.isEmpty()) {
            ttidString = empty;
        } else {
            Iterator<String> iterator = materialSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            ttidString = joined;
        }
        Intrinsics.checkNotNullExpressionValue(ttidString, "if (materialSet.isEmpty(…c, s -> \"$acc,$s\" }\n    }");
        extra.put("privilege_group_ttid", ttidString);
        String groups;
        if (materialGroupSet.isEmpty()) {
            groups = empty;
        } else {
            Iterator<String> iterator = materialGroupSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            groups = joined;
        }
        Intrinsics.checkNotNullExpressionValue(groups, "if (materialGroupSet.isE…c, s -> \"$acc,$s\" }\n    }");
        extra.put("privilege_group", groups);
        StringBuilder s = new StringBuilder();
        String sku = skuId;
        if (sku == null) {
            sku = empty;
        }
        s.append(sku);
        String currentPrice = price;
        if (currentPrice == null) {
            currentPrice = empty;
        }
        // sku_id is skuId and price glued with no separator: skuId "pro_year" with price "9.99"
        // gives "pro_year9.99", and with no price set just "pro_year".
        extra.put("sku_id", s.append(currentPrice).toString());
        String media = mediaSource;
        extra.put("media_source", media != null ? media : empty);
        UserBehaviorLog.onKVEvent("Subscription_Page_Enter", extra);
    }

    /**
     * Sends the raw fields, so an unset from or skuId and an empty material set arrive as null map
     * values rather than ""; the caller's value goes under "type".
     */
    public static void trackClick(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        HashMap<String, String> extra = new HashMap<>();
        extra.put("from", fromSource);
        extra.put("VIPstatus", isPro ? "会员" : "非会员");
        String ttids = null;
        // Same comma join as in trackEnter, but an empty set leaves the value null.
        if (!materialSet.isEmpty()) {
            Iterator<String> iterator = materialSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            ttids = joined;
        }
        extra.put("privilege_group_ttid", ttids);
        String groups = null;
        if (!materialGroupSet.isEmpty()) {
            Iterator<String> iterator = materialGroupSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            groups = joined;
        }
        extra.put("privilege_group", groups);
        extra.put("type", value);
        extra.put("sku_id", skuId);
        UserBehaviorLog.onKVEvent("Subscription_Page_Click", extra);
    }

    /**
     * Mirrors trackClick, except that the stored skuDesc goes under "type" instead of a value from
     * the caller.
     */
    public static void trackStart() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("from", fromSource);
        extra.put("VIPstatus", isPro ? "会员" : "非会员");
        String ttids = null;
        if (!materialSet.isEmpty()) {
            Iterator<String> iterator = materialSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            ttids = joined;
        }
        extra.put("privilege_group_ttid", ttids);
        String groups = null;
        if (!materialGroupSet.isEmpty()) {
            Iterator<String> iterator = materialGroupSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            groups = joined;
        }
        extra.put("privilege_group", groups);
        extra.put("type", skuDesc);
        extra.put("sku_id", skuId);
        UserBehaviorLog.onKVEvent("Subscription_Purchased_Start", extra);
    }

    /**
     * Adds orderId, which is null unless setOrderId has run since the last reset.
     */
    public static void trackSuccess() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("from", fromSource);
        extra.put("VIPstatus", isPro ? "会员" : "非会员");
        String ttids = null;
        if (!materialSet.isEmpty()) {
            Iterator<String> iterator = materialSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            ttids = joined;
        }
        extra.put("privilege_group_ttid", ttids);
        String groups = null;
        if (!materialGroupSet.isEmpty()) {
            Iterator<String> iterator = materialGroupSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            groups = joined;
        }
        extra.put("privilege_group", groups);
        extra.put("orderId", orderId);
        extra.put("sku_id", skuId);
        // Here "type" is skuId, price and skuDesc joined with no separators, each null read as "":
        // "pro_year", "9.99" and "Yearly" give "pro_year9.99Yearly", while sku_id keeps the bare
        // skuId.
        StringBuilder s = new StringBuilder();
        String sku = skuId;
        if (sku == null) {
            sku = "";
        }
        s.append(sku);
        String currentPrice = price;
        if (currentPrice == null) {
            currentPrice = "";
        }
        s.append(currentPrice);
        String desc = skuDesc;
        if (desc == null) {
            desc = "";
        }
        extra.put("type", s.append(desc).toString());
        UserBehaviorLog.onKVEvent("Subscription_Purchased_Success", extra);
    }

    /**
     * Carries the caller's reason alongside the stored skuId and skuDesc; fields left unset go in
     * as null.
     */
    public static void trackFail(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        HashMap<String, String> extra = new HashMap<>();
        extra.put("from", fromSource);
        extra.put("VIPstatus", isPro ? "会员" : "非会员");
        String ttids = null;
        if (!materialSet.isEmpty()) {
            Iterator<String> iterator = materialSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            ttids = joined;
        }
        extra.put("privilege_group_ttid", ttids);
        String groups = null;
        if (!materialGroupSet.isEmpty()) {
            Iterator<String> iterator = materialGroupSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            groups = joined;
        }
        extra.put("privilege_group", groups);
        extra.put("sku_id", skuId);
        extra.put("reason", reason);
        extra.put("type", skuDesc);
        UserBehaviorLog.onKVEvent("Subscription_Purchased_Fail", extra);
    }

    /**
     * Same payload as trackFail, without a reason.
     */
    public static void trackCancel() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("from", fromSource);
        extra.put("VIPstatus", isPro ? "会员" : "非会员");
        String ttids = null;
        if (!materialSet.isEmpty()) {
            Iterator<String> iterator = materialSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            ttids = joined;
        }
        extra.put("privilege_group_ttid", ttids);
        String groups = null;
        if (!materialGroupSet.isEmpty()) {
            Iterator<String> iterator = materialGroupSet.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            String joined = iterator.next();
            while (iterator.hasNext()) {
                joined = joined + "," + iterator.next();
            }
            groups = joined;
        }
        extra.put("privilege_group", groups);
        extra.put("sku_id", skuId);
        extra.put("type", skuDesc);
        UserBehaviorLog.onKVEvent("Subscription_Purchased_Cancel", extra);
    }
}
