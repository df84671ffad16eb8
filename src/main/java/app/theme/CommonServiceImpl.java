/*
 * Stores key/string pairs in a Room database and reads them back as Rx results. The constructor
 * opens the database once and keeps it in a field. saveString and getString each wrap their DAO
 * call so it runs only when subscribed, not when the method is called. getString turns the
 * matching rows into a stream, keeps the first row's string, and falls back to the given default
 * when nothing comes out.
 */
package app.theme;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.welvilio.veffecto.base.service.common.DbCommonDatabase;
import com.welvilio.veffecto.base.service.common.DbCommonPO;
import com.xiaojinzi.component.anno.ServiceAnno;

import app.base.OptionalValue;

import app.util2.AppUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Registers this class as the CommonService implementation that ServiceLocator.getCommonService
 * looks up through ServiceManager.
 */
@ServiceAnno(CommonService.class)
public final class CommonServiceImpl implements CommonService {
    public final DbCommonDatabase database;

    @Override
    public Completable saveString(final String key, final String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Each subscription runs one insert. No scheduler is set here, so the subscriber's choice
        // decides which thread touches the database.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // _id and intValue are left null
                CommonServiceImpl.this.database.commonDao().insert(new DbCommonPO(null, key, null, value));
            }
        });

        Intrinsics.checkNotNullExpressionValue(completable, "Completable\n        .fro\u2026              )\n        }");
        return completable;
    }

    @Override
    public Single<OptionalValue<String>> getString(final String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Example: rows for the key with stringValues ["a", "b"] give OptionalValue of "a". No
        // rows make firstOrError fail, and any error, including a database failure, becomes
        // OptionalValue.of(defaultValue). A first row whose stringValue is NULL is not an error,
        // so it does not fall back to the default.
        Single<OptionalValue<String>> result = Single.fromCallable(new Callable<List<DbCommonPO>>() {
            @Override
            public final List<DbCommonPO> call() {
                return CommonServiceImpl.this.database.commonDao().findByKey(key);
            }
        }).flatMapObservable(ListFlattener.INSTANCE).map(StringValueExtractor.INSTANCE).firstOrError().onErrorReturnItem(OptionalValue.of(defaultValue));
        Intrinsics.checkNotNullExpressionValue(result, "Single\n        .fromCall\u2026urnItem(Optional.of(def))");
        return result;
    }

    public CommonServiceImpl() {
        // Requires AppUtils.getApplication to be available when the service is first built;
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes without a migration, so stored values can be lost.
        RoomDatabase built = Room.databaseBuilder(AppUtils.getApplication(), DbCommonDatabase.class, "dbCommon.db").fallbackToDestructiveMigration().build();
        Intrinsics.checkNotNullExpressionValue(built, "Room\n      .databaseBuil\u2026igration()\n      .build()");
        this.database = (DbCommonDatabase) built;
    }
}
