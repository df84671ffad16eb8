package com.dordeno.jallarix.vivaiap.payment;

import android.os.Bundle;

/**
 * What one payment asks for: the pay channel that carries it, the goods (sku) id, and extras that
 * the channel reads (sku type, replacement data, extend payload).
 */
public class PayParam {

    private final String channel;
    private final String goodsId;
    private final Bundle extras = new Bundle();

    private PayParam(Builder builder) {
        this.channel = builder.channel;
        this.goodsId = builder.goodsId;
    }

    public String getChannel() {
        return channel;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public Bundle getExtras() {
        return extras;
    }

    public static class Builder {
        private final String channel;
        private final String goodsId;

        public Builder(String channel, String goodsId) {
            this.channel = channel;
            this.goodsId = goodsId;
        }

        public PayParam build() {
            return new PayParam(this);
        }
    }
}
