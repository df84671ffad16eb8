/*
 * Mutable holder for one product-details query result: the billing response code and the
 * SkuDetails list, which starts empty and can be replaced.
 */
package iap.purchase.query;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public final class ProductListState {


    public int responseCode;


    public List<SkuDetails> items = new ArrayList<>();

    public final List<SkuDetails> getItems() {
        return this.items;
    }

    public final void setItems(List<SkuDetails> items) {
        // The given list is stored as is, so passing null makes getItems return null.
        this.items = items;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
