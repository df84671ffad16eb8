/*
 * Implements UserDao on Room by hand: the constructor prepares an insertion adapter whose
 * statement targets the user table, and insert runs that adapter inside a transaction on the same
 * database. Each User field is bound by position, and a null field is bound as SQL NULL.
 */
package app.user.db;

import androidx.room.RoomDatabase;

import app.user.model.User;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<User> insertionAdapter;


    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a conflicting row abort the statement rather than replace the
                // existing one; the three placeholders match bind positions 1 to 3.
                return "INSERT OR ABORT INTO `user` (`uid`,`first_name`,`last_name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                if (value.getUid() == null) {
                    stmt.bindNull(1);
                } else {
                    // uid is bound as a long from its int value, e.g. uid 7 binds 7L.
                    stmt.bindLong(1, value.getUid().intValue());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                if (value.getUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUid().intValue());
                }
            }
        };
    }

    @Override
    public void insert(User... users) {
        // Room's check that this blocking call is not made inside a suspending (coroutine)
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(users);
            // Reached only when every user in the array inserted without exception; otherwise
            // endTransaction in finally rolls back, so the batch is written all or nothing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
