/*
 * Maps TemplatePackageItem objects to rows of the SQLite table TemplatePackage through greenDAO's
 * AbstractDao, keyed by a nullable Long in the _id column. createTable and dropTable manage the
 * schema. The two bindValues methods write an entity's fields into statement parameters, while the
 * readEntity methods and readKey turn cursor rows back into entities or keys. Every method relies
 * on one shared column order: position n in Properties, column n in the CREATE TABLE, SQL
 * parameter n+1 and cursor column offset+n. After an insert the base class passes the new row id
 * to updateKeyAfterInsert, which stores it in the entity so that hasKey and getKey then report it.
 */
package com.dordeno.mobile.templatex.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.template.model2.TemplatePackageItem;

import template.db.TemplateDaoSession;


/**
 * The Long type argument is the key type that getKey, readKey and updateKeyAfterInsert work with.
 */
public class QETemplatePackageDao extends AbstractDao<TemplatePackageItem, Long> {

    /**
     * The table name matches the one createTable builds; greenDAO looks up this static field by
     * name when it sets up the DaoConfig for this DAO.
     */
    public static final String TABLENAME = "TemplatePackage";

    /**
     * Column properties of the TemplatePackage table.
     */
    public static class Properties {
        /**
         * Only _id has the primary-key flag (the fourth argument). The first argument is the
         * column's ordinal, which must equal the cursor offset used in readEntity and, plus one,
         * the parameter index used in bindValues.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property GroupCode = new Property(1, String.class, "groupCode", false, "groupCode");
        public final static Property Appmaxcode = new Property(2, String.class, "appmaxcode", false, "appmaxcode");
        public final static Property Appmincode = new Property(3, String.class, "appmincode", false, "appmincode");
        public final static Property Banner = new Property(4, String.class, "banner", false, "banner");
        public final static Property Channel = new Property(5, String.class, "channel", false, "channel");
        public final static Property Extend = new Property(6, String.class, "extend", false, "extend");
        public final static Property Icon = new Property(7, String.class, "icon", false, "icon");
        public final static Property Intro = new Property(8, String.class, "intro", false, "intro");
        public final static Property Lang = new Property(9, String.class, "lang", false, "lang");
        public final static Property Model = new Property(10, String.class, "model", false, "model");
        /**
         * The int and long properties map to INTEGER NOT NULL columns and always carry a value,
         * while the String properties map to TEXT columns that may hold NULL.
         */
        public final static Property Newcount = new Property(11, int.class, "newcount", false, "newcount");
        public final static Property OrderNo = new Property(12, int.class, "orderNo", false, "orderNo");
        public final static Property Platform = new Property(13, int.class, "platform", false, "platform");
        public final static Property PublishTime = new Property(14, long.class, "publishTime", false, "publishTime");
        public final static Property PublishType = new Property(15, String.class, "publishType", false, "publishType");
        public final static Property Size = new Property(16, int.class, "size", false, "size");
        public final static Property State = new Property(17, int.class, "state", false, "state");
        public final static Property TagIds = new Property(18, String.class, "tagIds", false, "tagIds");
        public final static Property Title = new Property(19, String.class, "title", false, "title");
        public final static Property Expiretime = new Property(20, long.class, "expiretime", false, "expiretime");
        public final static Property Event = new Property(21, String.class, "event", false, "event");
        public final static Property ShowEditFlag = new Property(22, int.class, "showEditFlag", false, "showEditFlag");
        public final static Property FlagForGroup = new Property(23, int.class, "flagForGroup", false, "flagForGroup");
        public final static Property ClassCode = new Property(24, String.class, "classCode", false, "classCode");
    }


    /**
     * The config and session go straight to AbstractDao; this DAO keeps no state of its own.
     */
    public QETemplatePackageDao(DaoConfig config, TemplateDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "TemplatePackage", so running it against an existing schema does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out _id values that are never reused, even after rows
        // are deleted. The NOT NULL columns line up with the primitive-typed properties.
        db.execSQL("CREATE TABLE " + constraint + "\"TemplatePackage\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"groupCode\" TEXT," + // 1: groupCode
                "\"appmaxcode\" TEXT," + // 2: appmaxcode
                "\"appmincode\" TEXT," + // 3: appmincode
                "\"banner\" TEXT," + // 4: banner
                "\"channel\" TEXT," + // 5: channel
                "\"extend\" TEXT," + // 6: extend
                "\"icon\" TEXT," + // 7: icon
                "\"intro\" TEXT," + // 8: intro
                "\"lang\" TEXT," + // 9: lang
                "\"model\" TEXT," + // 10: model
                "\"newcount\" INTEGER NOT NULL ," + // 11: newcount
                "\"orderNo\" INTEGER NOT NULL ," + // 12: orderNo
                "\"platform\" INTEGER NOT NULL ," + // 13: platform
                "\"publishTime\" INTEGER NOT NULL ," + // 14: publishTime
                "\"publishType\" TEXT," + // 15: publishType
                "\"size\" INTEGER NOT NULL ," + // 16: size
                "\"state\" INTEGER NOT NULL ," + // 17: state
                "\"tagIds\" TEXT," + // 18: tagIds
                "\"title\" TEXT," + // 19: title
                "\"expiretime\" INTEGER NOT NULL ," + // 20: expiretime
                "\"event\" TEXT," + // 21: event
                "\"showEditFlag\" INTEGER NOT NULL ," + // 22: showEditFlag
                "\"flagForGroup\" INTEGER NOT NULL ," + // 23: flagForGroup
                "\"classCode\" TEXT);"); // 24: classCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TemplatePackage\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's parameters in column order, using parameter n+1 for the column at
     * position n. clearBindings comes first because greenDAO reuses compiled statements. Null
     * strings are simply left unbound, so without the clear they would keep the previous entity's
     * value instead of becoming NULL.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TemplatePackageItem entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT value. A
        // non-null id writes the row with exactly that key.
        Long _id = entity.getId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(2, groupCode);
        }

        // The local variable names follow the column, but the getter on the right decides the
        // value. Here getTitle fills parameter 3, the appmaxcode column, and readEntity reads the
        // same position back through setTitle.
        String appmaxcode = entity.getTitle();
        if (appmaxcode != null) {
            stmt.bindString(3, appmaxcode);
        }

        String appmincode = entity.getCoverUrl();
        if (appmincode != null) {
            stmt.bindString(4, appmincode);
        }

        String banner = entity.getIconUrl();
        if (banner != null) {
            stmt.bindString(5, banner);
        }

        String channel = entity.getRemark();
        if (channel != null) {
            stmt.bindString(6, channel);
        }

        String extend = entity.getName();
        if (extend != null) {
            stmt.bindString(7, extend);
        }

        String icon = entity.getDesc();
        if (icon != null) {
            stmt.bindString(8, icon);
        }

        String intro = entity.getAuthor();
        if (intro != null) {
            stmt.bindString(9, intro);
        }

        String lang = entity.getTag();
        if (lang != null) {
            stmt.bindString(10, lang);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(11, model);
        }
        // Primitive getters are bound unconditionally, which keeps the NOT NULL columns filled.
        // For example, getStatus goes to parameter 12, the column at position 11, newcount.
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getFlag());
        stmt.bindLong(14, entity.getSort());
        // getCreateTime fills parameter 15, the publishTime column at position 14, as a 64-bit
        // value that readEntity restores with getLong and setCreateTime.
        stmt.bindLong(15, entity.getCreateTime());

        String publishType = entity.getExtra();
        if (publishType != null) {
            stmt.bindString(16, publishType);
        }
        stmt.bindLong(17, entity.getType());
        stmt.bindLong(18, entity.getLevel());

        String tagIds = entity.getClassCode();
        if (tagIds != null) {
            stmt.bindString(19, tagIds);
        }

        String title = entity.getVersion();
        if (title != null) {
            stmt.bindString(20, title);
        }
        // getOrderNo is bound into parameter 21, the expiretime column at position 20; readEntity
        // restores it with getLong and setOrderNo.
        stmt.bindLong(21, entity.getOrderNo());

        String event = entity.getLocale();
        if (event != null) {
            stmt.bindString(22, event);
        }
        stmt.bindLong(23, entity.getPriority());
        stmt.bindLong(24, entity.getVip());

        // Parameter 25 is the last one, the classCode column at position 24, giving one parameter
        // for each of the 25 properties.
        String classCode = entity.getCategory();
        if (classCode != null) {
            stmt.bindString(25, classCode);
        }
    }

    /**
     * Uses the other bindValues' parameter layout, for the DatabaseStatement wrapper. A change to the
     * binding order in one method has to be repeated in the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TemplatePackageItem entity) {
        // The clearing step serves the same purpose as in the SQLiteStatement version, since this
        // statement is reused as well.
        stmt.clearBindings();

        Long _id = entity.getId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(2, groupCode);
        }

        String appmaxcode = entity.getTitle();
        if (appmaxcode != null) {
            stmt.bindString(3, appmaxcode);
        }

        String appmincode = entity.getCoverUrl();
        if (appmincode != null) {
            stmt.bindString(4, appmincode);
        }

        String banner = entity.getIconUrl();
        if (banner != null) {
            stmt.bindString(5, banner);
        }

        String channel = entity.getRemark();
        if (channel != null) {
            stmt.bindString(6, channel);
        }

        String extend = entity.getName();
        if (extend != null) {
            stmt.bindString(7, extend);
        }

        String icon = entity.getDesc();
        if (icon != null) {
            stmt.bindString(8, icon);
        }

        String intro = entity.getAuthor();
        if (intro != null) {
            stmt.bindString(9, intro);
        }

        String lang = entity.getTag();
        if (lang != null) {
            stmt.bindString(10, lang);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(11, model);
        }
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getFlag());
        stmt.bindLong(14, entity.getSort());
        stmt.bindLong(15, entity.getCreateTime());

        String publishType = entity.getExtra();
        if (publishType != null) {
            stmt.bindString(16, publishType);
        }
        stmt.bindLong(17, entity.getType());
        stmt.bindLong(18, entity.getLevel());

        String tagIds = entity.getClassCode();
        if (tagIds != null) {
            stmt.bindString(19, tagIds);
        }

        String title = entity.getVersion();
        if (title != null) {
            stmt.bindString(20, title);
        }
        stmt.bindLong(21, entity.getOrderNo());

        String event = entity.getLocale();
        if (event != null) {
            stmt.bindString(22, event);
        }
        stmt.bindLong(23, entity.getPriority());
        stmt.bindLong(24, entity.getVip());

        String classCode = entity.getCategory();
        if (classCode != null) {
            stmt.bindString(25, classCode);
        }
    }

    /**
     * Returns the entity's id, or null for a null entity. The id is also null for an entity that
     * has not been inserted yet.
     */
    @Override
    public Long getKey(TemplatePackageItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Builds a new entity from the row, passing the 25 columns to the constructor in property
     * order. offset lets this entity's columns start after other columns in the same row; with
     * offset 3, _id is read from cursor column 3 and classCode from column 27. Nullable columns
     * become null through the isNull check, while NOT NULL columns are read directly.
     */
    @Override
    public TemplatePackageItem readEntity(Cursor cursor, int offset) {
        TemplatePackageItem entity = new TemplatePackageItem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appmaxcode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appmincode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // banner
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // channel
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // extend
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // icon
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // intro
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lang
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // model
                cursor.getInt(offset + 11), // newcount
                cursor.getInt(offset + 12), // orderNo
                cursor.getInt(offset + 13), // platform
                cursor.getLong(offset + 14), // publishTime
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // publishType
                cursor.getInt(offset + 16), // size
                cursor.getInt(offset + 17), // state
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tagIds
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // title
                cursor.getLong(offset + 20), // expiretime
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // event
                cursor.getInt(offset + 22), // showEditFlag
                cursor.getInt(offset + 23), // flagForGroup
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // classCode
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, using the other readEntity's offset rule.
     */
    @Override
    public void readEntity(Cursor cursor, TemplatePackageItem entity, int offset) {
        // The id is overwritten too, so the entity ends up carrying the key of the row that was
        // read, not its previous one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuthor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The NOT NULL integer columns are read without an isNull check, because bindValues always
        // bind them.
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setFlag(cursor.getInt(offset + 12));
        entity.setSort(cursor.getInt(offset + 13));
        entity.setCreateTime(cursor.getLong(offset + 14));
        entity.setExtra(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setType(cursor.getInt(offset + 16));
        entity.setLevel(cursor.getInt(offset + 17));
        entity.setClassCode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVersion(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The expiretime column at offset+20 is read as a long into setOrderNo, mirroring
        // bindValues, which writes that column from getOrderNo.
        entity.setOrderNo(cursor.getLong(offset + 20));
        entity.setLocale(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPriority(cursor.getInt(offset + 22));
        entity.setVip(cursor.getInt(offset + 23));
        entity.setCategory(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

    /**
     * Reads only the _id column at the given offset, so greenDAO can get a row's key without
     * building the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Runs after an insert with SQLite's rowid. Because _id is an INTEGER PRIMARY KEY, the rowid
     * is the _id value, so storing it gives the entity the key of its new row; for example, rowId
     * 17 makes getId return 17.
     */
    @Override
    protected final Long updateKeyAfterInsert(TemplatePackageItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Tells AbstractDao that entities of this type may be updated after they are loaded.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * A null id means the entity has no row yet; greenDAO's save uses this to choose between
     * insert and update. Unlike getKey, this method does not check for a null entity.
     */
    @Override
    public boolean hasKey(TemplatePackageItem entity) {
        return entity.getId() != null;
    }
}
