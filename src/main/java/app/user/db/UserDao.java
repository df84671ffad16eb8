/*
 * Data access contract with one operation: inserting any number of users.
 */
package app.user.db;

import app.user.model.User;

public interface UserDao {

    void insert(User... users);

}
