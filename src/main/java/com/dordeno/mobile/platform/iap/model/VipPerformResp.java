/*
 * Response describing a user's VIP state. data holds the server date, ids of bought and free-trial
 * products, the promotions used, and one VipInfo per order.
 */
package com.dordeno.mobile.platform.iap.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import java.util.List;

@Keep
public class VipPerformResp extends BaseResponse {

    /**
     * No field here has a SerializedName, so JSON keys must match the field names exactly, for
     * example "hasPurchasedProds".
     */
    @Keep
    public static class VipPerformInfo {

        /**
         * server system date.
         */
        public long systemDate;
        public List<String> hasPurchasedProds;
        public List<String> hasFreedTrialProds;
        public List<PromotionList> usedPromotionList;
        public List<VipInfo> list;

    }

    /**
     * Each entry carries two time ranges, startTime to endTime and allStartTime to allEndTime,
     * along with order status, product, VIP type, signature and renewal flags.
     */
    @Keep
    public static class VipInfo {

        public long auid;

        public String orderId;

        public int orderStatus;

        /**
         * The original OrderCode of a series of orders.
         */
        public String originalOrderId;

        public String productId;

        public long endTime;

        public long allEndTime;

        public long startTime;

        public long allStartTime;

        public long productType;

        public String allVipType;

        public String sign;

        /**
         * Booleans default to false when absent, so a missing isTrialPeriod reads as not being in
         * a trial.
         */
        public boolean autoRenewStatus;
        /**
         * Indicates whether it is a free trial phase or not.
         */
        public boolean isTrialPeriod;
    }

    /**
     * For example, limitNum 3 and usedNum 1 means one use recorded out of three.
     */
    @Keep
    public static class PromotionList {

        public String commodityId;

        public String promotionId;

        public long promotionType;

        /**
         * 可以被引用或者使用的次数
         */
        public long limitNum;

        /**
         * 已经使用的次数
         */
        public long usedNum;
    }

    public VipPerformInfo data;

}
