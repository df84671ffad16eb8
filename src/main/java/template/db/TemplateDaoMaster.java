package template.db;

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
public class TemplateDaoMaster extends n.b.a.b {
    /**
     * Shared by the constructor and DevOpenHelper so both use the same schema version.
     */
    public static final int SCHEMA_VERSION = 5;

    public TemplateDaoMaster(n.b.a.g.a db) {
        super(db, SCHEMA_VERSION);
        // Each DAO registered here must also be created and dropped below and configured in
        // TemplateDaoSession.
        a(FontInfoDao.class);
        a(QETemplateClassDao.class);
        a(QETemplateGroupDao.class);
        a(QETemplateInfoDao.class);
        a(QETemplatePackageDao.class);
        a(VipTemplateInfoDao.class);
    }

    /**
     * The flag is handed to each DAO's createTable; DevOpenHelper passes false.
     */
    public static void createAllTables(n.b.a.g.a db, boolean ifNotExists) {
        FontInfoDao.createTable(db, ifNotExists);
        QETemplateClassDao.createTable(db, ifNotExists);
        QETemplateGroupDao.createTable(db, ifNotExists);
        QETemplateInfoDao.createTable(db, ifNotExists);
        QETemplatePackageDao.createTable(db, ifNotExists);
        VipTemplateInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(n.b.a.g.a db, boolean ifExists) {
        FontInfoDao.dropTable(db, ifExists);
        QETemplateClassDao.dropTable(db, ifExists);
        QETemplateGroupDao.dropTable(db, ifExists);
        QETemplateInfoDao.dropTable(db, ifExists);
        QETemplatePackageDao.dropTable(db, ifExists);
        VipTemplateInfoDao.dropTable(db, ifExists);
    }

    @Override
    public TemplateDaoSession d() {
        // Sessions made here always use IdentityScopeType.Session.
        return new TemplateDaoSession(a_4, IdentityScopeType.Session, b);
    }

    public static abstract class DevOpenHelper extends n.b.a.g.b {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void c(n.b.a.g.a db) {
            createAllTables(db, false);
        }
    }
}
