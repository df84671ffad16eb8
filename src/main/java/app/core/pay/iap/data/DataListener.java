package app.core.pay.iap.data;

import app.product.common.data.source.DataResult;

import java.util.List;

/**
 * Told each time the service has loaded its products or its purchases.
 */
public interface DataListener<P, Q> {
    void onProductsLoaded(DataResult result, List<P> data);

    void onPurchasesLoaded(DataResult result, List<Q> data);
}
