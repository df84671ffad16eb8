/*
 * Turns a list of rows into an Observable that emits each row in list order, so
 * CommonServiceImpl.getString can take the first match or fail when the list is empty.
 */
package app.theme;

import com.welvilio.veffecto.base.service.common.DbCommonPO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListFlattener implements Function<List<DbCommonPO>, ObservableSource<DbCommonPO>> {
    public static final ListFlattener INSTANCE = new ListFlattener();

    @Override
    public final ObservableSource<DbCommonPO> apply(List<DbCommonPO> it) {
        // A null list fails here, before any Observable is built.
        Intrinsics.checkNotNullParameter(it, "it");
        return Observable.fromIterable(it);
    }
}
