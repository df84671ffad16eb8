package local.music.datasource;

import com.velmetix.egm_editor.tab.music.db.MusicDB;
import com.velmetix.egm_editor.tab.music.db.MusicDBDao;

import app.canvas.board.db.CanvasDbHelper;
import app.music.db.DaoMaster;
import app.music.db.MusicDaoSession;
import app.util2.AppUtils;

import j.n.p_2;
import j.s.c.i_2;

import n.b.a.g.b;
import n.b.a.j.g_2;

import java.util.List;

/**
 * Singleton over the music.db session. The static block opens the session once, on first use of
 * the class.
 */
public final class MusicDbManager {
    public static final MusicDbManager INSTANCE;
    private static final MusicDaoSession daoSession;

    private MusicDbManager() {
    }

    /**
     * Matches Url exactly. The list of matches is reduced to the single MusicDB that is returned.
     */
    public final MusicDB findByUrl(String url) {
        i_2.g(url, "url");
        g_2<MusicDB> queryBuilder = daoSession.getMusicDBDao().J();
        queryBuilder.p(MusicDBDao.Properties.Url.a(url));
        List<MusicDB> list = queryBuilder.l();
        i_2.f(list, "daoSession.musicDBDao\n  \u2026.eq(url))\n        .list()");
        return p_2.w(list);
    }

    public final void insert(MusicDB item) {
        i_2.g(item, "item");
        daoSession.getMusicDBDao().x(new MusicDB[]{item});
    }

    public final void insertAll(List<? extends MusicDB> itemList) {
        i_2.g(itemList, "itemList");
        daoSession.getMusicDBDao().A((Iterable<MusicDB>) itemList);
    }

    /**
     * Uses the same exact Url filter as findByUrl.
     */
    public final boolean existsByUrl(String url) {
        i_2.g(url, "url");
        g_2<MusicDB> queryBuilder = daoSession.getMusicDBDao().J();
        queryBuilder.p(MusicDBDao.Properties.Url.a(url));
        return queryBuilder.i() > 0L;
    }

    public final List<MusicDB> getAll() {
        List<MusicDB> all = daoSession.getMusicDBDao().D();
        i_2.f(all, "daoSession.musicDBDao.loadAll()");
        return all;
    }

    public final void delete(MusicDB item) {
        i_2.g(item, "item");
        daoSession.getMusicDBDao().O(item);
    }

    static {
        MusicDbManager musicDbManager = new MusicDbManager();
        INSTANCE = musicDbManager;
        // Built on the application object, so the helper holds no screen-level context.
        b dbHelper = new CanvasDbHelper(AppUtils.getApplication(), "music.db");
        MusicDaoSession newSession = new DaoMaster(dbHelper.b()).newSession();
        i_2.f(newSession, "DaoMaster(dbHelper.writableDb).newSession()");
        daoSession = newSession;
    }
}
