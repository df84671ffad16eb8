package app.theme;

import androidx.room.RoomDatabase;

import com.welvilio.veffecto.base.service.common.DbCommonDatabase;
import com.welvilio.veffecto.base.service.common.DbCommonPO;
import com.xiaojinzi.component.anno.ServiceAnno;

import app.base.OptionalValue;

import app.util2.AppUtils;

import g.a.Completable;
import g.a.Single;

import j.s.c.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

@ServiceAnno(CommonService.class)
public final class CommonServiceImpl implements CommonService {
    /**
     * Held for the service's lifetime; every read and write goes through its commonDao().
     */
    public final DbCommonDatabase database;

    @Override
    public Completable saveString(final String key, final String value) {
        Intrinsics.g(key, "key");
        Completable completable = Completable.o(new g.a.b0.a() {
            @Override
            public final void run() {
                // mask 5 leaves _id and intValue at their defaults
                CommonServiceImpl.this.database.commonDao().insert(new DbCommonPO(null, key, null, value, 5, null));
            }
        });

        Intrinsics.f(completable, "Completable\n        .fro\u2026              )\n        }");
        return completable;
    }

    @Override
    public Single<OptionalValue<String>> getString(final String key, String defaultValue) {
        Intrinsics.g(key, "key");
        Single<OptionalValue<String>> result = Single.r(new Callable<List<? extends DbCommonPO>>() {
            @Override
            public final List<DbCommonPO> call() {
                // Gives all rows for the key; a key that was never saved gives an empty list, not
                // null.
                return CommonServiceImpl.this.database.commonDao().findByKey(key);
            }
        }).q(ListFlattener.INSTANCE).h0(StringValueExtractor.INSTANCE).O().A(OptionalValue.of(defaultValue));
        Intrinsics.f(result, "Single\n        .fromCall\u2026urnItem(Optional.of(def))");
        return result;
    }

    public CommonServiceImpl() {
        // Built in the constructor with the application context, so each CommonServiceImpl
        // instance opens its own handle to dbCommon.db.
        RoomDatabase built = d.t.i_2.a(AppUtils.getApplication(), DbCommonDatabase.class, "dbCommon.db").e().d();
        Intrinsics.f(built, "Room\n      .databaseBuil\u2026igration()\n      .build()");
        this.database = (DbCommonDatabase) built;
    }
}
