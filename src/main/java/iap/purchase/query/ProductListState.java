package iap.purchase.query;

import app.billing.l_2;

import java.util.ArrayList;
import java.util.List;

public final class ProductListState {


    public int page;


    /**
     * Starts empty, but setItems accepts null and the getter returns this same list.
     */
    public List<l_2> items = new ArrayList<>();

    public final List<l_2> getItems() {
        return this.items;
    }

    public final void setItems(List<l_2> items) {
        this.items = items;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;
    }
}
