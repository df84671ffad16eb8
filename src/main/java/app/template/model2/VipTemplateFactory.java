/*
 * Process-wide singleton that opens the "template_vip.db" database through greenDAO and exposes a
 * VipTemplateRepositoryImpl built on its session. getInstance creates the object lazily, and init
 * must run before getStore returns anything but null. init opens a writable database, creates the
 * session and the store, and only then marks itself initialized. The nested helper recreates any
 * missing tables on upgrade or downgrade instead of failing.
 */
package app.template.model2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.template.dao.VipTemplateRepository;
import app.template.dao.VipTemplateRepositoryImpl;
import app.video.size.Logger;
import template.db.TemplateDaoMaster;
import template.db.TemplateDaoSession;

public class VipTemplateFactory {
    public VipTemplateRepository store;
    public VipDatabaseHelper dbHelper;
    public TemplateDaoSession daoSession;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    public static volatile VipTemplateFactory instance = null;
    public volatile boolean initialized = false;

    /**
     * The first null check skips the lock on later calls; the second, inside the lock, stops two
     * racing threads from each creating an instance.
     */
    public static VipTemplateFactory getInstance() {
        if (instance == null) {
            synchronized (VipTemplateFactory.class) {
                if (instance == null) {
                    instance = new VipTemplateFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Null until init or initStore has run.
     */
    public VipTemplateRepository getStore() {
        return store;
    }

    /**
     * final so subclasses cannot override it; calling it directly swaps in a store for another
     * session without touching the initialized flag.
     */
    public final void initStore(TemplateDaoSession daoSession) {
        store = new VipTemplateRepositoryImpl(daoSession);
    }

    /**
     * The flag is checked again inside the lock so that only one thread opens the database; later
     * calls return at once and ignore their context.
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }
        synchronized (this) {
            if (initialized) {
                return;
            }
            dbHelper = new VipDatabaseHelper(context, "template_vip.db");
            // Opening the writable database runs the helper's create, upgrade or downgrade
            // callbacks when the stored schema version differs.
            org.greenrobot.greendao.database.Database database = dbHelper.getWritableDb();
            daoSession = new TemplateDaoMaster(database).newSession();
            initStore(daoSession);
            // Set last: if any earlier step throws, the flag stays false and the next init call
            // retries.
            initialized = true;
        }
    }

    /**
     * A non-static inner class, so each helper holds a reference to its factory.
     */
    public class VipDatabaseHelper extends TemplateDaoMaster.DevOpenHelper {

        public VipDatabaseHelper(Context context, String name) {
            super(context, name);
        }


        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database database, int oldVersion, int newVersion) {
            super.onUpgrade(database, oldVersion, newVersion);
            // With ifNotExists set to true, this creates only the tables that are missing and
            // leaves existing ones in place.
            TemplateDaoMaster.createAllTables(database, true);
            onCreate(database);
            Logger.log("QEVipTemplateFactory", "onUpgrade Database SQLiteDatabase");
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger.log("QEVipTemplateFactory", "onDowngrade Database SQLiteDatabase");
            // Overriding onDowngrade stops SQLiteOpenHelper's default, which throws when the
            // version goes down; wrap turns the raw database into greenDAO's Database type.
            TemplateDaoMaster.createAllTables(wrap(db), true);
            onCreate(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The path for the raw SQLiteDatabase callback, which repeats the same table creation
            // and onCreate steps as the Database overload.
            super.onUpgrade(db, oldVersion, newVersion);
            TemplateDaoMaster.createAllTables(wrap(db), true);
            onCreate(db);
            Logger.log("QEVipTemplateFactory", "onUpgrade SQLiteDatabase SQLiteDatabase");
        }
    }
}
