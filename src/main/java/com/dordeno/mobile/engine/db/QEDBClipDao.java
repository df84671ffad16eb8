/*
 * Maps QEDBClip entities to rows of the ClipInfo SQLite table through greenDAO. Properties pins
 * each field to a column ordinal, and createTable, both bindValues methods (1-based statement
 * slots) and both readEntity methods (0-based cursor columns from an offset) share that order. _id
 * is the auto-incremented key and is written back into the entity after an insert. findByClipId
 * compiles one query on first use and reuses it through per-thread copies.
 */
package com.dordeno.mobile.engine.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dordeno.mobile.engine.project.db.entity.QEDBClip;

import java.util.List;

import app.video.editor.engine.db.DaoProvider;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "ClipInfo".
 */
public class QEDBClipDao extends AbstractDao<QEDBClip, Long> {

    public static final String TABLENAME = "ClipInfo";

    /**
     * Properties of entity QEDBClip.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor column offset and the bind slot minus one, so changing
         * one means changing createTable, bindValues and readEntity together.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "url");
        public final static Property ClipId = new Property(2, Long.class, "clipId", false, "clipId");
        public final static Property Thumbnail = new Property(3, String.class, "thumbnail", false, "thumbnail");
        public final static Property ProjectClipUrl = new Property(4, String.class, "projectClipUrl", false, "projectClipUrl");
        /**
         * index is the only column declared NOT NULL, so it is bound and read as a plain int with
         * no null check.
         */
        public final static Property Index = new Property(5, int.class, "index", false, "index");
        public final static Property UniqueId = new Property(6, String.class, "uniqueId", false, "uniqueId");
    }

    /**
     * Built on the first findByClipId call and kept; each thread works on its own copy through
     * forCurrentThread.
     */
    public Query<QEDBClip> clipQuery;

    public QEDBClipDao(DaoConfig config, DaoProvider daoProvider) {
        super(config, daoProvider);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating a table that already exists is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // index is quoted because INDEX is an SQL keyword.
        db.execSQL("CREATE TABLE " + constraint + "\"ClipInfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"url\" TEXT," + // 1: url
                "\"clipId\" INTEGER," + // 2: clipId
                "\"thumbnail\" TEXT," + // 3: thumbnail
                "\"projectClipUrl\" TEXT," + // 4: projectClipUrl
                "\"index\" INTEGER NOT NULL ," + // 5: index
                "\"uniqueId\" TEXT);"); // 6: uniqueId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ClipInfo\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QEDBClip entity) {
        // Bindings are cleared first because the statement is reused; a null field then stays
        // unbound, which SQLite stores as NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id leaves slot 1 unbound, so SQLite assigns the key on insert.
            stmt.bindLong(1, _id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        Long clipId = entity.getClipId();
        if (clipId != null) {
            stmt.bindLong(3, clipId);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(4, thumbnail);
        }

        String projectClipUrl = entity.getProjectClipUrl();
        if (projectClipUrl != null) {
            stmt.bindString(5, projectClipUrl);
        }
        // Bound with no null check, matching the NOT NULL index column.
        stmt.bindLong(6, entity.getIndex());

        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(7, uniqueId);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QEDBClip entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        Long clipId = entity.getClipId();
        if (clipId != null) {
            stmt.bindLong(3, clipId);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(4, thumbnail);
        }

        String projectClipUrl = entity.getProjectClipUrl();
        if (projectClipUrl != null) {
            stmt.bindString(5, projectClipUrl);
        }
        stmt.bindLong(6, entity.getIndex());

        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(7, uniqueId);
        }
    }

    @Override
    public Long getKey(QEDBClip entity) {
        // A null entity has a null key.
        if (entity != null) {
            return entity.get_id();
        }
        return null;
    }

    @Override
    public QEDBClip readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the property ordinal, so a row that holds other columns
        // first can still be read; example: offset 3 reads url from column 4.
        QEDBClip entity = new QEDBClip( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // clipId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbnail
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // projectClipUrl
                cursor.getInt(offset + 5), // index
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // uniqueId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QEDBClip entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the constructor
        // variant.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClipId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setThumbnail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProjectClipUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIndex(cursor.getInt(offset + 5));
        entity.setUniqueId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Long updateKeyAfterInsert(QEDBClip entity, long rowId) {
        // Writes the SQLite row id into the entity; because _id is an INTEGER PRIMARY KEY, it is
        // the row id.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(QEDBClip entity) {
        // An entity with no _id counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Lists the clips whose clipId equals the given value.
     */
    public List<QEDBClip> findByClipId(Long clipId) {
        // The lock covers only the first build, so the query is compiled once even when first
        // calls overlap.
        synchronized (this) {
            if (clipQuery == null) {
                QueryBuilder<QEDBClip> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real clipId is set on each call.
                queryBuilder.where(Properties.ClipId.eq(null));
                clipQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to this thread, so setting the parameter does not
        // affect other threads.
        Query<QEDBClip> query = clipQuery.forCurrentThread();
        query.setParameter(0, clipId);
        return query.list();
    }

}
