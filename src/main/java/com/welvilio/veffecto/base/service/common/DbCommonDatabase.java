/*
 * Room database base class whose only DAO accessor is commonDao.
 */
package com.welvilio.veffecto.base.service.common;

import androidx.room.RoomDatabase;

import app.theme.DbCommonDao;

public abstract class DbCommonDatabase extends RoomDatabase {

    public abstract DbCommonDao commonDao();
}
