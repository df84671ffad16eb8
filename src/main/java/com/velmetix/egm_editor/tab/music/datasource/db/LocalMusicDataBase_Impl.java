/*
 * Concrete Room database behind LocalMusicDataBase, describing schema version 2 with three tables:
 * LocalMusic, LocalMusicExtractRecord and Music. Room calls createOpenHelper and
 * createInvalidationTracker while building the database; the helper's delegate then creates
 * tables, checks that existing tables match the expected columns, and runs the open and migration
 * steps. The three DAO getters each lazily create one shared instance, and clearAllTables empties
 * all three tables in a single transaction before compacting the file.
 */
package com.velmetix.egm_editor.tab.music.datasource.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.music.dao.LocalMusicDao;
import app.music.dao.LocalMusicDaoImpl;
import app.music.dao.LocalMusicExtractRecordDao;
import app.music.dao.LocalMusicExtractRecordDaoImpl;
import app.music.dao.MusicDaoImpl;
import app.music.dao.MusicLocalSync;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalMusicDataBase_Impl extends LocalMusicDataBase {
    // The DAO fields are volatile, so a thread that sees a non-null value also sees the fully
    // built object published inside the synchronized block.
    private volatile LocalMusicDao _localMusicDao;

    private volatile LocalMusicExtractRecordDao _localMusicExtractRecordDao;

    private volatile MusicLocalSync _musicDao;

    // Builds the open helper that creates, validates and migrates the schema.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. The create statements, onValidateSchema,
        // createInvalidationTracker and the two hash strings passed after the delegate all
        // describe this same schema, so changing a table means updating every one of them
        // together.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            // Creates all tables.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // LocalMusic and LocalMusicExtractRecord declare every column NOT NULL, and the
                // validation below expects exactly that.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalMusic` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `name` TEXT NOT NULL, `local_path` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalMusicExtractRecord` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `refresh_day` TEXT NOT NULL)");
                // In Music only _id, create_time, category_code and local_path are NOT NULL;
                // audio_url, cover_url, musician, audioInfo_id and name accept null, matching the
                // false notNull flags in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Music` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `category_code` INTEGER NOT NULL, `audio_url` TEXT, `cover_url` TEXT, `musician` TEXT, `audioInfo_id` TEXT, `name` TEXT, `local_path` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single room_master_table row records the same identity hash passed as the
                // first string after the delegate; Room compares the two on open to detect a
                // schema that does not match this code.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8b8192bd85f2a3df2ff403f24464f63')");
            }

            // Drops all tables and notifies the registered callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `LocalMusic`");
                _db.execSQL("DROP TABLE IF EXISTS `LocalMusicExtractRecord`");
                _db.execSQL("DROP TABLE IF EXISTS `Music`");
                // The null check covers the case where no callback list was set; otherwise each
                // callback is told in registration order that the data was destroyed.
                // room_master_table is not dropped here.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Notifies the registered callbacks that the database was created.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Keeps the opened database and notifies the registered callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker is initialized before user onOpen
                // callbacks run, so those callbacks already see a usable database with change
                // tracking in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops Room's FTS sync triggers before migrations run; no FTS tables are declared
                // in this schema, so normally there is nothing to remove.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table check builds the expected TableInfo (columns, no foreign keys, no
                // indices) and compares it with what TableInfo.read finds in the live database.
                // Column arguments are name, type, notNull, primary-key position and default
                // value, e.g. _id is non-null at key position 1, while 0 marks a column outside
                // the key. The first mismatch returns a failed result naming the entity class with
                // both descriptions, and later tables are not checked.
                final HashMap<String, TableInfo.Column> _columnsLocalMusic = new HashMap<String, TableInfo.Column>(4);
                _columnsLocalMusic.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalMusic.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalMusic.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalMusic.put("local_path", new TableInfo.Column("local_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalMusic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalMusic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalMusic = new TableInfo("LocalMusic", _columnsLocalMusic, _foreignKeysLocalMusic, _indicesLocalMusic);
                final TableInfo _existingLocalMusic = TableInfo.read(_db, "LocalMusic");
                if (!_infoLocalMusic.equals(_existingLocalMusic)) {
                    return new RoomOpenHelper.ValidationResult(false, "LocalMusic(com.velmetix.egm_editor.tab.music.bean.LocalMusicDB).\n"
                            + " Expected:\n" + _infoLocalMusic + "\n"
                            + " Found:\n" + _existingLocalMusic);
                }
                final HashMap<String, TableInfo.Column> _columnsLocalMusicExtractRecord = new HashMap<String, TableInfo.Column>(3);
                _columnsLocalMusicExtractRecord.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalMusicExtractRecord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalMusicExtractRecord.put("refresh_day", new TableInfo.Column("refresh_day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalMusicExtractRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalMusicExtractRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalMusicExtractRecord = new TableInfo("LocalMusicExtractRecord", _columnsLocalMusicExtractRecord, _foreignKeysLocalMusicExtractRecord, _indicesLocalMusicExtractRecord);
                final TableInfo _existingLocalMusicExtractRecord = TableInfo.read(_db, "LocalMusicExtractRecord");
                if (!_infoLocalMusicExtractRecord.equals(_existingLocalMusicExtractRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "LocalMusicExtractRecord(com.velmetix.egm_editor.tab.music.bean.LocalMusicExtractRecordDB).\n"
                            + " Expected:\n" + _infoLocalMusicExtractRecord + "\n"
                            + " Found:\n" + _existingLocalMusicExtractRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsMusic = new HashMap<String, TableInfo.Column>(9);
                _columnsMusic.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusic.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusic.put("category_code", new TableInfo.Column("category_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusic.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusic.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusic.put("musician", new TableInfo.Column("musician", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusic.put("audioInfo_id", new TableInfo.Column("audioInfo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusic.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusic.put("local_path", new TableInfo.Column("local_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMusic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMusic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMusic = new TableInfo("Music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
                final TableInfo _existingMusic = TableInfo.read(_db, "Music");
                if (!_infoMusic.equals(_existingMusic)) {
                    return new RoomOpenHelper.ValidationResult(false, "Music(com.velmetix.egm_editor.tab.music.bean.MusicDB1).\n"
                            + " Expected:\n" + _infoMusic + "\n"
                            + " Found:\n" + _existingMusic);
                }
                // Reached only when all three tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d8b8192bd85f2a3df2ff403f24464f63", "2907854e1b9453344b2e420289b0265f");
        // Wraps the delegate in a helper made by the configured factory under the configured
        // database name; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Builds the invalidation tracker for the three tables.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views exist, so both maps are empty. The three names listed are
        // the only tables observers can watch, so a new table must be added here as well.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalMusic","LocalMusicExtractRecord","Music");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction: if any fails, setTransactionSuccessful is
            // skipped and endTransaction rolls back, so the tables are either all emptied or left
            // unchanged.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `LocalMusic`");
            _db.execSQL("DELETE FROM `LocalMusicExtractRecord`");
            _db.execSQL("DELETE FROM `Music`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failure because it sits in finally. A full WAL checkpoint copies
            // logged pages into the main file, then VACUUM shrinks that file; VACUUM cannot run
            // inside a transaction, so it is skipped when the caller still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LocalMusicDao getLocalMusicDao() {
        // Double-checked locking: the fast path returns without locking, and the second check
        // under the lock ensures two racing threads build only one LocalMusicDaoImpl.
        if (_localMusicDao != null) {
            return _localMusicDao;
        } else {
            synchronized(this) {
                if(_localMusicDao == null) {
                    _localMusicDao = new LocalMusicDaoImpl(this);
                }
                return _localMusicDao;
            }
        }
    }

    @Override
    public LocalMusicExtractRecordDao getExtractRecordDao() {
        // Same double-checked pattern, giving one LocalMusicExtractRecordDaoImpl per database
        // instance.
        if (_localMusicExtractRecordDao != null) {
            return _localMusicExtractRecordDao;
        } else {
            synchronized(this) {
                if(_localMusicExtractRecordDao == null) {
                    _localMusicExtractRecordDao = new LocalMusicExtractRecordDaoImpl(this);
                }
                return _localMusicExtractRecordDao;
            }
        }
    }

    @Override
    public MusicLocalSync getMusicDao() {
        // Same pattern; the single instance is a MusicDaoImpl returned as the MusicLocalSync
        // interface.
        if (_musicDao != null) {
            return _musicDao;
        } else {
            synchronized(this) {
                if(_musicDao == null) {
                    _musicDao = new MusicDaoImpl(this);
                }
                return _musicDao;
            }
        }
    }
}
