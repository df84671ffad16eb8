package app.events.purchase;

import com.dordeno.mobile.componnent.qviapservice.base.entity.PurchaseType;

import app.iap.entity.PurchaseOrderInfo;

/**
 * Purchase record whose subscription flag is fixed at construction; setDuration and setTier
 * discard their values.
 */
public class ProductPurchase extends PurchaseOrderInfo {

    /**
     * trial and autoRenew start false and priceText null until their setters run.
     */
    public final boolean subscription; // 是否订阅商品
    public boolean trial;              // 是否试用
    public boolean autoRenew;          // 是否自动续费
    public String priceText;           // 商品价格文本

    /**
     * 构造方法，通过商品ID和是否订阅、购买类型初始化
     * @param productId 商品唯一标识
     * @param subscription 是否为订阅类商品
     * @param purchaseType 购买类型（未使用）
     */
    public ProductPurchase(String productId, boolean subscription, PurchaseType purchaseType) {
        // purchaseType is not stored or used.
        super(productId);
        this.subscription = subscription;
    }

    /** 获取商品展示价格字符串 */
    public String getPriceText() { return priceText; }

    /** 当前是否为试用商品 */
    public boolean isTrial() { return trial; }

    /** 是否自动续费 */
    public boolean isAutoRenew() { return autoRenew; }

    /** 是否为订阅商品 */
    public boolean isSubscription() { return subscription; }

    /**
     * 设置商品是否为试用
     * @param trial 是否试用
     */
    public void setTrial(boolean trial) { this.trial = trial; }

    /**
     * 设置是否自动续费
     * @param autoRenewing 是否自动续费
     */
    public void setAutoRenewStatus(boolean autoRenewing) { this.autoRenew = autoRenewing; }

    /**
     * 设置商品展示价格
     * @param priceText 展示价格
     */
    public void setPriceText(String priceText) { this.priceText = priceText; }

    /** 设置商品套餐时长（空实现） */
    public void setDuration(long durationMillis) { /* no-op */ }

    /**
     * 设置商品归属层级（空实现）
     * @param tier 层级
     */
    public void setTier(int tier) { /* no-op */ }
}
