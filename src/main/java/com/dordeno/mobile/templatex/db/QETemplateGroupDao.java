/*
 * Maps TemplateGroupRecord entities to the SQLite table TemplateGroup using greenDAO, in the same
 * shape as the other DAOs here. Columns are paired with accessors by position, not by name:
 * classCode holds getName, className getPath, extend getVersion, lang getDesc, countryCode getMd5,
 * and orderNo getType. Both bindValues methods, the reading constructor and the setters must keep
 * this pairing, or values land in the wrong fields. Unlike TemplateClass, orderNo here is TEXT.
 */
package com.dordeno.mobile.templatex.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.template.model2.TemplateGroupRecord;

import template.db.TemplateDaoSession;


public class QETemplateGroupDao extends AbstractDao<TemplateGroupRecord, Long> {

    /**
     * Must match the table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TemplateGroup";

    /**
     * Properties of entity TemplateGroupRecord.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the cursor offsets, and each bind index is ordinal + 1. Every column
         * but _id is a String.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ClassCode = new Property(1, String.class, "classCode", false, "classCode");
        public final static Property ClassName = new Property(2, String.class, "className", false, "className");
        public final static Property Extend = new Property(3, String.class, "extend", false, "extend");
        public final static Property Lang = new Property(4, String.class, "lang", false, "lang");
        public final static Property CountryCode = new Property(5, String.class, "countryCode", false, "countryCode");
        /**
         * Declared String and created as TEXT, so the column holds getType's value as text and
         * sorts as text.
         */
        public final static Property OrderNo = new Property(6, String.class, "orderNo", false, "orderNo");
    }


    public QETemplateGroupDao(DaoConfig config, TemplateDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing TemplateGroup table is left untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TemplateGroup\" (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
            "\"classCode\" TEXT," + // 1: classCode
            "\"className\" TEXT," + // 2: className
            "\"extend\" TEXT," + // 3: extend
            "\"lang\" TEXT," + // 4: lang
            "\"countryCode\" TEXT," + // 5: countryCode
            "\"orderNo\" TEXT);"); // 6: orderNo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TemplateGroup\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemplateGroupRecord entity) {
        // Cleared first so a skipped null field is stored as NULL and not the previous entity's
        // value.
        stmt.clearBindings();

        Long _id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // Parameter 2 (classCode) takes the name; parameters 3 to 7 follow with path, version,
        // desc, md5 and type.
        String classCode = entity.getName();
        if (classCode != null) {
            stmt.bindString(2, classCode);
        }

        String className = entity.getPath();
        if (className != null) {
            stmt.bindString(3, className);
        }

        String extend = entity.getVersion();
        if (extend != null) {
            stmt.bindString(4, extend);
        }

        String lang = entity.getDesc();
        if (lang != null) {
            stmt.bindString(5, lang);
        }

        String countryCode = entity.getMd5();
        if (countryCode != null) {
            stmt.bindString(6, countryCode);
        }

        // The type goes into the orderNo column as text.
        String orderNo = entity.getType();
        if (orderNo != null) {
            stmt.bindString(7, orderNo);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemplateGroupRecord entity) {
        // This uses the same column pairing as the other bindValues, applied to a DatabaseStatement.
        stmt.clearBindings();

        Long _id = entity.getId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String classCode = entity.getName();
        if (classCode != null) {
            stmt.bindString(2, classCode);
        }

        String className = entity.getPath();
        if (className != null) {
            stmt.bindString(3, className);
        }

        String extend = entity.getVersion();
        if (extend != null) {
            stmt.bindString(4, extend);
        }

        String lang = entity.getDesc();
        if (lang != null) {
            stmt.bindString(5, lang);
        }

        String countryCode = entity.getMd5();
        if (countryCode != null) {
            stmt.bindString(6, countryCode);
        }

        String orderNo = entity.getType();
        if (orderNo != null) {
            stmt.bindString(7, orderNo);
        }
    }

    @Override
    public Long getKey(TemplateGroupRecord entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refill existing records in place.
        return true;
    }


    @Override
    public TemplateGroupRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, e.g. offset + 1 is the name and offset + 5 the md5. A
        // NULL column gives null.
        TemplateGroupRecord entity = new TemplateGroupRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // className
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // extend
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lang
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // countryCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // orderNo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TemplateGroupRecord entity, int offset) {
        // Same order as bindValues: offset + 1 feeds setName, and offset + 6 feeds setType.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMd5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(TemplateGroupRecord entity, long rowId) {
        // Stores the inserted row id on the record so later updates and deletes find it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(TemplateGroupRecord entity) {
        // A record with no id counts as not yet inserted.
        return entity.getId() != null;
    }
}
