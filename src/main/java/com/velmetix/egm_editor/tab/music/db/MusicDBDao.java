/*
 * Maps MusicDB objects to the "music" SQLite table through the greenDAO base class. The table has
 * three columns (id, url, local path) with a unique index on url. Properties ordinals, statement
 * bind positions and cursor column offsets all follow the same id, url, localPath order, so the
 * three must change together. Inserts bind the entity's fields, and the generated row id is
 * written back into the entity. Reads build a new entity, or refill one in place, from a cursor at
 * a given column offset.
 */
package com.velmetix.egm_editor.tab.music.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.music.db.MusicDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MusicDBDao extends AbstractDao<MusicDB, Long> {
    public static final String TABLENAME = "music";

    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag match the AUTOINCREMENT column and bind index 1.
         */
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Url = new Property(1, String.class, "url", false, "url");
        public static final Property LocalPath = new Property(2, String.class, "localPath", false, "localPath");
    }

    public MusicDBDao(DaoConfig config, MusicDaoSession session) {
        super(config, session);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"music\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"url\" TEXT," + // 1: url
                "\"localPath\" TEXT);"); // 2: localPath
        // The unique url index makes SQLite reject a second row whose url is already stored; rows
        // with a null url do not conflict, since SQLite treats NULLs as distinct.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_music_url ON \"music\"" +
                " (\"url\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"music\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MusicDB entity) {
        // Null fields are skipped below, so clearing first makes them bind as NULL instead of
        // keeping a value left from an earlier use of the same statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // A null id stays unbound (NULL), which lets SQLite assign the next AUTOINCREMENT id.
            stmt.bindLong(1, _id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MusicDB entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
    }

    @Override
    public Long getKey(MusicDB entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MusicDB entity) {
        // Unlike getKey, this reads the entity without a null check, so the caller must pass a
        // non-null entity.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(MusicDB entity, long rowId) {
        // Stores the id SQLite assigned, so later updates and deletes can find the row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public MusicDB readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset+1 and offset+2; a SQL NULL becomes a Java null
        // instead of 0 or an empty string.
        MusicDB entity = new MusicDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // localPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MusicDB entity, int offset) {
        // Refills an existing object in place with the same column order and null handling as the
        // constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the id column is read, so a key can be had without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
