/*
 * Contract for saving and reading string values by key, with both results deferred as Rx types.
 */
package app.theme;

import app.base.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CommonService {

    Single<OptionalValue<String>> getString(String key, String defaultValue);

    Completable saveString(String key, String value);
}
