/*
 * Runs the SQL for the common table through Room's helpers by hand. An insertion adapter binds a
 * row's four fields into an INSERT OR REPLACE statement, and findByKey maps cursor rows back into
 * DbCommonPO objects. insert wraps its write in a transaction; findByKey reads without one. Both
 * assert that no suspending transaction is active before touching the database.
 */
package app.theme;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvilio.veffecto.base.service.common.DbCommonPO;

import java.util.ArrayList;
import java.util.List;

public final class DbCommonDaoImpl implements DbCommonDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<DbCommonPO> __insertionAdapterOfDbCommonPO;

    public DbCommonDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Bind indexes 1 to 4 follow the column order in createQuery, and each null field binds
        // SQL NULL. _id and intValue go through intValue(), so they are stored as 32-bit values
        // widened to long.
        this.__insertionAdapterOfDbCommonPO = new EntityInsertionAdapter<DbCommonPO>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DbCommonPO po) {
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
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing primary key or unique
                // constraint replaces the old row instead of failing the insert.
                return "INSERT OR REPLACE INTO `common` (`_id`,`key`,`intValue`,`stringValue`) VALUES (?,?,?,?)";
            }
        };
        // created against the database but not kept
        new EntityDeletionOrUpdateAdapter<DbCommonPO>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DbCommonPO po) {
                if (po.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, po.get_id().intValue());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `common` WHERE `_id` = ?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM common";
            }
        };
    }

    @Override
    public void insert(DbCommonPO po) {
        // Room throws here if this blocking call is made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // endTransaction sits in finally so it runs whether or not the insert throws;
        // setTransactionSuccessful is reached only after insert(po) returns normally.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDbCommonPO.insert(po);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<DbCommonPO> findByKey(String key) {
        // acquire takes a pooled query with one argument slot, and the release in finally returns
        // it to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM common WHERE `key`=?", 1);
        // A null key binds NULL, and `key`=NULL is never true in SQL, so findByKey(null) returns
        // an empty list.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        this.__db.assertNotSuspendingTransaction();
        // With maybeCopy false the live cursor comes back, so it must be closed in finally.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Each column index is looked up by name once, before the loop; a missing column
            // throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int intValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intValue");
            int stringValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stringValue");
            // The list is sized to the row count, and an empty result returns an empty list, not
            // null.
            ArrayList rows = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // intValue is reset to null for each row, so a NULL intValue never carries over
                // the previous row's value.
                Integer intValue = null;
                // isNull is checked first because getInt cannot represent NULL, so a missing _id
                // stays null rather than becoming a number.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                // getString yields null for a NULL column, so key and stringValue need no separate
                // null check.
                String rowKey = cursor.getString(keyIndex);
                if (!cursor.isNull(intValueIndex)) {
                    intValue = Integer.valueOf(cursor.getInt(intValueIndex));
                }
                rows.add(new DbCommonPO(id, rowKey, intValue, cursor.getString(stringValueIndex)));
            }
            return rows;
        } finally {
            // The cursor is closed first and the query then goes back to the pool, even when
            // mapping a row throws.
            cursor.close();
            query.release();
        }
    }
}
