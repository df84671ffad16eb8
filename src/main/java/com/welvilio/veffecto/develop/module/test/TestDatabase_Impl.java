/*
 * Concrete Room database for TestDatabase with one table, user. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema. The delegate
 * forwards each lifecycle event to the registered callbacks, and createOpenHelper then hands it to
 * the configured open-helper factory. clearAllTables empties user away from the main thread, and
 * userDao lazily builds one UserDaoImpl shared by every caller.
 */
package com.welvilio.veffecto.develop.module.test;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.user.db.UserDao;
import app.user.db.UserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class TestDatabase_Impl extends TestDatabase {
    /**
     * Cached DAO, kept volatile so that the unsynchronized first read in userDao sees a fully
     * published instance created on another thread.
     */
    public volatile UserDao _userDao;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, and invalidation is tracked for the single
        // table user.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "user");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The first hash must match the one written into room_master_table in createAllTables;
        // otherwise opening an existing file fails Room's identity check.
        RoomOpenHelper _user = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Any change here must be mirrored in the expected columns in onValidateSchema, or validation
                // fails.
                database.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `first_name` TEXT, `last_name` TEXT)");
                // The master table keeps the identity hash in a fixed row with id 42, replaced on
                // each create.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff2c341afab09391a20f1c0287bd5ae5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Drops the schema during a destructive migration, then lets each callback react
                // in registration order.
                database.execSQL("DROP TABLE IF EXISTS `user`");
                // mCallbacks may be null; then only the drop runs.
                if (TestDatabase_Impl.this.mCallbacks != null) {
                    int _size = TestDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TestDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase database) {
                // Notifies each registered callback once the database file has just been created.
                if (TestDatabase_Impl.this.mCallbacks != null) {
                    int _size = TestDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TestDatabase_Impl.this.mCallbacks.get(_i).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase is set first, so the tracker and the callbacks run after the field
                // already holds this database.
                TestDatabase_Impl.this.mDatabase = database;
                TestDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (TestDatabase_Impl.this.mCallbacks != null) {
                    int _size = TestDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TestDatabase_Impl.this.mCallbacks.get(_i).onOpen(database);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes Room's FTS sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Expected shape of user: uid is the first primary-key column, and no column is
                // declared not-null, matching the CREATE statement in createAllTables.
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(3);
                _columns.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
                _columns.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
                _columns.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
                TableInfo _info = new TableInfo("user", _columns, new HashSet<>(0), new HashSet<>(0));
                // Reads the actual columns, indices and foreign keys of user from the open file;
                // the expected TableInfo declares no indices or foreign keys.
                TableInfo _existing = TableInfo.read(database, "user");
                // Any difference, such as a missing column or a changed type, fails validation
                // with a message listing both shapes.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.welvilio.veffecto.develop.module.test.bean.TestUser).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }
        }, "ff2c341afab09391a20f1c0287bd5ae5", "4b92034ed91704b6be8263c53adae09f");
        // Wraps the delegate as the callback of a SupportSQLiteOpenHelper built by whichever
        // factory the configuration carries, using its context and file name.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_user).build());
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread, since the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction that commits only if setTransactionSuccessful is
            // reached; otherwise endTransaction rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes pending pages back to the main file before compaction,
            // and the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao userDao() {
        if (this._userDao != null) {
            return this._userDao;
        }
        // Double-checked locking: the second null test inside the lock keeps two racing threads
        // from each creating a UserDaoImpl.
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDaoImpl(this);
            }
            return this._userDao;
        }
    }
}
