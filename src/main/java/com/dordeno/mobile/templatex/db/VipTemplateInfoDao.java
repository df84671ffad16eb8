/*
 * Maps VipTemplateInfo objects to rows of the VipTemplateInfo SQLite table with greenDAO, keyed by
 * the nullable Long in the _id column, which it reads and writes through get_id and set_id. A
 * separate primitive id column is ordinary NOT NULL data and plays no part in the key. bindValues
 * fills statement parameters, readEntity and readKey read rows back, and updateKeyAfterInsert
 * stores an insert's row id into _id. All of them share the column order given in Properties,
 * using parameter n+1 for column n.
 */
package com.dordeno.mobile.templatex.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dordeno.jallarix.templatex.db.entity.VipTemplateInfo;

import template.db.TemplateDaoSession;


/**
 * The Long key type refers to the _id value accessed through get_id and set_id, not to the
 * primitive id column.
 */
public class VipTemplateInfoDao extends AbstractDao<VipTemplateInfo, Long> {

    public static final String TABLENAME = "VipTemplateInfo";

    /**
     * Column properties of the VipTemplateInfo table.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Two similarly named columns exist: _id is the primary key, while id is a plain long
         * stored as INTEGER NOT NULL.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "id");
        public final static Property GroupCode = new Property(2, long.class, "groupCode", false, "groupCode");
        public final static Property Mode = new Property(3, String.class, "mode", false, "mode");
        public final static Property GroupLock = new Property(4, int.class, "groupLock", false, "groupLock");
        public final static Property LockType = new Property(5, int.class, "lockType", false, "lockType");
        public final static Property FilePath = new Property(6, String.class, "filePath", false, "filePath");
        public final static Property LockInfo = new Property(7, String.class, "lockInfo", false, "lockInfo");
    }


    public VipTemplateInfoDao(DaoConfig config, TemplateDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, repeating the call on an existing table does nothing instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The eight columns here correspond to the eight statement parameters that bindValues
        // fills, and AUTOINCREMENT keeps _id values from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"VipTemplateInfo\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"id\" INTEGER NOT NULL ," + // 1: id
                "\"groupCode\" INTEGER NOT NULL ," + // 2: groupCode
                "\"mode\" TEXT," + // 3: mode
                "\"groupLock\" INTEGER NOT NULL ," + // 4: groupLock
                "\"lockType\" INTEGER NOT NULL ," + // 5: lockType
                "\"filePath\" TEXT," + // 6: filePath
                "\"lockInfo\" TEXT);"); // 7: lockInfo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VipTemplateInfo\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first because greenDAO reuses the compiled statement. Null strings are
     * left unbound, so without the clear a previous entity's value would remain in place of NULL.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VipTemplateInfo entity) {
        stmt.clearBindings();

        // A null _id leaves parameter 1 as NULL, so SQLite allocates the key on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // id and groupCode are primitives and are always bound; an id of 0 is stored as 0, not
        // NULL.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getGroupCode());

        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(4, mode);
        }
        stmt.bindLong(5, entity.getGroupLock());
        stmt.bindLong(6, entity.getLockType());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }

        String lockInfo = entity.getLockInfo();
        if (lockInfo != null) {
            stmt.bindString(8, lockInfo);
        }
    }

    /**
     * Must keep exactly the binding order of the other bindValues.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VipTemplateInfo entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getGroupCode());

        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(4, mode);
        }
        stmt.bindLong(5, entity.getGroupLock());
        stmt.bindLong(6, entity.getLockType());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }

        String lockInfo = entity.getLockInfo();
        if (lockInfo != null) {
            stmt.bindString(8, lockInfo);
        }
    }

    /**
     * Returns the _id value, never the id column; the result is null for a null entity or for one
     * that has not been inserted.
     */
    @Override
    public Long getKey(VipTemplateInfo entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Reads eight columns from offset onward in constructor order. With offset 0, _id is column 0
     * and lockInfo is column 7; nullable TEXT columns become null through isNull.
     */
    @Override
    public VipTemplateInfo readEntity(Cursor cursor, int offset) {
        VipTemplateInfo entity = new VipTemplateInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getLong(offset + 1), // id
                cursor.getLong(offset + 2), // groupCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mode
                cursor.getInt(offset + 4), // groupLock
                cursor.getInt(offset + 5), // lockType
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // filePath
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // lockInfo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VipTemplateInfo entity, int offset) {
        // Overwrites every field, including _id, so the entity afterwards reflects the row that
        // was read.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setGroupCode(cursor.getLong(offset + 2));
        entity.setMode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupLock(cursor.getInt(offset + 4));
        entity.setLockType(cursor.getInt(offset + 5));
        entity.setFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLockInfo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Reads only the key column, which lets greenDAO get a row's key without building the entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Stores the insert's rowid, which equals _id for an INTEGER PRIMARY KEY column, so later
     * calls to getKey and hasKey see the new key.
     */
    @Override
    protected final Long updateKeyAfterInsert(VipTemplateInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * greenDAO's save relies on this check to choose between insert and update, and the id column
     * is not consulted.
     */
    @Override
    public boolean hasKey(VipTemplateInfo entity) {
        return entity.get_id() != null;
    }
}
