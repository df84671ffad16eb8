/*
 * Sets up the greenDAO schema, at version 3, for the XytInfo and XytZipInfo tables. Static helpers
 * create or drop both tables, and sessions are built over the registered config map. DevOpenHelper
 * is abstract and handles only the first creation of the database.
 */
package app.xyt.dao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import android.content.Context;

import com.dordeno.mobile.component.template.model.XytInfoDao;
import com.dordeno.mobile.component.template.model.XytZipInfoDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class XytDaoMaster extends AbstractDaoMaster {
    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        XytInfoDao.createTable(db, ifNotExists);
        XytZipInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        XytInfoDao.dropTable(db, ifExists);
        XytZipInfoDao.dropTable(db, ifExists);
    }

    public XytDaoMaster(Database db) {
        // Schema version 3, the same number DevOpenHelper opens the database with.
        super(db, 3);
        registerDaoClass(XytInfoDao.class);
        registerDaoClass(XytZipInfoDao.class);
    }

    public XytDaoSession newSession() {
        // The default session uses a session-wide identity scope, so loading the same key twice in
        // one session returns the same entity object.
        return new XytDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public XytDaoSession newSession(IdentityScopeType type) {
        return new XytDaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} when the database is created.
     */
    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, 3);
        }

        @Override
        public void onCreate(Database db) {
            // This runs only when the database file is first created, so the tables are created
            // without the if-not-exists guard.
            createAllTables(db, false);
        }
    }

}
