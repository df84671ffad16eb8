package com.dordeno.mobile.engine.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dordeno.mobile.engine.project.db.entity.QEDBClipRef;

import app.video.editor.engine.db.DaoProvider;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ClipRef": which project uses which clip row.
 */
public class QEDBClipRefDao extends AbstractDao<QEDBClipRef, Long> {

    public static final String TABLENAME = "ClipRef";

    /**
     * Properties of entity QEDBClipRef; ordinals match the column order of createTable.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Prj_id = new Property(1, long.class, "prj_id", false, "prj_id");
        public final static Property Clip_id = new Property(2, long.class, "clip_id", false, "clip_id");
    }

    public QEDBClipRefDao(DaoConfig config, DaoProvider daoProvider) {
        super(config, daoProvider);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ClipRef\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: _id
                "\"prj_id\" INTEGER NOT NULL," + // 1: prj_id
                "\"clip_id\" INTEGER NOT NULL);"); // 2: clip_id
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ClipRef\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QEDBClipRef entity) {
        stmt.clearBindings();
        Long v0 = entity._id;
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        stmt.bindLong(2, entity.prj_id);
        stmt.bindLong(3, entity.clip_id);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QEDBClipRef entity) {
        stmt.clearBindings();
        Long v0 = entity._id;
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        stmt.bindLong(2, entity.prj_id);
        stmt.bindLong(3, entity.clip_id);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public QEDBClipRef readEntity(Cursor cursor, int offset) {
        QEDBClipRef entity = new QEDBClipRef();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QEDBClipRef entity, int offset) {
        entity._id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.prj_id = cursor.getLong(offset + 1);
        entity.clip_id = cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(QEDBClipRef entity, long rowId) {
        entity._id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(QEDBClipRef entity) {
        return entity != null ? entity._id : null;
    }

    @Override
    public boolean hasKey(QEDBClipRef entity) {
        return entity._id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
