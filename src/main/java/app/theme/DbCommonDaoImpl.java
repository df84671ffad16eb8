package app.theme;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.welvilio.veffecto.base.service.common.DbCommonPO;

import d.t.p_2;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the `common` table; every column is written and read as nullable.
 */
public final class DbCommonDaoImpl implements DbCommonDao {
    public final RoomDatabase __db;
    public final d.t.c_2<DbCommonPO> __insertionAdapterOfDbCommonPO;

    public DbCommonDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDbCommonPO = new d.t.c_2<DbCommonPO>(database) {
            @Override
            public void g(d.v.a.f_2 statement, DbCommonPO po) {
                // Bind positions 1 to 4 follow the column order in the INSERT; a null field binds
                // SQL NULL rather than being skipped.
                if (po.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, po.get_id().intValue());
                }
                if (po.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, po.getKey());
                }
                if (po.getIntValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, po.getIntValue().intValue());
                }
                if (po.getStringValue() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, po.getStringValue());
                }
            }

            @Override
            public String d() {
                // OR REPLACE makes a row that collides on a unique constraint such as _id be
                // overwritten instead of rejected.
                return "INSERT OR REPLACE INTO `common` (`_id`,`key`,`intValue`,`stringValue`) VALUES (?,?,?,?)";
            }
        };
        // created against the database but not kept
        new d.t.b<DbCommonPO>(database) {
            @Override
            public void g(d.v.a.f_2 statement, DbCommonPO po) {
                if (po.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, po.get_id().intValue());
                }
            }

            @Override
            public String d() {
                return "DELETE FROM `common` WHERE `_id` = ?";
            }
        };
        new p_2(database) {
            @Override
            public String d() {
                return "DELETE FROM common";
            }
        };
    }

    @Override
    public void insert(DbCommonPO obj) {
        this.__db.b();
        // The g() call sits in finally so it runs whether or not the insert throws; t() is reached
        // only after h(obj) returns normally.
        this.__db.c();
        try {
            this.__insertionAdapterOfDbCommonPO.h(obj);
            this.__db.t();
        } finally {
            this.__db.g();
        }
    }

    @Override
    public List<DbCommonPO> findByKey(String key) {
        d.t.l_2 query = d.t.l_2.d("SELECT * FROM common WHERE `key`=?", 1);
        // A null key binds NULL, and `key`=NULL is never true in SQL, so findByKey(null) always
        // returns an empty list.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        this.__db.b();
        Cursor cursor = d.t.s.c_2.c(this.__db, query, false, null);
        try {
            int columnIndexOrThrow = d.t.s.b.b(cursor, "_id");
            int columnIndexOrThrow2 = d.t.s.b.b(cursor, "key");
            int columnIndexOrThrow3 = d.t.s.b.b(cursor, "intValue");
            int columnIndexOrThrow4 = d.t.s.b.b(cursor, "stringValue");
            // Sized from the row count so the list need not grow while rows are read.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // num is reset to null for each row, so a NULL intValue never carries over the
                // previous row's value.
                Integer num = null;
                Integer id = cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                String string = cursor.getString(columnIndexOrThrow2);
                if (!cursor.isNull(columnIndexOrThrow3)) {
                    num = Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                }
                arrayList.add(new DbCommonPO(id, string, num, cursor.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // Cursor and query are both released even when reading a row throws.
            cursor.close();
            query.i();
        }
    }
}
