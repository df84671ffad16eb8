/*
 * Static facade over one greenDAO session for MusicDB rows kept in music.db. The static
 * initializer opens a writable database through CanvasDbHelper with the application from AppUtils
 * and creates a single MusicDaoSession that every method shares, so the first use of the class
 * opens the database. Lookups filter on the Url property, while inserts, bulk upserts, full loads
 * and deletes go straight to MusicDBDao. The Intrinsics checks throw when an argument or DAO
 * result is null.
 */
package local.music.datasource;

import com.velmetix.egm_editor.tab.music.db.MusicDB;
import com.velmetix.egm_editor.tab.music.db.MusicDBDao;

import app.canvas.board.db.CanvasDbHelper;
import app.music.db.MusicDaoMaster;
import app.music.db.MusicDaoSession;
import app.util2.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public final class MusicDbManager {
    public static final MusicDbManager INSTANCE;
    private static final MusicDaoSession daoSession;

    private MusicDbManager() {
    }

    public static MusicDB findByUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        QueryBuilder<MusicDB> queryBuilder = daoSession.getMusicDBDao().queryBuilder();
        queryBuilder.where(MusicDBDao.Properties.Url.eq(url));
        // All matching rows are loaded, then the first is returned, or null when nothing matches.
        List<MusicDB> list = queryBuilder.list();
        Intrinsics.checkNotNullExpressionValue(list, "daoSession.musicDBDao\n  \u2026.eq(url))\n        .list()");
        return CollectionsKt.firstOrNull(list);
    }

    public static void insert(MusicDB item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Plain insert inside a transaction; unlike insertAll, it does not use insert-or-replace.
        daoSession.getMusicDBDao().insertInTx(new MusicDB[]{item});
    }

    public static void insertAll(List<? extends MusicDB> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        // Insert-or-replace in a single transaction, so a row whose key is already stored is
        // overwritten; an empty list writes nothing.
        daoSession.getMusicDBDao().insertOrReplaceInTx((Iterable<MusicDB>) itemList);
    }

    public static boolean existsByUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        QueryBuilder<MusicDB> queryBuilder = daoSession.getMusicDBDao().queryBuilder();
        queryBuilder.where(MusicDBDao.Properties.Url.eq(url));
        // Counts the matches instead of loading them; any count above zero means the url is
        // stored.
        return queryBuilder.count() > 0L;
    }

    public static List<MusicDB> getAll() {
        List<MusicDB> all = daoSession.getMusicDBDao().loadAll();
        Intrinsics.checkNotNullExpressionValue(all, "daoSession.musicDBDao.loadAll()");
        return all;
    }

    public static void delete(MusicDB item) {
        Intrinsics.checkNotNullParameter(item, "item");
        daoSession.getMusicDBDao().delete(item);
    }

    static {
        INSTANCE = new MusicDbManager();
        // Runs once, when the class is first used, so the session exists before any static method
        // runs.
        DatabaseOpenHelper dbHelper = new CanvasDbHelper(AppUtils.getApplication(), "music.db");
        MusicDaoSession newSession = new MusicDaoMaster(dbHelper.getWritableDb()).newSession();
        Intrinsics.checkNotNullExpressionValue(newSession, "DaoMaster(dbHelper.writableDb).newSession()");
        daoSession = newSession;
    }
}
