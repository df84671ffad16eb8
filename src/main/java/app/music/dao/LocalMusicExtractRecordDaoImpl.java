package app.music.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.velmetix.egm_editor.tab.music.bean.LocalMusicExtractRecordDB;

import d.t.l_2;
import d.t.p_2;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over LocalMusicExtractRecord; records sharing a refresh_day string are fetched or deleted
 * together.
 */
public final class LocalMusicExtractRecordDaoImpl implements LocalMusicExtractRecordDao {
  public final RoomDatabase __db;

  public final d.t.c_2<LocalMusicExtractRecordDB> __insertionAdapterOfLocalMusicExtractRecordDB;

  public final p_2 __preparedStmtOfDeleteAll;

  public final p_2 __preparedStmtOfDeleteByRefreshDay;

  public LocalMusicExtractRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalMusicExtractRecordDB = new d.t.c_2<LocalMusicExtractRecordDB>(__db) {
      @Override
      public String d() {
        // An id of 0 becomes NULL through nullif; any other id is inserted as given, and a clash
        // on an existing key aborts the statement.
        return "INSERT OR ABORT INTO `LocalMusicExtractRecord` (`_id`,`create_time`,`refresh_day`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void g(d.v.a.f_2 stmt, LocalMusicExtractRecordDB value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getCreateTime());
        if (value.getRefreshDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshDay());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new p_2(__db) {
      @Override
      public String d() {
        // No WHERE clause: every record is removed.
        final String _query = "delete from LocalMusicExtractRecord";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRefreshDay = new p_2(__db) {
      @Override
      public String d() {
        final String _query = "delete from LocalMusicExtractRecord where refresh_day=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalMusicExtractRecordDB... localMusicDB) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfLocalMusicExtractRecordDB.i(localMusicDB);
      __db.t();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<LocalMusicExtractRecordDB> getByRefreshDay(String refreshDay) {
    // Equality with NULL is never true in SQL, so a null refreshDay binds without error but
    // returns an empty list.
    final String _sql = "SELECT * FROM LocalMusicExtractRecord where refresh_day = ?";
    final l_2 _statement = l_2.d(_sql, 1);
    int _argIndex = 1;
    if (refreshDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refreshDay);
    }
    __db.b();
    final Cursor _cursor = d.t.s.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d.t.s.b.b(_cursor, "_id");
      final int _cursorIndexOfCreateTime = d.t.s.b.b(_cursor, "create_time");
      final int _cursorIndexOfRefreshDay = d.t.s.b.b(_cursor, "refresh_day");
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
      _statement.i();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    // The statement is taken before the work and handed back to f() in finally, so it is returned
    // even when the delete throws.
    final d.v.a.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.t();
    } finally {
      __db.g();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public void deleteByRefreshDay(String refreshDay) {
    __db.b();
    final d.v.a.f_2 _stmt = __preparedStmtOfDeleteByRefreshDay.a();
    int _argIndex = 1;
    if (refreshDay == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refreshDay);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.t();
    } finally {
      __db.g();
      __preparedStmtOfDeleteByRefreshDay.f(_stmt);
    }
  }
}
