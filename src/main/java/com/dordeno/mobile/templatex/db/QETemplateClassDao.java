/*
 * Maps TemplatePackageRecord entities to the SQLite table TemplateClass using greenDAO. It covers
 * creating and dropping the table, binding an entity into a statement, building or refilling an
 * entity from a cursor, and storing the row id after insert. Columns are paired with entity
 * accessors by position, not by name: classCode holds getGroupCode, className getModelName, extend
 * getCoverUrl, lang getIconUrl, countryCode getClassCode, orderNo getOrderNo, and model getRemark.
 * Both bindValues methods, the reading constructor and the setters must keep that same pairing.
 */
package com.dordeno.mobile.templatex.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.template.model2.TemplatePackageRecord;

import template.db.TemplateDaoSession;


public class QETemplateClassDao extends AbstractDao<TemplatePackageRecord, Long> {

    /**
     * The table name differs from the record's class name and must match the createTable and
     * dropTable SQL.
     */
    public static final String TABLENAME = "TemplateClass";

    /**
     * Properties of entity TemplatePackageRecord.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor offsets, and each bind index is ordinal + 1. OrderNo is
         * the only Long column besides the key and is stored as INTEGER.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ClassCode = new Property(1, String.class, "classCode", false, "classCode");
        public final static Property ClassName = new Property(2, String.class, "className", false, "className");
        public final static Property Extend = new Property(3, String.class, "extend", false, "extend");
        public final static Property Lang = new Property(4, String.class, "lang", false, "lang");
        public final static Property CountryCode = new Property(5, String.class, "countryCode", false, "countryCode");
        public final static Property OrderNo = new Property(6, Long.class, "orderNo", false, "orderNo");
        public final static Property Model = new Property(7, String.class, "model", false, "model");
    }


    public QETemplateClassDao(DaoConfig config, TemplateDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing TemplateClass table is kept as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TemplateClass\" (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
            "\"classCode\" TEXT," + // 1: classCode
            "\"className\" TEXT," + // 2: className
            "\"extend\" TEXT," + // 3: extend
            "\"lang\" TEXT," + // 4: lang
            "\"countryCode\" TEXT," + // 5: countryCode
            "\"orderNo\" INTEGER," + // 6: orderNo
            "\"model\" TEXT);"); // 7: model
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TemplateClass\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemplatePackageRecord entity) {
        // Cleared first so a skipped null field is stored as NULL and not as the previous entity's
        // value.
        stmt.clearBindings();

        Long _id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // Parameter 2 (the classCode column) takes the record's group code. The rest follow
        // position in the same way; for example, parameter 6 (countryCode) takes getClassCode.
        String classCode = entity.getGroupCode();
        if (classCode != null) {
            stmt.bindString(2, classCode);
        }

        String className = entity.getModelName();
        if (className != null) {
            stmt.bindString(3, className);
        }

        String extend = entity.getCoverUrl();
        if (extend != null) {
            stmt.bindString(4, extend);
        }

        String lang = entity.getIconUrl();
        if (lang != null) {
            stmt.bindString(5, lang);
        }

        String countryCode = entity.getClassCode();
        if (countryCode != null) {
            stmt.bindString(6, countryCode);
        }

        // Bound as an integer, so SQL compares orderNo numerically; a null order stays NULL.
        Long orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindLong(7, orderNo);
        }

        String model = entity.getRemark();
        if (model != null) {
            stmt.bindString(8, model);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemplatePackageRecord entity) {
        // This uses the same column pairing as the other bindValues, applied to a DatabaseStatement.
        stmt.clearBindings();

        Long _id = entity.getId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String classCode = entity.getGroupCode();
        if (classCode != null) {
            stmt.bindString(2, classCode);
        }

        String className = entity.getModelName();
        if (className != null) {
            stmt.bindString(3, className);
        }

        String extend = entity.getCoverUrl();
        if (extend != null) {
            stmt.bindString(4, extend);
        }

        String lang = entity.getIconUrl();
        if (lang != null) {
            stmt.bindString(5, lang);
        }

        String countryCode = entity.getClassCode();
        if (countryCode != null) {
            stmt.bindString(6, countryCode);
        }

        Long orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindLong(7, orderNo);
        }

        String model = entity.getRemark();
        if (model != null) {
            stmt.bindString(8, model);
        }
    }

    @Override
    public Long getKey(TemplatePackageRecord entity) {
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
    public TemplatePackageRecord readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, e.g. offset + 1 is the group code and offset + 5
        // the class code. A NULL column gives null, so orderNo stays null rather than 0.
        TemplatePackageRecord entity = new TemplatePackageRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // className
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // extend
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lang
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // countryCode
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // orderNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // model
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TemplatePackageRecord entity, int offset) {
        // Follows the same order as bindValues: offset + 1 feeds setGroupCode, and offset + 7
        // feeds setRemark.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClassCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderNo(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(TemplatePackageRecord entity, long rowId) {
        // Stores the new row id on the record so later updates and deletes reach that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(TemplatePackageRecord entity) {
        // A record with no id counts as not yet inserted.
        return entity.getId() != null;
    }
}
