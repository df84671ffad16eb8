package app.user.db;

import androidx.room.RoomDatabase;

import app.user.model.User;

import d.t.c_2;
import d.v.a.f_2;

/**
 * Writes User rows into the `user` table through one prepared insert statement.
 */
public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;

    public final c_2<User> insertionAdapter;


    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new c_2<User>(database) {
            @Override
            public String d() {
                // With OR ABORT, a conflicting row fails the statement and leaves existing rows as
                // they are.
                return "INSERT OR ABORT INTO `user` (`uid`,`first_name`,`last_name`) VALUES (?,?,?)";
            }

            @Override
            public void g(f_2 stmt, User value) {
                // A null field binds SQL NULL. Parameter indexes 1 to 3 must match the column
                // order in the insert statement.
                if (value.getUid() == null) {
                    stmt.bindNull(1);
                } else {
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
        new d.t.b<User>(database) {
            @Override
            public String d() {
                return "DELETE FROM `user` WHERE `uid` = ?";
            }

            @Override
            public void g(f_2 stmt, User value) {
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
        // t() runs only if i() returns without throwing. g() runs in every case.
        database.b();
        database.c();
        try {
            insertionAdapter.i(users);
            database.t();
        } finally {
            database.g();
        }
    }
}
