/*
 * Room database contract exposing a single UserDao accessor, implemented by TestDatabase_Impl.
 */
package com.welvilio.veffecto.develop.module.test;

import androidx.room.RoomDatabase;

import app.user.db.UserDao;

public abstract class TestDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}
