package app.core.pay.iap.data;

import app.product.common.data.source.ResultCallback;

/**
 * Loads a list of items (products or purchases) and reports it once through the callback.
 */
public interface DataSource<T> {
    void load(ResultCallback<T> callback);
}
