/*
 * Maps XytInfo objects to rows of the SQLite table xyt_info_v2 for greenDAO, keyed by the nullable
 * Long id. Writes go from entity getters into bindValues, which fills statement parameters 1 to
 * 19; reads go from a cursor into readEntity, which takes columns offset+0 to offset+18 into the
 * all-arguments constructor or the setters. After an insert the new row id comes back through
 * updateKeyAfterInsert, which stores it in the entity. createTable and dropTable are static and
 * work on a Database directly, without a DAO instance.
 */
package com.dordeno.mobile.component.template.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.xyt.dao.XytDaoSession;


/**
 * DAO for XytInfo over table xyt_info_v2, keyed by the Long id. Column positions 0 to 18 must
 * match across Properties, createTable, both bind methods and both readEntity methods.
 */
public class XytInfoDao extends AbstractDao<XytInfo, Long> {

    /**
     * Same string as the table name in createTable, dropTable and the XytInfo annotation; change
     * all of them together.
     */
    public static final String TABLENAME = "xyt_info_v2";

    
    /**
     * The ordinals here match the column order in createTable and the cursor offsets in readEntity.
     * Only XytZipttId has a column name, xytZipId, that differs from its property.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make id the primary key; each ordinal is one less than the
         * matching bind parameter index, because SQLite parameters count from 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property XytZipttId = new Property(1, String.class, "xytZipttId", false, "xytZipId");
        public final static Property TtidLong = new Property(2, long.class, "ttidLong", false, "ttidLong");
        public final static Property TtidHexStr = new Property(3, String.class, "ttidHexStr", false, "ttidHexStr");
        public final static Property TemplateType = new Property(4, int.class, "templateType", false, "templateType");
        public final static Property FilePath = new Property(5, String.class, "filePath", false, "filePath");
        public final static Property FileName = new Property(6, String.class, "fileName", false, "fileName");
        public final static Property ExtraInfo = new Property(7, String.class, "extraInfo", false, "extraInfo");
        public final static Property Title = new Property(8, String.class, "title", false, "title");
        public final static Property FromType = new Property(9, int.class, "fromType", false, "fromType");
        public final static Property CatagoryID = new Property(10, int.class, "catagoryID", false, "catagoryID");
        public final static Property Version = new Property(11, int.class, "version", false, "version");
        public final static Property LayoutFlag = new Property(12, int.class, "layoutFlag", false, "layoutFlag");
        public final static Property StreamWidth = new Property(13, int.class, "streamWidth", false, "streamWidth");
        public final static Property StreamHeight = new Property(14, int.class, "streamHeight", false, "streamHeight");
        public final static Property CreateTime = new Property(15, long.class, "createTime", false, "createTime");
        public final static Property SubPasterId = new Property(16, String.class, "subPasterId", false, "subPasterId");
        /**
         * boolean.class here maps to the INTEGER needDownload column, read back with getShort at
         * offset+17.
         */
        public final static Property NeedDownload = new Property(17, boolean.class, "needDownload", false, "needDownload");
        /**
         * Last ordinal, 18, so the table has 19 columns; adding a property means ordinal 19, a new
         * column in createTable, bind index 20 and cursor offset+19.
         */
        public final static Property ConfigureCount = new Property(18, int.class, "configureCount", false, "configureCount");
    }


    /**
     * Passes config and session straight to AbstractDao; nothing else is set up here.
     */
    public XytInfoDao(DaoConfig config, XytDaoSession session) {
        super(config, session);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing instead of failing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id INTEGER PRIMARY KEY AUTOINCREMENT gives a NULL id on insert a new row id larger than
        // any used before; columns for Java primitives are NOT NULL, while String columns accept
        // NULL, matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"xyt_info_v2\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"xytZipId\" TEXT," + // 1: xytZipttId
                "\"ttidLong\" INTEGER NOT NULL ," + // 2: ttidLong
                "\"ttidHexStr\" TEXT," + // 3: ttidHexStr
                "\"templateType\" INTEGER NOT NULL ," + // 4: templateType
                "\"filePath\" TEXT," + // 5: filePath
                "\"fileName\" TEXT," + // 6: fileName
                "\"extraInfo\" TEXT," + // 7: extraInfo
                "\"title\" TEXT," + // 8: title
                "\"fromType\" INTEGER NOT NULL ," + // 9: fromType
                "\"catagoryID\" INTEGER NOT NULL ," + // 10: catagoryID
                "\"version\" INTEGER NOT NULL ," + // 11: version
                "\"layoutFlag\" INTEGER NOT NULL ," + // 12: layoutFlag
                "\"streamWidth\" INTEGER NOT NULL ," + // 13: streamWidth
                "\"streamHeight\" INTEGER NOT NULL ," + // 14: streamHeight
                "\"createTime\" INTEGER NOT NULL ," + // 15: createTime
                "\"subPasterId\" TEXT," + // 16: subPasterId
                "\"needDownload\" INTEGER NOT NULL ," + // 17: needDownload
                "\"configureCount\" INTEGER NOT NULL );"); // 18: configureCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xyt_info_v2\"";
        db.execSQL(sql);
    }

    /**
     * Returning true lets the base class write the generated key back into the entity after an
     * insert, through updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, XytInfo entity) {
        // Statements may be reused across entities and null fields below skip their bind; clearing
        // first leaves those parameters NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String xytZipttId = entity.getXytZipttId();
        if (xytZipttId != null) {
            stmt.bindString(2, xytZipttId);
        }
        // Primitive fields are bound unconditionally, 0 included, since their columns are NOT
        // NULL.
        stmt.bindLong(3, entity.getTtidLong());
 
        String ttidHexStr = entity.getTtidHexStr();
        if (ttidHexStr != null) {
            stmt.bindString(4, ttidHexStr);
        }
        stmt.bindLong(5, entity.getTemplateType());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(7, fileName);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(8, extraInfo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        // Parameters 10 to 16 are all primitives, in the same order as ordinals 9 to 15; an int
        // such as a fromType of 2 is bound as the long 2.
        stmt.bindLong(10, entity.getFromType());
        stmt.bindLong(11, entity.getCatagoryID());
        stmt.bindLong(12, entity.getVersion());
        stmt.bindLong(13, entity.getLayoutFlag());
        stmt.bindLong(14, entity.getStreamWidth());
        stmt.bindLong(15, entity.getStreamHeight());
        stmt.bindLong(16, entity.getCreateTime());
 
        String subPasterId = entity.getSubPasterId();
        if (subPasterId != null) {
            stmt.bindString(17, subPasterId);
        }
        // The boolean is stored as 1 or 0. readEntity reads it back as true for any nonzero value.
        stmt.bindLong(18, entity.getNeedDownload() ? 1L: 0L);
        // Parameter 19 is the last and matches ordinal 18; an index out of step here would write
        // configureCount into a different column.
        stmt.bindLong(19, entity.getConfigureCount());
    }

    /**
     * Same binding sequence as the other bindValues, onto a DatabaseStatement. Keep both in step whenever a column
     * changes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, XytInfo entity) {
        // Clearing first matters for the same reason as in the SQLiteStatement version: unbound
        // nullable parameters must end up NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String xytZipttId = entity.getXytZipttId();
        if (xytZipttId != null) {
            stmt.bindString(2, xytZipttId);
        }
        stmt.bindLong(3, entity.getTtidLong());
 
        String ttidHexStr = entity.getTtidHexStr();
        if (ttidHexStr != null) {
            stmt.bindString(4, ttidHexStr);
        }
        stmt.bindLong(5, entity.getTemplateType());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(7, fileName);
        }
 
        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(8, extraInfo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getFromType());
        stmt.bindLong(11, entity.getCatagoryID());
        stmt.bindLong(12, entity.getVersion());
        stmt.bindLong(13, entity.getLayoutFlag());
        stmt.bindLong(14, entity.getStreamWidth());
        stmt.bindLong(15, entity.getStreamHeight());
        stmt.bindLong(16, entity.getCreateTime());
 
        String subPasterId = entity.getSubPasterId();
        if (subPasterId != null) {
            stmt.bindString(17, subPasterId);
        }
        stmt.bindLong(18, entity.getNeedDownload() ? 1L: 0L);
        stmt.bindLong(19, entity.getConfigureCount());
    }

    @Override
    public Long getKey(XytInfo entity) {
        // Accepts null and returns null; otherwise returns the id, which is itself null until the
        // entity is inserted or given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override 
    public XytInfo readEntity(Cursor cursor, int offset) {
        // Column i of the entity sits at cursor index offset+i, so with offset 3 the title,
        // ordinal 8, is read from index 11. Nullable columns go through isNull first; for id this
        // matters because getLong returns a primitive and would turn NULL into a number. Primitive
        // columns are read directly, and needDownload uses getShort on the stored 1 or 0.
        XytInfo entity = new XytInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // xytZipttId
            cursor.getLong(offset + 2), // ttidLong
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ttidHexStr
            cursor.getInt(offset + 4), // templateType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // extraInfo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.getInt(offset + 9), // fromType
            cursor.getInt(offset + 10), // catagoryID
            cursor.getInt(offset + 11), // version
            cursor.getInt(offset + 12), // layoutFlag
            cursor.getInt(offset + 13), // streamWidth
            cursor.getInt(offset + 14), // streamHeight
            cursor.getLong(offset + 15), // createTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // subPasterId
            cursor.getShort(offset + 17) != 0, // needDownload
            cursor.getInt(offset + 18) // configureCount
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, in the same order as the other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, XytInfo entity, int offset) {
        // Fields are set in ordinal order from offset+0; a NULL String column overwrites any
        // existing value with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setXytZipttId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTtidLong(cursor.getLong(offset + 2));
        entity.setTtidHexStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTemplateType(cursor.getInt(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExtraInfo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFromType(cursor.getInt(offset + 9));
        entity.setCatagoryID(cursor.getInt(offset + 10));
        entity.setVersion(cursor.getInt(offset + 11));
        entity.setLayoutFlag(cursor.getInt(offset + 12));
        entity.setStreamWidth(cursor.getInt(offset + 13));
        entity.setStreamHeight(cursor.getInt(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
        entity.setSubPasterId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNeedDownload(cursor.getShort(offset + 17) != 0);
        entity.setConfigureCount(cursor.getInt(offset + 18));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset+0, returning null when it is NULL, without building
        // an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    @Override
    protected final Long updateKeyAfterInsert(XytInfo entity, long rowId) {
        // rowId is SQLite's id for the inserted row; because id is declared INTEGER PRIMARY KEY it
        // equals the id column, so storing it here and returning it keeps entity and row in step.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(XytInfo entity) {
        // True once id is set, by the caller or by updateKeyAfterInsert; a fresh new XytInfo()
        // gives false.
        return entity.getId() != null;
    }
}
