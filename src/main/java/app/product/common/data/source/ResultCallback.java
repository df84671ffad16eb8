package app.product.common.data.source;

import java.util.List;

public interface ResultCallback<T> {
    /**
     * data may be null when the load failed.
     */
    void onResult(DataResult result, List<T> data);
}
