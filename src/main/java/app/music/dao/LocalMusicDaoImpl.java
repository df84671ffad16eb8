/*
 * Implements LocalMusicDao over a Room database for the LocalMusic table. The constructor builds
 * an insert adapter and a delete-by-id adapter on __db once, and each write method runs its
 * adapter inside its own begin, commit and end transaction. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments, map the cursor column by column into LocalMusicDB objects, and
 * then close the cursor and release the query in finally. observeCount instead hands a count query
 * to RxRoom, which reruns it whenever the LocalMusic table changes.
 */
package app.music.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.velmetix.egm_editor.tab.music.bean.LocalMusicDB;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocalMusicDaoImpl implements LocalMusicDao {
  public final RoomDatabase __db;

  /**
   * Built once in the constructor; every insert call goes through this one adapter and its cached
   * statement.
   */
  public final EntityInsertionAdapter<LocalMusicDB> __insertionAdapterOfLocalMusicDB;

  /**
   * Deletes by _id only; every other field of the passed entity is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<LocalMusicDB> __deletionAdapterOfLocalMusicDB;

  public LocalMusicDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalMusicDB = new EntityInsertionAdapter<LocalMusicDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound _id of 0 into NULL, so SQLite can assign the key when _id is
        // an integer primary key, and any other id is inserted as given. OR ABORT makes a
        // duplicate key throw instead of replacing the row.
        return "INSERT OR ABORT INTO `LocalMusic` (`_id`,`create_time`,`name`,`local_path`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMusicDB value) {
        // Bind indexes are 1-based and follow the column list: _id, create_time, name, local_path.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getCreateTime());
        // Null strings must go through bindNull, so an absent name or path is stored as SQL NULL
        // and reads back as null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalPath());
        }
      }
    };
    this.__deletionAdapterOfLocalMusicDB = new EntityDeletionOrUpdateAdapter<LocalMusicDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalMusic` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMusicDB value) {
        // Only the key is bound, so an entity whose _id has no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.get_id());
      }
    };
    // The update adapter and the two statements below are built but not kept.
    new EntityDeletionOrUpdateAdapter<LocalMusicDB>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalMusic` SET `_id` = ?,`create_time` = ?,`name` = ?,`local_path` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMusicDB value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getCreateTime());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalPath());
        }
        stmt.bindLong(5, value.get_id());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LocalMusic WHERE _id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update LocalMusic set name=? WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalMusicDB... localMusicDB) {
    // Room's guard against running this blocking call inside a coroutine's suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction. For insert(a, b, c) where b repeats an existing _id,
      // the abort exception skips setTransactionSuccessful, so endTransaction rolls a back as well
      // and nothing is kept.
      __insertionAdapterOfLocalMusicDB.insert(localMusicDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocalMusicDB localMusicDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of affected rows, which is discarded here.
      __deletionAdapterOfLocalMusicDB.handle(localMusicDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalMusicDB> getPage(int offset, int pageSize) {
    // SQLite reads LIMIT a, b as offset a and then count b, so offset is bound first. getPage(20,
    // 10) returns the 21st to 30th rows, newest create_time first. A negative pageSize removes the
    // upper bound, and rows with equal create_time have no further ordering.
    final String _sql = "SELECT * FROM LocalMusic order by create_time desc limit ?, ? ";
    // Takes a query from Room's shared pool sized for two arguments; it must be handed back, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final List<LocalMusicDB> _result = new ArrayList<LocalMusicDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalMusicDB _item;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item = new LocalMusicDB(_tmp,_tmpCreateTime,_tmpName,_tmpLocalPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    // count(_id) counts rows with a non-null _id. An aggregate always yields one row, so an empty
    // table returns 0 from getInt, and the else branch is only a fallback.
    final String _sql = "SELECT count(_id) FROM LocalMusic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalMusicDB> getAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite yields, unlike getPage.
    final String _sql = "SELECT * FROM LocalMusic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final List<LocalMusicDB> _result = new ArrayList<LocalMusicDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalMusicDB _item;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item = new LocalMusicDB(_tmp,_tmpCreateTime,_tmpName,_tmpLocalPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<Integer> observeCount() {
    final String _sql = "SELECT count(_id) FROM LocalMusic";
    // Acquired once for the observable's lifetime and reused by every rerun of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the LocalMusic table through __db and reruns the callable on subscription and
    // after each change to that table, emitting the new count. The false argument means the query
    // does not run in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"LocalMusic"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // count() always yields a single non-NULL value, so the null branches here are
            // defensive only.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
