/*
 * greenDAO master for the template database at schema version 5. The constructor registers six DAO
 * classes, and newSession reads the configs built from them into daoConfigMap. The static helpers
 * create or drop all six tables together. DevOpenHelper ties table creation to the first opening
 * of a new database file.
 */
package template.db;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import android.content.Context;

import com.dordeno.mobile.templatex.db.FontInfoDao;
import com.dordeno.mobile.templatex.db.QETemplateClassDao;
import com.dordeno.mobile.templatex.db.QETemplateGroupDao;
import com.dordeno.mobile.templatex.db.QETemplateInfoDao;
import com.dordeno.mobile.templatex.db.QETemplatePackageDao;
import com.dordeno.mobile.templatex.db.VipTemplateInfoDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 模板数据库
 */
public class TemplateDaoMaster extends AbstractDaoMaster {
    /**
     * Used by both the master and DevOpenHelper. DatabaseOpenHelper compares it with the stored
     * version to decide between creating and upgrading.
     */
    public static final int SCHEMA_VERSION = 5;

    /**
     * Each DAO that TemplateDaoSession looks up in daoConfigMap must be registered here, or the
     * session constructor finds no config for it.
     */
    public TemplateDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(FontInfoDao.class);
        registerDaoClass(QETemplateClassDao.class);
        registerDaoClass(QETemplateGroupDao.class);
        registerDaoClass(QETemplateInfoDao.class);
        registerDaoClass(QETemplatePackageDao.class);
        registerDaoClass(VipTemplateInfoDao.class);
    }

    /**
     * With ifNotExists true, existing tables are left alone instead of causing an error.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        FontInfoDao.createTable(db, ifNotExists);
        QETemplateClassDao.createTable(db, ifNotExists);
        QETemplateGroupDao.createTable(db, ifNotExists);
        QETemplateInfoDao.createTable(db, ifNotExists);
        QETemplatePackageDao.createTable(db, ifNotExists);
        VipTemplateInfoDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, a missing table does not cause an error. Data in every template table is
     * lost.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        FontInfoDao.dropTable(db, ifExists);
        QETemplateClassDao.dropTable(db, ifExists);
        QETemplateGroupDao.dropTable(db, ifExists);
        QETemplateInfoDao.dropTable(db, ifExists);
        QETemplatePackageDao.dropTable(db, ifExists);
        VipTemplateInfoDao.dropTable(db, ifExists);
    }

    /**
     * Uses the Session identity scope, so entities loaded in one session are cached by key and the
     * same instance is returned again.
     */
    public TemplateDaoSession newSession() {
        return new TemplateDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public TemplateDaoSession newSession(IdentityScopeType type) {
        return new TemplateDaoSession(db, type, daoConfigMap);
    }

    /**
     * Abstract, so a concrete subclass is needed to open the database.
     */
    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is used because onCreate only runs on a freshly created database, where none
            // of the tables exist yet.
            createAllTables(db, false);
        }
    }
}
