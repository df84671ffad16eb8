package app.music.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import com.velmetix.egm_editor.tab.music.db.MusicDBDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): registers the DAO, creates sessions and creates all tables in the DB.
 */
public class MusicDaoMaster extends AbstractDaoMaster {
    /**
     * Creates MusicDBDao's tables.
     *
     * @param db         The database.
     * @param ifNotExist ifNotExist flag to prevent an exception if the table already exists.
     */
    public static void createAllTables(Database db, boolean ifNotExist) {
        MusicDBDao.createTable(db, ifNotExist);

    }

    /**
     * Drops MusicDBDao's tables.
     *
     * @param db       The database.
     * @param ifExists ifExists flag to prevent an exception if the table does not exist.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        MusicDBDao.dropTable(db, ifExists);

    }

    public MusicDaoMaster(Database db) {
        // Schema version 1; it must agree with the version the open helper passes.
        super(db, 1);
        //注册表映射
        registerDaoClass(MusicDBDao.class);
    }

    /**
     * 创建一个会话
     */
    public MusicDaoSession newSession() {
        // Each session gets Session identity scope over the same database.
        return new MusicDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public MusicDaoSession newSession(IdentityScopeType type) {
        return new MusicDaoSession(db, type, daoConfigMap);
    }

    /**
     * 帮助类，创建数据库时建表
     */
    public static abstract class MusicDBOpenHelper extends DatabaseOpenHelper {
        public MusicDBOpenHelper(Context context, String name) {
            // Same version 1 as the master constructor.
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            // Called with ifNotExist false, so an existing table raises an exception instead of
            // being skipped.
            createAllTables(db, false);
        }
    }

}
