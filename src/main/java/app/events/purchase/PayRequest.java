/*
 * Mutable value object for one purchase request. The constructor sets the SKU and entrance and
 * starts status at -1; after that, only outTradeNo, orderExtra and status have setters.
 */
package app.events.purchase;

public final class PayRequest {

    // 渠道/来源标识
    public String sourceTag;

    // 购买入口
    public String entrance;

    // 商品名称
    public String productName;

    // 优惠券码
    public String couponCode;

    // 订单扩展数据
    public String orderExtra;

    // 订单状态
    public int status;

    // 外部交易号
    public String outTradeNo;

    // 商品SKU编号
    public String skuId;

    /**
     * 支付请求构造器
     * @param payChannelType 支付渠道类型
     * @param skuId          商品唯一编号
     * @param entrance       入口标识
     */
    public PayRequest(String payChannelType, String skuId, String entrance) {
        // sourceTag, productName and couponCode are left null here; they are public fields, so
        // callers assign them directly.
        this.skuId = skuId;
        this.entrance = entrance;
        this.status = -1;
    }

    // 下面是各类 getter/setter 方法，便于外部取用/赋值

    public final String getSourceTag() { return sourceTag; }

    public final String getEntrance() { return entrance; }

    public final String getProductName() { return productName; }

    public final String getCouponCode() { return couponCode; }

    public final String getOrderExtra() { return orderExtra; }

    public final int getStatus() { return status; }

    public final String getOutTradeNo() { return outTradeNo; }

    public final String getSkuId() { return skuId; }

    public final void setOutTradeNo(String outTradeNo) { this.outTradeNo = outTradeNo; }

    public final void setOrderExtra(String orderExtra) {
        this.orderExtra = orderExtra;
    }

    public final void setStatus(int status) { this.status = status; }
}
