package app.events.purchase;

import app.iap.entity.PurchaseOrderInfo;

/**
 * Only priceText, productName and durationMillis are kept; the other setters discard their
 * argument.
 */
public class ProductInfo extends PurchaseOrderInfo {

    // 商品展示价格
    public String priceText;

    // 商品名称
    public String productName;

    // 商品时长（单位：毫秒）
    public long durationMillis;

    public ProductInfo(String productId) {
        super(productId);
    }

    public String getPriceText() { return priceText; }

    public String getProductName() { return productName; }

    public long getDurationMillis() { return durationMillis; }

    public void setPriceText(String priceText) { this.priceText = priceText; }

    public void setProductName(String productName) { this.productName = productName; }

    /**
     * The value is discarded; nothing here can read it back.
     */
    public void setCurrency(String currency) { }

    public void setLocale(String locale) { }

    public void setRegion(String countryCode) { }

    public void setExpireTime(long expireAtMillis) { }

    // 设置商品时长（单位：毫秒）
    public void setDurationMillis(long durationMillis) { this.durationMillis = durationMillis; }

    public void setCountry(String country) { }

    public void setDescription(String description) { }

    public void setIconUrl(String iconUrl) { }
}
