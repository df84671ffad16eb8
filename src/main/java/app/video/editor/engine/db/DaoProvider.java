package app.video.editor.engine.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dordeno.mobile.engine.db.QEDBClipDao;
import com.dordeno.mobile.engine.db.QEDBClipRefDao;
import com.dordeno.mobile.engine.db.QEDBProjectDao;
import com.dordeno.mobile.engine.project.db.entity.QEDBClip;
import com.dordeno.mobile.engine.project.db.entity.QEDBClipRef;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;

import java.util.Map;

/**
 * The session of the project database (greenDAO): the project, clip and clip-reference DAOs.
 */
public class DaoProvider extends AbstractDaoSession {
    public static final int SCHEMA_VERSION = 1;

    private final QEDBProjectDao projectDao;
    private final QEDBClipDao clipDao;
    private final QEDBClipRefDao clipRefDao;

    public DaoProvider(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs) {
        super(db);
        DaoConfig projectConfig = new DaoConfig(db, QEDBProjectDao.class);
        projectConfig.initIdentityScope(type);
        DaoConfig clipConfig = new DaoConfig(db, QEDBClipDao.class);
        clipConfig.initIdentityScope(type);
        DaoConfig clipRefConfig = new DaoConfig(db, QEDBClipRefDao.class);
        clipRefConfig.initIdentityScope(type);
        projectDao = new QEDBProjectDao(projectConfig, this);
        clipDao = new QEDBClipDao(clipConfig, this);
        clipRefDao = new QEDBClipRefDao(clipRefConfig, this);
        registerDao(QEDBProject.class, projectDao);
        registerDao(QEDBClip.class, clipDao);
        registerDao(QEDBClipRef.class, clipRefDao);
    }

    /** Opens (and creates) the project database file of the given name. */
    public static DaoProvider open(Context context, String name) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, name, null, SCHEMA_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                Database database = new StandardDatabase(db);
                QEDBProjectDao.createTable(database, true);
                QEDBClipDao.createTable(database, true);
                QEDBClipRefDao.createTable(database, true);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        };
        return new DaoProvider(new StandardDatabase(helper.getWritableDatabase()), IdentityScopeType.None, null);
    }

    public QEDBProjectDao getProjectDao() {
        return projectDao;
    }

    public QEDBClipDao getClipDao() {
        return clipDao;
    }

    public QEDBClipRefDao getClipRefDao() {
        return clipRefDao;
    }
}
