package com.dordeno.mobile.engine.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dordeno.mobile.engine.project.db.entity.QEDBProject;

import app.video.editor.engine.db.DaoProvider;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Project": one row per project (draft).
 */
public class QEDBProjectDao extends AbstractDao<QEDBProject, Long> {

    public static final String TABLENAME = "Project";

    /**
     * Properties of entity QEDBProject; ordinals match the column order of createTable.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Prj_url = new Property(1, String.class, "prj_url", false, "prj_url");
        public final static Property Export_url = new Property(2, String.class, "export_url", false, "export_url");
        public final static Property Clip_count = new Property(3, int.class, "clip_count", false, "clip_count");
        public final static Property Duration = new Property(4, long.class, "duration", false, "duration");
        public final static Property Thumbnail = new Property(5, String.class, "thumbnail", false, "thumbnail");
        public final static Property CoverURL = new Property(6, String.class, "coverURL", false, "coverURL");
        public final static Property PrjVersion = new Property(7, String.class, "prjVersion", false, "prjVersion");
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "create_time");
        public final static Property Modify_time = new Property(9, String.class, "modify_time", false, "modify_time");
        public final static Property Is_deleted = new Property(10, int.class, "is_deleted", false, "is_deleted");
        public final static Property Is_modified = new Property(11, int.class, "is_modified", false, "is_modified");
        public final static Property StreamWidth = new Property(12, int.class, "streamWidth", false, "streamWidth");
        public final static Property StreamHeight = new Property(13, int.class, "streamHeight", false, "streamHeight");
        public final static Property EffectID = new Property(14, long.class, "effectID", false, "effectID");
        public final static Property EditCode = new Property(15, int.class, "editCode", false, "editCode");
        public final static Property CameraCode = new Property(16, int.class, "cameraCode", false, "cameraCode");
        public final static Property Extras = new Property(17, String.class, "extras", false, "extras");
        public final static Property Duration_limit = new Property(18, int.class, "duration_limit", false, "duration_limit");
        public final static Property Theme_type = new Property(19, int.class, "theme_type", false, "theme_type");
        public final static Property Video_desc = new Property(20, String.class, "video_desc", false, "video_desc");
        public final static Property Title = new Property(21, String.class, "title", false, "title");
    }

    public QEDBProjectDao(DaoConfig config, DaoProvider daoProvider) {
        super(config, daoProvider);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Project\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: _id
                "\"prj_url\" TEXT," + // 1: prj_url
                "\"export_url\" TEXT," + // 2: export_url
                "\"clip_count\" INTEGER NOT NULL," + // 3: clip_count
                "\"duration\" INTEGER NOT NULL," + // 4: duration
                "\"thumbnail\" TEXT," + // 5: thumbnail
                "\"coverURL\" TEXT," + // 6: coverURL
                "\"prjVersion\" TEXT," + // 7: prjVersion
                "\"create_time\" TEXT," + // 8: create_time
                "\"modify_time\" TEXT," + // 9: modify_time
                "\"is_deleted\" INTEGER NOT NULL," + // 10: is_deleted
                "\"is_modified\" INTEGER NOT NULL," + // 11: is_modified
                "\"streamWidth\" INTEGER NOT NULL," + // 12: streamWidth
                "\"streamHeight\" INTEGER NOT NULL," + // 13: streamHeight
                "\"effectID\" INTEGER NOT NULL," + // 14: effectID
                "\"editCode\" INTEGER NOT NULL," + // 15: editCode
                "\"cameraCode\" INTEGER NOT NULL," + // 16: cameraCode
                "\"extras\" TEXT," + // 17: extras
                "\"duration_limit\" INTEGER NOT NULL," + // 18: duration_limit
                "\"theme_type\" INTEGER NOT NULL," + // 19: theme_type
                "\"video_desc\" TEXT," + // 20: video_desc
                "\"title\" TEXT);"); // 21: title
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Project\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QEDBProject entity) {
        stmt.clearBindings();
        Long v0 = entity._id;
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.prj_url;
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        String v2 = entity.export_url;
        if (v2 != null) {
            stmt.bindString(3, v2);
        }
        stmt.bindLong(4, entity.clip_count);
        stmt.bindLong(5, entity.duration);
        String v5 = entity.thumbnail;
        if (v5 != null) {
            stmt.bindString(6, v5);
        }
        String v6 = entity.coverURL;
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
        String v7 = entity.prjVersion;
        if (v7 != null) {
            stmt.bindString(8, v7);
        }
        String v8 = entity.create_time;
        if (v8 != null) {
            stmt.bindString(9, v8);
        }
        String v9 = entity.modify_time;
        if (v9 != null) {
            stmt.bindString(10, v9);
        }
        stmt.bindLong(11, entity.is_deleted);
        stmt.bindLong(12, entity.is_modified);
        stmt.bindLong(13, entity.streamWidth);
        stmt.bindLong(14, entity.streamHeight);
        stmt.bindLong(15, entity.effectID);
        stmt.bindLong(16, entity.editCode);
        stmt.bindLong(17, entity.cameraCode);
        String v17 = entity.extras;
        if (v17 != null) {
            stmt.bindString(18, v17);
        }
        stmt.bindLong(19, entity.duration_limit);
        stmt.bindLong(20, entity.theme_type);
        String v20 = entity.video_desc;
        if (v20 != null) {
            stmt.bindString(21, v20);
        }
        String v21 = entity.title;
        if (v21 != null) {
            stmt.bindString(22, v21);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QEDBProject entity) {
        stmt.clearBindings();
        Long v0 = entity._id;
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }
        String v1 = entity.prj_url;
        if (v1 != null) {
            stmt.bindString(2, v1);
        }
        String v2 = entity.export_url;
        if (v2 != null) {
            stmt.bindString(3, v2);
        }
        stmt.bindLong(4, entity.clip_count);
        stmt.bindLong(5, entity.duration);
        String v5 = entity.thumbnail;
        if (v5 != null) {
            stmt.bindString(6, v5);
        }
        String v6 = entity.coverURL;
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
        String v7 = entity.prjVersion;
        if (v7 != null) {
            stmt.bindString(8, v7);
        }
        String v8 = entity.create_time;
        if (v8 != null) {
            stmt.bindString(9, v8);
        }
        String v9 = entity.modify_time;
        if (v9 != null) {
            stmt.bindString(10, v9);
        }
        stmt.bindLong(11, entity.is_deleted);
        stmt.bindLong(12, entity.is_modified);
        stmt.bindLong(13, entity.streamWidth);
        stmt.bindLong(14, entity.streamHeight);
        stmt.bindLong(15, entity.effectID);
        stmt.bindLong(16, entity.editCode);
        stmt.bindLong(17, entity.cameraCode);
        String v17 = entity.extras;
        if (v17 != null) {
            stmt.bindString(18, v17);
        }
        stmt.bindLong(19, entity.duration_limit);
        stmt.bindLong(20, entity.theme_type);
        String v20 = entity.video_desc;
        if (v20 != null) {
            stmt.bindString(21, v20);
        }
        String v21 = entity.title;
        if (v21 != null) {
            stmt.bindString(22, v21);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public QEDBProject readEntity(Cursor cursor, int offset) {
        QEDBProject entity = new QEDBProject();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QEDBProject entity, int offset) {
        entity._id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.prj_url = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.export_url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.clip_count = cursor.getInt(offset + 3);
        entity.duration = cursor.getLong(offset + 4);
        entity.thumbnail = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.coverURL = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.prjVersion = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.create_time = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.modify_time = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.is_deleted = cursor.getInt(offset + 10);
        entity.is_modified = cursor.getInt(offset + 11);
        entity.streamWidth = cursor.getInt(offset + 12);
        entity.streamHeight = cursor.getInt(offset + 13);
        entity.effectID = cursor.getLong(offset + 14);
        entity.editCode = cursor.getInt(offset + 15);
        entity.cameraCode = cursor.getInt(offset + 16);
        entity.extras = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.duration_limit = cursor.getInt(offset + 18);
        entity.theme_type = cursor.getInt(offset + 19);
        entity.video_desc = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        entity.title = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
    }

    @Override
    protected final Long updateKeyAfterInsert(QEDBProject entity, long rowId) {
        entity._id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(QEDBProject entity) {
        return entity != null ? entity._id : null;
    }

    @Override
    public boolean hasKey(QEDBProject entity) {
        return entity._id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
