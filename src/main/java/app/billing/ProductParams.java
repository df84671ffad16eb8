/*
 * Carries the SKU of a product request, built by a Builder that requires a non-empty SKU;
 * getOldSku returns null for every instance, since the constructor does not store its second
 * argument.
 */
package app.billing;

import android.text.TextUtils;

public class ProductParams {


    private final String sku;
    private final String oldSku;

    private ProductParams(String sku, String oldSku) {
        this.sku = sku;
        // the old SKU is never taken over
        this.oldSku = null;
    }


    public final String getSku() {
        return this.sku;
    }

    public final String getOldSku() {
        return this.oldSku;
    }


    public final static class Builder {
        private String sku;

        public Builder() {
        }

        public final Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }


        public final ProductParams build() {
            // TextUtils.isEmpty treats both null and a zero-length string as missing, so either
            // one fails the build.
            if (TextUtils.isEmpty(sku)) {
                throw new IllegalArgumentException("SKU must be set.");
            } else {
                return new ProductParams(sku, null);
            }
        }


    }
}
