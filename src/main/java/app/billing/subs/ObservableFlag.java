/*
 * Exposes a boolean state as a Single that emits one value.
 */
package app.billing.subs;

import io.reactivex.Single;

public interface ObservableFlag {
    Single<Boolean> observe();
}
