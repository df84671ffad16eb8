package app.iap.entity;

/**
 * Base of a product or purchase record: the product (sku) id and the order facts the store gives.
 */
public class PurchaseOrderInfo {

    private final String id;
    private String purchaseToken;
    private long purchaseTime;
    private int purchaseState;
    private long endTime;

    public PurchaseOrderInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * The product id, under the name purchase records use.
     */
    public String getSkuId() {
        return id;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
