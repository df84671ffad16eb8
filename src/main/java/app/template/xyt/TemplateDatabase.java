/*
 * Opens a SQLite database named qv_xyt.db through greenDAO, starts a DAO session on it and wraps
 * that session in an XytCache store, which callers read through getStore. init uses a volatile
 * flag, checked once without the lock and again inside it, so parallel callers open the database
 * at most once per instance. The inner helper handles schema version changes. An upgrade on the
 * Database variant ends with empty zip-info and template-info tables. A downgrade keeps the
 * existing tables and only creates the missing ones.
 */
package app.template.xyt;

import org.greenrobot.greendao.database.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.annotation.TableUtils;
import app.xyt.api.XytCache;
import app.xyt.api.impl.XytCacheImpl;
import app.xyt.dao.XytDaoMaster;
import app.xyt.dao.XytDaoSession;

import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.component.template.model.XytZipInfo;

public class TemplateDatabase {

  /**
   * Volatile so the unlocked first check in init sees a true value written by another thread
   * inside the lock.
   */
  public volatile boolean initialized;
  public DatabaseHelper dbHelper;
  public XytDaoSession dao;
  public XytCache store;

  public XytCache getStore() {
    return store;
  }
  /**
   * Replaces any earlier store; init calls it only after the session exists.
   */
  public final void createStore(XytDaoSession dao) {
    store = new XytCacheImpl(dao);
  }

  public void init(Context context) {
    // The flag is set after the database is opened and the store created, so every later call
    // returns at once without repeating setup.
    if (initialized) {
      return;
    }
    synchronized (this) {
      // Second check under the lock stops a thread that waited on the lock from opening the
      // database again.
      if (initialized) {
        return;
      }
      dbHelper = new DatabaseHelper(context, "qv_xyt.db");
      Database database = dbHelper.getWritableDb();
      XytDaoMaster daoMaster = new XytDaoMaster(database);
      dao = daoMaster.newSession();
      createStore(dao);
      initialized = true;
    }
  }

  public class DatabaseHelper extends XytDaoMaster.DevOpenHelper {

    public DatabaseHelper(Context context, String name) {
      super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
      super.onUpgrade(db, oldVersion, newVersion);
      //目前的升级策略是直接删除所有的表，重新建表
      XytDaoMaster.dropAllTables(db, true);
      // After every table is dropped, these recreate only the zip-info and template-info tables.
      TableUtils.createTable(db, XytZipInfo.class);
      TableUtils.createTable(db, XytInfo.class);
    }


    @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // The true flag creates only tables that do not exist yet, so a downgrade keeps the stored
      // rows.
      XytDaoMaster.createAllTables(wrap(db), true);
      onCreate(db);
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      super.onUpgrade(db, oldVersion, newVersion);
    }
  }
}
