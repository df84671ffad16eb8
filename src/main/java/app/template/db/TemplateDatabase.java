/*
 * A lazily created singleton that opens the "template_x.db" greenDAO database once and exposes
 * four repositories that share one session. init uses double-checked locking on the volatile
 * initialized flag, so concurrent callers open the database only once. Every repository getter
 * returns null until init has run. The helper's upgrade and downgrade hooks make sure all tables
 * exist after a schema version change.
 */
package app.template.db;

import org.greenrobot.greendao.database.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.video.size.Logger;
import template.db.TemplateDaoMaster;
import template.db.TemplateDaoSession;
import app.template.dao.FontRepository;
import app.template.dao.FontRepositoryImpl;
import app.template.dao.TemplateClassRepository;
import app.template.dao.TemplateClassRepositoryImpl;
import app.template.dao.TemplateGroupRepository;
import app.template.dao.TemplateInfoRepository;
import app.template.dao.TemplateInfoRepositoryImpl;
import app.template.dao.TemplatePackageRepository;

public class TemplateDatabase {

    /**
     * The field names differ from their types: infoDao is a TemplateGroupRepository built as
     * TemplatePackageRepository, and groupDao is a TemplateClassRepository.
     */
    public TemplateGroupRepository infoDao;
    public TemplateInfoRepository detailDao;
    public TemplateClassRepository groupDao;
    public FontRepository fontDao;
    public TemplateDaoSession databaseManager;
    public DatabaseHelper dbHelper;
    public volatile boolean initialized;

    public static volatile TemplateDatabase instance = null;

    /**
     * The volatile instance plus the second null check inside the lock make racing first callers
     * share one object.
     */
    public static TemplateDatabase getInstance() {
        if (instance == null) {
            synchronized(TemplateDatabase.class) {
                if (instance == null) {
                    instance = new TemplateDatabase();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (initialized){
            return;
        }
        synchronized (this) {
            if (initialized) {
                return;
            }
            // Opening the writable database runs here, and on a version change so do the helper's
            // upgrade or downgrade hooks, on the calling thread.
            dbHelper = new DatabaseHelper(context, "template_x.db");
            databaseManager = (new TemplateDaoMaster(dbHelper.getWritableDb())).newSession();
            createDaos(databaseManager);
            // Set only after the repositories exist, so a thread that sees true through the
            // unsynchronized first check finds them assigned.
            initialized = true;
        }
    }

    /**
     * Clears only the infoDao and detailDao repositories; font and groupDao rows are kept. It
     * throws NullPointerException if called before init.
     */
    public void clearAll(){
        infoDao.clearAll();
        detailDao.clearAll();
    }

    public final void createDaos(TemplateDaoSession session) {
        infoDao = new TemplatePackageRepository(session);
        detailDao = new TemplateInfoRepositoryImpl(session);
        groupDao = new TemplateClassRepositoryImpl(session);
        fontDao = new FontRepositoryImpl(session);
    }

    public TemplateInfoRepository getDetailDao() {
        return detailDao;
    }

    public TemplateGroupRepository getInfoDao() {
        return infoDao;
    }

    public FontRepository getFontDao() {
        return this.fontDao;
    }

    public TemplateClassRepository getGroupDao() {
        return this.groupDao;
    }

    public class DatabaseHelper extends TemplateDaoMaster.DevOpenHelper {
        public DatabaseHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            super.onUpgrade(db, oldVersion, newVersion);
            Logger.log("QETemplateFactory", "onUpgrade Database SQLiteDatabase");
            // The true flag means create-if-missing, so tables left by the parent upgrade are kept
            // and only missing ones are created before onCreate runs.
            TemplateDaoMaster.createAllTables(db, true);
            this.onCreate(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            super.onUpgrade(db, oldVersion, newVersion);
            Logger.log("QETemplateFactory", "onUpgrade SQLiteDatabase SQLiteDatabase");
            TemplateDaoMaster.createAllTables(this.wrap(db), true);
            this.onCreate(db);
        }

        /**
         * Unlike the upgrade hooks, this does not call the parent, so existing tables are not
         * passed to it before missing ones are created.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger.log("QETemplateFactory", "onDowngrade Database SQLiteDatabase");
            TemplateDaoMaster.createAllTables(this.wrap(db), true);
            this.onCreate(db);
        }
    }
}
