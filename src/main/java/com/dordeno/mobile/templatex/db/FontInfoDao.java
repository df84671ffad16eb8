/*
 * Maps FontInfo entities to the SQLite table FontInfo using greenDAO. createTable and dropTable
 * manage the schema. The bindValues methods copy an entity's fields into an insert or update
 * statement, and the readEntity methods build or refill an entity from a cursor row. Column
 * positions must agree in four places: the Properties ordinals, the CREATE TABLE order, the bind
 * indices (ordinal plus one) and the cursor offsets. The _id key is assigned by SQLite on insert
 * and stored back through updateKeyAfterInsert.
 */
package com.dordeno.mobile.templatex.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dordeno.jallarix.templatex.db.entity.FontInfo;

import template.db.TemplateDaoSession;


public class FontInfoDao extends AbstractDao<FontInfo, Long> {

    /**
     * Must match the table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "FontInfo";

    /**
     * Properties of entity FontInfo.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset of its column, and its bind index is ordinal + 1
         * because SQLite parameters start at 1. The true flag marks _id as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Ttid = new Property(1, String.class, "ttid", false, "ttid");
        public final static Property FilePath = new Property(2, String.class, "filePath", false, "filePath");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "fileName");
    }


    public FontInfoDao(DaoConfig config, TemplateDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left alone instead of making the
        // statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FontInfo\" (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
            "\"ttid\" TEXT," + // 1: ttid
            "\"filePath\" TEXT," + // 2: filePath
            "\"fileName\" TEXT);"); // 3: fileName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FontInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FontInfo entity) {
        // A null field below is skipped rather than bound. Without clearing first, a reused
        // statement would keep the value bound for the previous entity instead of NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null id leaves parameter 1 as NULL, so AUTOINCREMENT assigns the next row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String ttid = entity.getTtid();
        if (ttid != null) {
            stmt.bindString(2, ttid);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FontInfo entity) {
        // These are the same bindings as in the other bindValues, applied to a DatabaseStatement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String ttid = entity.getTtid();
        if (ttid != null) {
            stmt.bindString(2, ttid);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
    }

    @Override
    public Long getKey(FontInfo entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refill existing FontInfo objects in place.
        return true;
    }


    @Override
    public FontInfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start (0 for a plain query). A
        // NULL column becomes a null field, never 0 or an empty string.
        FontInfo entity = new FontInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ttid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filePath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // fileName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FontInfo entity, int offset) {
        // This refills an existing entity in place, using the same positions as the other readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTtid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key; with offset 0 this is the row's _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FontInfo entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it on the entity lets later updates and
        // deletes find that row, and greenDAO uses the returned value as the key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(FontInfo entity) {
        // An entity whose id is null counts as not yet inserted.
        return entity.get_id() != null;
    }
}
