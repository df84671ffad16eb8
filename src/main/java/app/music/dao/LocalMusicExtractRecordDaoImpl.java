/*
 * Stores, looks up and clears LocalMusicExtractRecord rows keyed by a refresh-day string in a Room
 * database. The constructor builds one insertion adapter and two shared delete statements on __db.
 * Each write acquires its statement, runs it inside its own transaction and returns it in finally.
 * getByRefreshDay reads matching rows from a pooled query into LocalMusicExtractRecordDB objects.
 * Matching on refresh_day is exact string equality, so lookups and deletes only find the same rows
 * when they use one consistent day format.
 */
package app.music.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velmetix.egm_editor.tab.music.bean.LocalMusicExtractRecordDB;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class LocalMusicExtractRecordDaoImpl implements LocalMusicExtractRecordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LocalMusicExtractRecordDB> __insertionAdapterOfLocalMusicExtractRecordDB;

  /**
   * A shared statement holds one compiled statement for reuse, so each acquire() must be paired
   * with a release().
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByRefreshDay;

  public LocalMusicExtractRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalMusicExtractRecordDB = new EntityInsertionAdapter<LocalMusicExtractRecordDB>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a bound _id of 0 to NULL, so SQLite can assign the key when _id is an
        // integer primary key. A duplicate key aborts with an exception.
        return "INSERT OR ABORT INTO `LocalMusicExtractRecord` (`_id`,`create_time`,`refresh_day`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMusicExtractRecordDB value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getCreateTime());
        // A null refresh day is stored as SQL NULL, which no refresh_day = ? query in this class
        // can match.
        if (value.getRefreshDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshDay());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LocalMusicExtractRecord";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRefreshDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LocalMusicExtractRecord where refresh_day=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalMusicExtractRecordDB... localMusicDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is atomic: one failing record rolls back every record in the call.
      __insertionAdapterOfLocalMusicExtractRecordDB.insert(localMusicDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalMusicExtractRecordDB> getByRefreshDay(String refreshDay) {
    // Binding null gives refresh_day = NULL, which SQL never treats as true, so
    // getByRefreshDay(null) returns an empty list rather than the rows whose day is null.
    final String _sql = "SELECT * FROM LocalMusicExtractRecord where refresh_day = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refreshDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refreshDay);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfRefreshDay = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_day");
      // A day with no rows gives an empty list, not null.
      final List<LocalMusicExtractRecordDB> _result = new ArrayList<LocalMusicExtractRecordDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalMusicExtractRecordDB _item;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpRefreshDay;
        _tmpRefreshDay = _cursor.getString(_cursorIndexOfRefreshDay);
        _item = new LocalMusicExtractRecordDB(_tmp,_tmpCreateTime,_tmpRefreshDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the work and handed back through release() in finally, so it is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row and drops the affected-row count that the call returns.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByRefreshDay(String refreshDay) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRefreshDay.acquire();
    int _argIndex = 1;
    // Index 1 is rebound on every call, replacing whatever an earlier caller left on the reused
    // statement. A null argument deletes nothing, for the same reason getByRefreshDay(null) finds
    // nothing.
    if (refreshDay == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refreshDay);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRefreshDay.release(_stmt);
    }
  }
}
