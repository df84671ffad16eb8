/*
 * Backs the Music table for a MusicLocalSync subclass, overriding its insert, update,
 * lookup-by-local-path and bulk sync operations with Room calls on __db. The constructor builds a
 * nine-column insertion adapter and an update adapter keyed on _id. insertMusic and updateMusic
 * each run their adapter in a transaction of their own. findByLocalPath maps the first row with a
 * matching local_path into a MusicDB1, or returns null. syncAll wraps the inherited implementation
 * in one transaction, so its work through __db commits or rolls back as a unit.
 */
package app.music.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velmetix.egm_editor.tab.music.bean.MusicDB1;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

public final class MusicDaoImpl extends MusicLocalSync {
  /**
   * Used by the adapters, the queries and the syncAll transaction. A transaction that insertMusic
   * or updateMusic opens while syncAll's is active nests inside the outer one.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MusicDB1> __insertionAdapterOfMusicDB;

  /**
   * Rewrites every column of the row whose _id matches the entity's.
   */
  public final EntityDeletionOrUpdateAdapter<MusicDB1> __updateAdapterOfMusicDB;

  public MusicDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicDB = new EntityInsertionAdapter<MusicDB1>(__db) {
      @Override
      public String createQuery() {
        // Bind positions 1 to 9 follow this column list. nullif maps a bound _id of 0 to NULL so
        // SQLite can assign the key for an integer primary key, and OR ABORT makes a duplicate key
        // throw.
        return "INSERT OR ABORT INTO `Music` (`_id`,`create_time`,`category_code`,`audio_url`,`cover_url`,`musician`,`audioInfo_id`,`name`,`local_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicDB1 value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getCreateTime());
        // category_code is a primitive bound directly, so it is never NULL. The string columns
        // below use bindNull when their value is absent.
        stmt.bindLong(3, value.getCategoryCode());
        if (value.getAudioUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudioUrl());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverUrl());
        }
        if (value.getMusician() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMusician());
        }
        if (value.getAudioInfoId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAudioInfoId());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalPath());
        }
      }
    };
    this.__updateAdapterOfMusicDB = new EntityDeletionOrUpdateAdapter<MusicDB1>(__db) {
      @Override
      public String createQuery() {
        // _id is set and matched from the same value, so the key never changes. An entity whose
        // _id has no row updates nothing and raises no error. OR ABORT turns a constraint failure
        // into an exception, which rolls back the transaction.
        return "UPDATE OR ABORT `Music` SET `_id` = ?,`create_time` = ?,`category_code` = ?,`audio_url` = ?,`cover_url` = ?,`musician` = ?,`audioInfo_id` = ?,`name` = ?,`local_path` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicDB1 value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getCreateTime());
        stmt.bindLong(3, value.getCategoryCode());
        if (value.getAudioUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudioUrl());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverUrl());
        }
        if (value.getMusician() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMusician());
        }
        if (value.getAudioInfoId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAudioInfoId());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalPath());
        }
        // Position 10 is the WHERE key, bound from the same get_id() as position 1.
        stmt.bindLong(10, value.get_id());
      }
    };
    // Built but not kept.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update Music set local_path=? where audio_url=?";
        return _query;
      }
    };
  }

  @Override
  public void insertMusic(final MusicDB1 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts a single entity; a duplicate _id throws and the transaction rolls back.
      __insertionAdapterOfMusicDB.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMusic(final MusicDB1 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of updated rows, 0 when no row has this _id, and that count is
      // discarded here.
      __updateAdapterOfMusicDB.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MusicDB1 findByLocalPath(String url) {
    // The url argument is matched against local_path. With no ORDER BY, when several rows share a
    // path, the row returned is whichever one SQLite yields first.
    final String _sql = "select * from Music where local_path=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds NULL, and local_path = NULL is never true in SQL, so findByLocalPath(null)
    // returns null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "category_code");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfMusician = CursorUtil.getColumnIndexOrThrow(_cursor, "musician");
      final int _cursorIndexOfAudioInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioInfo_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final MusicDB1 _result;
      if(_cursor.moveToFirst()) {
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOf_id);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getInt(_cursorIndexOfCategoryCode);
        final String _tmpAudioUrl;
        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        final String _tmpMusician;
        _tmpMusician = _cursor.getString(_cursorIndexOfMusician);
        final String _tmpAudioInfoId;
        _tmpAudioInfoId = _cursor.getString(_cursorIndexOfAudioInfoId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        // Argument order is id, create time, category code, audio URL, cover URL, musician, audio
        // info id, name and local path.
        _result = new MusicDB1(_tmp_id,_tmpCreateTime,_tmpCategoryCode,_tmpAudioUrl,_tmpCoverUrl,_tmpMusician,_tmpAudioInfoId,_tmpName,_tmpLocalPath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void syncAll(List<MusicDB1> items) {
    // Whatever super.syncAll writes through __db is held in this transaction. If it throws after
    // writing two of five items, setTransactionSuccessful is skipped and endTransaction undoes
    // both.
    __db.beginTransaction();
    try {
      super.syncAll(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
