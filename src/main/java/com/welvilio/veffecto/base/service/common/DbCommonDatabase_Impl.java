/*
 * Room implementation of DbCommonDatabase for one key-value table, common. createOpenHelper wires
 * a schema delegate that creates, drops, validates and opens that table at version 1 and forwards
 * lifecycle events to registered callbacks. clearAllTables empties the table, and commonDao lazily
 * creates a single DbCommonDaoImpl bound to this database.
 */
package com.welvilio.veffecto.base.service.common;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.theme.DbCommonDao;
import app.theme.DbCommonDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class DbCommonDatabase_Impl extends DbCommonDatabase {

    /**
     * Volatile so the unlocked read in commonDao sees a DAO that was fully published under the
     * lock.
     */
    public volatile DbCommonDao dbCommonDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks invalidation for the common table only, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "common");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The unique index below allows each key in at most one row; intValue and
                // stringValue are nullable, so a row may hold either kind of value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `common` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `intValue` INTEGER, `stringValue` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_common_key` ON `common` (`key`)");
                // The master table keeps the identity hash that Room checks on later opens to
                // notice a changed schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b19b5d0b2d0fa02308a65fa45f71385')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs for a destructive migration; callbacks are told only after the table is
                // gone.
                db.execSQL("DROP TABLE IF EXISTS `common`");
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialized, so the tracker
                // works on the opened database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected schema mirrors createAllTables: _id is the primary key at position
                // 1 and key is the only NOT NULL column. Any difference from the table actually
                // read fails validation, with both descriptions in the message.
                HashMap columns = new HashMap(4);
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                columns.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                columns.put("intValue", new TableInfo.Column("intValue", "INTEGER", false, 0, null, 1));
                columns.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                indices.add(new TableInfo.Index("index_common_key", true, Arrays.asList("key")));
                TableInfo expected = new TableInfo("common", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "common");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "common(com.welvilio.veffecto.base.service.common.DbCommonPO).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5b19b5d0b2d0fa02308a65fa45f71385", "ee2d3fdf54742c556829ea77a2fd4cfa");
        // The open helper gets the configured name and the callback above, and the configured
        // factory builds it.
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        configBuilder.callback(openHelperCallback);
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    @Override
    public void clearAllTables() {
        // Room's check rejects calls on the main thread unless the database allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction, so it commits only if setTransactionSuccessful
            // is reached.
            db.execSQL("DELETE FROM `common`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in finally, even after a failed delete. VACUUM is
            // skipped inside an outer transaction because SQLite cannot vacuum within one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DbCommonDao commonDao() {
        // The fast path reads without locking; the second check inside the lock keeps two racing
        // callers from each creating a DAO.
        if (this.dbCommonDao != null) {
            return this.dbCommonDao;
        }
        synchronized (this) {
            if (this.dbCommonDao == null) {
                this.dbCommonDao = new DbCommonDaoImpl(this);
            }
            return this.dbCommonDao;
        }
    }
}
