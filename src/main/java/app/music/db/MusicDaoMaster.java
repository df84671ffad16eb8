package app.music.db;

import android.content.Context;

import com.velmetix.egm_editor.tab.music.db.MusicDBDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): registers the DAO, creates sessions and creates all tables in the DB.
 */
public class MusicDaoMaster extends n.b.a.b {
    /**
     * Creates MusicDBDao's tables.
     *
     * @param db         The database.
     * @param ifNotExist ifNotExist flag to prevent an exception if the table already exists.
     */
    public static void createAllTables(n.b.a.g.a db, boolean ifNotExist) {
        MusicDBDao.createTable(db, ifNotExist);

    }

    /**
     * Drops MusicDBDao's tables.
     *
     * @param db       The database.
     * @param ifExists ifExists flag to prevent an exception if the table does not exist.
     */
    public static void dropAllTables(n.b.a.g.a db, boolean ifExists) {
        MusicDBDao.dropTable(db, ifExists);

    }

    public MusicDaoMaster(n.b.a.g.a db) {
        // Schema version 1; it must agree with the version the open helper passes.
        super(db, 1);
        //注册表映射
        a(MusicDBDao.class);
    }

    /**
     * 创建一个会话
     */
    public MusicDaoSession d() {
        // Each session gets Session identity scope over the same database.
        return new MusicDaoSession(a_4, IdentityScopeType.Session, b);
    }

    /**
     * 帮助类，创建数据库时建表
     */
    public static abstract class MusicDBOpenHelper extends n.b.a.g.b {
        public MusicDBOpenHelper(Context context, String name) {
            // Same version 1 as the master constructor.
            super(context, name, 1);
        }

        @Override
        public void c(n.b.a.g.a db) {
            // Called with ifNotExist false, so an existing table raises an exception instead of
            // being skipped.
            createAllTables(db, false);
        }
    }

}
