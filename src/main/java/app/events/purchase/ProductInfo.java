/*
 * Product details keyed by the id passed to the PurchaseOrderInfo constructor and filled in
 * afterwards through setters. getPrice returns the same priceText that setPrice stores, and
 * priceAmount and currency are read back exactly as they were set.
 */
package app.events.purchase;

import app.iap.entity.PurchaseOrderInfo;

/**
 * Only the price text, price amount, currency, productName and durationMillis are kept; the
 * other setters discard their argument.
 */
public class ProductInfo extends PurchaseOrderInfo {

    // 商品展示价格
    public String priceText;

    // 商品名称
    public String productName;

    // 商品时长（单位：毫秒）
    public long durationMillis;

    // 价格（微单位）与币种
    public long priceAmount;
    public String currency;

    public ProductInfo(String productId) {
        // The product id goes only to the parent class; this class keeps no copy of it.
        super(productId);
    }

    /**
     * Returns priceText, the same field setPrice writes; no other price field exists.
     */
    public String getPrice() { return priceText; }

    public String getProductName() { return productName; }

    public long getDurationMillis() { return durationMillis; }

    public void setPrice(String priceText) { this.priceText = priceText; }

    public void setProductName(String productName) { this.productName = productName; }

    public long getPriceAmount() { return priceAmount; }

    /**
     * Stored as given, with no conversion; under the micro-unit convention in the field comment, a
     * price of 4.99 is stored as 4,990,000.
     */
    public void setPriceAmount(long priceAmount) { this.priceAmount = priceAmount; }

    public String getCurrency() { return currency; }

    public void setCurrency(String currency) { this.currency = currency; }

    /**
     * The values below are discarded; nothing here can read them back.
     */
    public void setOriginalPrice(String originalPrice) { }

    public void setOriginalPriceAmount(long originalPriceAmount) { }

    public void setSubscriptionPeriod(String period) { }

    public void setFreeTrialPeriod(String period) { }

    public void setType(String type) { }

    public void setIntroductoryPrice(String price) { }

    public void setLocale(String locale) { }

    public void setRegion(String countryCode) { }

    public void setExpireTime(long expireAtMillis) { }

    // 设置商品时长（单位：毫秒）
    public void setDurationMillis(long durationMillis) { this.durationMillis = durationMillis; }

    public void setCountry(String country) { }

    public void setDescription(String description) { }

    public void setIconUrl(String iconUrl) { }
}
