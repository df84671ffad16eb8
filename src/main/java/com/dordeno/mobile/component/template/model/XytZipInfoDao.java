/*
 * Maps XytZipInfo objects to rows of the SQLite table xyt_zip for greenDAO, with the nullable Long
 * id column as primary key. createTable and dropTable manage the schema. The two bindValues
 * methods copy an entity into an insert or update statement. readEntity and readKey turn a cursor
 * row back into an object, and updateKeyAfterInsert stores the new row id. Column order is shared
 * by Properties, the CREATE TABLE text, the bind indices and the cursor offsets, so adding or
 * moving a column means changing all four in step.
 */
package com.dordeno.mobile.component.template.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.xyt.dao.XytDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument, Long, is the key type, backed by the id column.
 */
public class XytZipInfoDao extends AbstractDao<XytZipInfo, Long> {

    /**
     * createTable and dropTable spell the table name out as a literal, so renaming the table means
     * editing those strings as well as this constant.
     */
    public static final String TABLENAME = "xyt_zip";

    /**
     * Properties of entity XytZipInfo.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the cursor offset used in readEntity, and the bind index is ordinal +
         * 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Primitive types here match NOT NULL columns in createTable, while Long and String
         * properties map to nullable columns.
         */
        public final static Property TtidLong = new Property(1, long.class, "ttidLong", false, "ttidLong");
        public final static Property TtidHexStr = new Property(2, String.class, "ttidHexStr", false, "ttidHexStr");
        public final static Property TemplateType = new Property(3, int.class, "templateType", false, "templateType");
        public final static Property HasThumbnailInXyt = new Property(4, boolean.class, "hasThumbnailInXyt", false, "hasThumbnailInXyt");
        public final static Property DirPath = new Property(5, String.class, "dirPath", false, "dirPath");
        public final static Property MainXytPath = new Property(6, String.class, "mainXytPath", false, "mainXytPath");
        public final static Property ExtraInfo = new Property(7, String.class, "extraInfo", false, "extraInfo");
        public final static Property Title = new Property(8, String.class, "title", false, "title");
        public final static Property CatagoryID = new Property(9, int.class, "catagoryID", false, "catagoryID");
        public final static Property Version = new Property(10, int.class, "version", false, "version");
        public final static Property LayoutFlag = new Property(11, int.class, "layoutFlag", false, "layoutFlag");
        public final static Property SubPasterId = new Property(12, String.class, "subPasterId", false, "subPasterId");
        public final static Property StreamWidth = new Property(13, int.class, "streamWidth", false, "streamWidth");
        public final static Property StreamHeight = new Property(14, int.class, "streamHeight", false, "streamHeight");
        public final static Property NeedDownload = new Property(15, boolean.class, "needDownload", false, "needDownload");
        public final static Property ConfigureCount = new Property(16, int.class, "configureCount", false, "configureCount");
        public final static Property CreateTime = new Property(17, long.class, "createTime", false, "createTime");
    }


    /**
     * The config carries the table and column metadata that AbstractDao uses to build its
     * statements.
     */
    public XytZipInfoDao(DaoConfig config, XytDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns a new increasing id when
        // the bound id is NULL.
        database.execSQL("CREATE TABLE " + constraint + "\"xyt_zip\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ttidLong\" INTEGER NOT NULL ," + // 1: ttidLong
                "\"ttidHexStr\" TEXT," + // 2: ttidHexStr
                "\"templateType\" INTEGER NOT NULL ," + // 3: templateType
                "\"hasThumbnailInXyt\" INTEGER NOT NULL ," + // 4: hasThumbnailInXyt
                "\"dirPath\" TEXT," + // 5: dirPath
                "\"mainXytPath\" TEXT," + // 6: mainXytPath
                "\"extraInfo\" TEXT," + // 7: extraInfo
                "\"title\" TEXT," + // 8: title
                "\"catagoryID\" INTEGER NOT NULL ," + // 9: catagoryID
                "\"version\" INTEGER NOT NULL ," + // 10: version
                "\"layoutFlag\" INTEGER NOT NULL ," + // 11: layoutFlag
                "\"subPasterId\" TEXT," + // 12: subPasterId
                "\"streamWidth\" INTEGER NOT NULL ," + // 13: streamWidth
                "\"streamHeight\" INTEGER NOT NULL ," + // 14: streamHeight
                "\"needDownload\" INTEGER NOT NULL ," + // 15: needDownload
                "\"configureCount\" INTEGER NOT NULL ," + // 16: configureCount
                "\"createTime\" INTEGER NOT NULL );"); // 17: createTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database database, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xyt_zip\"";
        database.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, XytZipInfo entity) {
        // The statement is reused across entities, so clearing first turns every parameter skipped
        // below into NULL rather than leaving the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving parameter 1 unbound stores NULL, so an insert gets an id from SQLite.
        // updateKeyAfterInsert then copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTtidLong());

        String ttidHexStr = entity.getTtidHexStr();
        if (ttidHexStr != null) {
            stmt.bindString(3, ttidHexStr);
        }
        stmt.bindLong(4, entity.getTemplateType());
        // Booleans are stored as 1 or 0 and read back by testing the value for non-zero.
        stmt.bindLong(5, entity.getHasThumbnailInXyt() ? 1L : 0L);

        String dirPath = entity.getDirPath();
        if (dirPath != null) {
            stmt.bindString(6, dirPath);
        }

        String mainXytPath = entity.getMainXytPath();
        if (mainXytPath != null) {
            stmt.bindString(7, mainXytPath);
        }

        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(8, extraInfo);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getCatagoryID());
        stmt.bindLong(11, entity.getVersion());
        stmt.bindLong(12, entity.getLayoutFlag());

        String subPasterId = entity.getSubPasterId();
        if (subPasterId != null) {
            stmt.bindString(13, subPasterId);
        }
        stmt.bindLong(14, entity.getStreamWidth());
        stmt.bindLong(15, entity.getStreamHeight());
        stmt.bindLong(16, entity.getNeedDownload() ? 1L : 0L);
        stmt.bindLong(17, entity.getConfigureCount());
        stmt.bindLong(18, entity.getCreateTime());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, XytZipInfo entity) {
        // Same binding as the SQLiteStatement overload, but through greenDAO's Database wrapper.
        // The two must bind identical indices.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTtidLong());

        String ttidHexStr = entity.getTtidHexStr();
        if (ttidHexStr != null) {
            stmt.bindString(3, ttidHexStr);
        }
        stmt.bindLong(4, entity.getTemplateType());
        stmt.bindLong(5, entity.getHasThumbnailInXyt() ? 1L : 0L);

        String dirPath = entity.getDirPath();
        if (dirPath != null) {
            stmt.bindString(6, dirPath);
        }

        String mainXytPath = entity.getMainXytPath();
        if (mainXytPath != null) {
            stmt.bindString(7, mainXytPath);
        }

        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(8, extraInfo);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getCatagoryID());
        stmt.bindLong(11, entity.getVersion());
        stmt.bindLong(12, entity.getLayoutFlag());

        String subPasterId = entity.getSubPasterId();
        if (subPasterId != null) {
            stmt.bindString(13, subPasterId);
        }
        stmt.bindLong(14, entity.getStreamWidth());
        stmt.bindLong(15, entity.getStreamHeight());
        stmt.bindLong(16, entity.getNeedDownload() ? 1L : 0L);
        stmt.bindLong(17, entity.getConfigureCount());
        stmt.bindLong(18, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public XytZipInfo readEntity(Cursor cursor, int offset) {
        // Every column is read at offset + ordinal. For example, with offset 3 the id comes from
        // column 3 and createTime from column 20.
        XytZipInfo entity = new XytZipInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // ttidLong
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ttidHexStr
                cursor.getInt(offset + 3), // templateType
                cursor.getShort(offset + 4) != 0, // hasThumbnailInXyt
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dirPath
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mainXytPath
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // extraInfo
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
                cursor.getInt(offset + 9), // catagoryID
                cursor.getInt(offset + 10), // version
                cursor.getInt(offset + 11), // layoutFlag
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // subPasterId
                cursor.getInt(offset + 13), // streamWidth
                cursor.getInt(offset + 14), // streamHeight
                cursor.getShort(offset + 15) != 0, // needDownload
                cursor.getInt(offset + 16), // configureCount
                cursor.getLong(offset + 17) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, XytZipInfo entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTtidLong(cursor.getLong(offset + 1));
        entity.setTtidHexStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTemplateType(cursor.getInt(offset + 3));
        entity.setHasThumbnailInXyt(cursor.getShort(offset + 4) != 0);
        entity.setDirPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMainXytPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExtraInfo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCatagoryID(cursor.getInt(offset + 9));
        entity.setVersion(cursor.getInt(offset + 10));
        entity.setLayoutFlag(cursor.getInt(offset + 11));
        entity.setSubPasterId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStreamWidth(cursor.getInt(offset + 13));
        entity.setStreamHeight(cursor.getInt(offset + 14));
        entity.setNeedDownload(cursor.getShort(offset + 15) != 0);
        entity.setConfigureCount(cursor.getInt(offset + 16));
        entity.setCreateTime(cursor.getLong(offset + 17));
    }

    @Override
    public final Long updateKeyAfterInsert(XytZipInfo entity, long rowId) {
        // Stores the SQLite row id as the entity's id. For example, inserting with a null id into
        // a table whose last id was 41 sets id to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(XytZipInfo entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows through this DAO.
        return true;
    }


    @Override
    public boolean hasKey(XytZipInfo entity) {
        // An entity counts as persisted-keyed only when its id is non-null.
        return entity.getId() != null;
    }
}
