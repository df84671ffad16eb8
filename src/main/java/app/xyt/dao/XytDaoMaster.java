package app.xyt.dao;

import android.content.Context;

import com.dordeno.mobile.component.template.model.XytInfoDao;
import com.dordeno.mobile.component.template.model.XytZipInfoDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class XytDaoMaster extends n.b.a.b {
    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(n.b.a.g.a db, boolean ifNotExists) {
        XytInfoDao.createTable(db, ifNotExists);
        XytZipInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(n.b.a.g.a db, boolean ifExists) {
        XytInfoDao.dropTable(db, ifExists);
        XytZipInfoDao.dropTable(db, ifExists);
    }

    public XytDaoMaster(n.b.a.g.a db) {
        super(db, 3);
        a(XytInfoDao.class);
        a(XytZipInfoDao.class);
    }

    public XytDaoSession newSession() {
        return new XytDaoSession(a_4, IdentityScopeType.Session, b);
    }

    /**
     * Calls {@link #createAllTables(n.b.a.g.a, boolean)} when the database is created.
     */
    public static abstract class DevOpenHelper extends n.b.a.g.b {
        public DevOpenHelper(Context context, String name) {
            super(context, name, 3);
        }

        @Override
        public void c(n.b.a.g.a db) {
            createAllTables(db, false);
        }
    }

}
