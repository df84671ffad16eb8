/*
 * Maps QETemplateInfo objects to and from rows of one SQLite table. The greenDAO base class runs
 * every insert, update, load and query, and it calls back into the hooks defined here. createTable
 * and dropTable create and remove the table. The two bindValues methods copy an entity's 78 fields
 * into the parameters of a prepared statement for writing, and the two readEntity methods copy a
 * cursor row back into a new or an existing entity. After an insert, updateKeyAfterInsert stores
 * the generated row id in the entity, and getKey and hasKey then report it. The Properties
 * constants use the same 78 positions for building queries, so every one of these pieces must list
 * the fields in a single shared order.
 */
package com.dordeno.mobile.templatex.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import template.db.TemplateDaoSession;


/**
 * DAO for table "TemplatePackageDetail".
 */
public class QETemplateInfoDao extends AbstractDao<QETemplateInfo, Long> {

    /**
     * Each row of this table holds one QETemplateInfo. The table name is written out again in
     * createTable and dropTable, so a rename needs all three changed. Every field sits at one
     * fixed position that four places must agree on: the column list in createTable, the bind
     * index in bindValues, the cursor offset in readEntity, and the leading number in Properties. Bind
     * indexes start at one while cursor positions start at zero, so column n is bound at n + 1.
     * For example, tagId is column 73, bound at 74 and read from offset + 73.
     */
    public static final String TABLENAME = "TemplatePackageDetail";

    /**
     * Both arguments go straight to the base class, which keeps them. Every row operation that the
     * base class runs later reaches this class only through the overridden hooks below, so the
     * constructor itself does no setup of its own.
     */
    public QETemplateInfoDao(DaoConfig config, TemplateDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds the table definition by joining strings and runs it as a single statement. When
     * ifNotExists is true and the table already exists, the table is left exactly as it is, even
     * if its columns differ from the list below, so a changed layout never reaches a database that
     * already has the table. When ifNotExists is false and the table exists, SQLite rejects the
     * statement and execSQL fails.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Yields either the IF NOT EXISTS clause with its trailing space or nothing at all, so the
        // two cases produce CREATE TABLE IF NOT EXISTS "TemplatePackageDetail" and CREATE TABLE
        // "TemplatePackageDetail".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns here are listed in the exact order the other methods index them. A new
        // column must go into the same slot in bindValues, readEntity and Properties, or every later field
        // shifts by one. Columns marked NOT NULL are exactly those backed by int or long fields,
        // which bindValues always binds. The TEXT columns may hold NULL. A NULL _id on insert makes
        // SQLite pick the id itself.
        db.execSQL("CREATE TABLE " + constraint + "\"TemplatePackageDetail\" (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
            "\"templateCode\" TEXT," + // 1: templateCode
            "\"groupCode\" TEXT," + // 2: groupCode
            "\"orderNo\" INTEGER NOT NULL ," + // 3: orderNo
            "\"orderNoFromInfo\" INTEGER NOT NULL ," + // 4: orderNoFromInfo
            "\"icon\" TEXT," + // 5: icon
            "\"appmincode\" TEXT," + // 6: appmincode
            "\"appmaxcode\" TEXT," + // 7: appmaxcode
            "\"channel\" TEXT," + // 8: channel
            "\"platform\" INTEGER NOT NULL ," + // 9: platform
            "\"publishType\" TEXT," + // 10: publishType
            "\"publishTime\" INTEGER NOT NULL ," + // 11: publishTime
            "\"expireTime\" INTEGER NOT NULL ," + // 12: expireTime
            "\"newcount\" INTEGER NOT NULL ," + // 13: newcount
            "\"banner\" TEXT," + // 14: banner
            "\"size\" INTEGER NOT NULL ," + // 15: size
            "\"state\" INTEGER NOT NULL ," + // 16: state
            "\"countryCode\" TEXT," + // 17: countryCode
            "\"lang\" TEXT," + // 18: lang
            "\"title\" TEXT," + // 19: title
            "\"intro\" TEXT," + // 20: intro
            "\"model\" TEXT," + // 21: model
            "\"productId\" INTEGER NOT NULL ," + // 22: productId
            "\"event\" TEXT," + // 23: event
            "\"templateType\" INTEGER NOT NULL ," + // 24: templateType
            "\"templateCountryId\" INTEGER NOT NULL ," + // 25: templateCountryId
            "\"version\" INTEGER NOT NULL ," + // 26: version
            "\"type\" INTEGER NOT NULL ," + // 27: type
            "\"isShow\" INTEGER NOT NULL ," + // 28: isShow
            "\"tcid\" TEXT," + // 29: tcid
            "\"subTcid\" TEXT," + // 30: subTcid
            "\"sceneCode\" INTEGER NOT NULL ," + // 31: sceneCode
            "\"orderNoFromTemplate\" INTEGER NOT NULL ," + // 32: orderNoFromTemplate
            "\"iconFromTemplate\" TEXT," + // 33: iconFromTemplate
            "\"showImg\" TEXT," + // 34: showImg
            "\"previewurl\" TEXT," + // 35: previewurl
            "\"previewtype\" INTEGER NOT NULL ," + // 36: previewtype
            "\"filesize\" INTEGER NOT NULL ," + // 37: filesize
            "\"filename\" TEXT," + // 38: filename
            "\"fileformat\" TEXT," + // 39: fileformat
            "\"duration\" TEXT," + // 40: duration
            "\"author\" TEXT," + // 41: author
            "\"extraInfo\" TEXT," + // 42: extraInfo
            "\"likecount\" INTEGER NOT NULL ," + // 43: likecount
            "\"points\" INTEGER NOT NULL ," + // 44: points
            "\"virUrl\" TEXT," + // 45: virUrl
            "\"virFlag\" INTEGER NOT NULL ," + // 46: virFlag
            "\"downUrl\" TEXT," + // 47: downUrl
            "\"width\" INTEGER NOT NULL ," + // 48: width
            "\"height\" INTEGER NOT NULL ," + // 49: height
            "\"audioFlag\" INTEGER NOT NULL ," + // 50: audioFlag
            "\"templateExtend\" TEXT," + // 51: templateExtend
            "\"templateImgLength\" INTEGER NOT NULL ," + // 52: templateImgLength
            "\"templateTextLength\" INTEGER NOT NULL ," + // 53: templateTextLength
            "\"auid\" INTEGER NOT NULL ," + // 54: auid
            "\"newFlag\" INTEGER NOT NULL ," + // 55: newFlag
            "\"recommendFlag\" INTEGER NOT NULL ," + // 56: recommendFlag
            "\"hotFlag\" INTEGER NOT NULL ," + // 57: hotFlag
            "\"stateFromTemplate\" INTEGER NOT NULL ," + // 58: stateFromTemplate
            "\"appmincodeFromTemplate\" TEXT," + // 59: appmincodeFromTemplate
            "\"appmaxcodeFromTemplate\" TEXT," + // 60: appmaxcodeFromTemplate
            "\"downcount\" INTEGER NOT NULL ," + // 61: downcount
            "\"publishTimeFromTemplate\" INTEGER NOT NULL ," + // 62: publishTimeFromTemplate
            "\"expireTimeFromTemplate\" INTEGER NOT NULL ," + // 63: expireTimeFromTemplate
            "\"titleFromTemplate\" TEXT," + // 64: titleFromTemplate
            "\"introFromTemplate\" TEXT," + // 65: introFromTemplate
            "\"eventFromTemplateInfo\" TEXT," + // 66: eventFromTemplateInfo
            "\"modelFromTemplate\" TEXT," + // 67: modelFromTemplate
            "\"extendFromTemplateInfoCountry\" TEXT," + // 68: extendFromTemplateInfoCountry
            "\"templateRule\" TEXT," + // 69: templateRule
            "\"wordInfo\" TEXT," + // 70: wordInfo
            "\"imageInfo\" TEXT," + // 71: imageInfo
            "\"price\" INTEGER NOT NULL ," + // 72: price
            "\"number\" TEXT," + // 73: tagId
            "\"singleTemplateOrderNo\" TEXT," + // 74: singleTemplateOrderNo
            "\"extend\" TEXT," + // 75: extend
            "\"showEditFlag\" INTEGER NOT NULL ," + // 76: showEditFlag
            "\"flagForGroup\" INTEGER NOT NULL );"); // 77: flagForGroup
    }

    /**
     * Removes the table along with every row in it. When ifExists is true, a missing table is not
     * an error. When it is false, SQLite fails the statement if there is no such table. The quoted
     * name must match the one in createTable, or the drop removes, or fails to find, a different
     * table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TemplatePackageDetail\"";
        db.execSQL(sql);
    }

    /**
     * Returning true tells the base class that entities of this type may be changed in place.
     * updateKeyAfterInsert relies on this when it writes the generated id back into the entity
     * that was just inserted.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Fills the parameters of the statement the base class has prepared, at indexes 1 to 78, and
     * the base class then executes it. Each int or long field is always bound. The Long key and
     * each String are bound only when they are non-null. A bind at the wrong index is not rejected
     * here; it stores the value in another column, so an ordering mistake shows up only as wrong
     * data after a reload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QETemplateInfo entity) {
        // Compiled statements are reused across entities, and values bound in an earlier run
        // persist until they are cleared. Null fields below are skipped rather than bound to NULL,
        // so clearing first is what makes them NULL instead of carrying over the previous entity's
        // value.
        stmt.clearBindings();

        // A new entity with no id leaves parameter 1 empty after clearBindings, and SQLite picks
        // the id. An entity that already carries an id writes that exact value. Whether a
        // duplicate id then fails or replaces the old row depends on which statement the base
        // class passed in.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String templateCode = entity.getTemplateCode();
        if (templateCode != null) {
            // This null check repeats for every String field. A null value is left unbound, so the
            // TEXT column gets NULL, and readEntity turns that NULL back into null.
            stmt.bindString(2, templateCode);
        }

        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(3, groupCode);
        }
        // Both orderNo values are int getters widened to long by bindLong. Any int fits, and
        // readEntity's getInt at offsets 3 and 4 gives back the same number.
        stmt.bindLong(4, entity.getOrderNo());
        stmt.bindLong(5, entity.getOrderNoFromInfo());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }

        String appmincode = entity.getAppmincode();
        if (appmincode != null) {
            stmt.bindString(7, appmincode);
        }

        String appmaxcode = entity.getAppmaxcode();
        if (appmaxcode != null) {
            stmt.bindString(8, appmaxcode);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(9, channel);
        }
        // platform is an int widened to long like the order numbers. Its NOT NULL column always
        // receives a value, so readEntity can read it without a NULL test.
        stmt.bindLong(10, entity.getPlatform());

        String publishType = entity.getPublishType();
        if (publishType != null) {
            stmt.bindString(11, publishType);
        }
        // publishTime and expireTime are long fields, as are the two FromTemplate times bound at
        // 63 and 64. readEntity reads all four back with getLong so no high bits are dropped.
        stmt.bindLong(12, entity.getPublishTime());
        stmt.bindLong(13, entity.getExpireTime());
        // newcount is an int, unlike the two long times bound just before it, and readEntity reads
        // it back with getInt at offset 13.
        stmt.bindLong(14, entity.getNewcount());

        String banner = entity.getBanner();
        if (banner != null) {
            stmt.bindString(15, banner);
        }
        // size and state are ints that fill parameters 16 and 17. The string countryCode that
        // follows may leave parameter 18 unbound.
        stmt.bindLong(16, entity.getSize());
        stmt.bindLong(17, entity.getState());

        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(18, countryCode);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(19, lang);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(20, title);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(21, intro);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(22, model);
        }
        // productId is the only integer between the run of strings before it and event after it.
        // Keeping it at 23 keeps event at 24 and the five ints after it in place.
        stmt.bindLong(23, entity.getProductId());

        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(24, event);
        }
        // Five int fields sit in a row at parameters 25 to 29. For example, isShow is bound at 29,
        // stored in column 28, and read back by readEntity at offset + 28.
        stmt.bindLong(25, entity.getTemplateType());
        stmt.bindLong(26, entity.getTemplateCountryId());
        stmt.bindLong(27, entity.getVersion());
        stmt.bindLong(28, entity.getType());
        stmt.bindLong(29, entity.getIsShow());

        String tcid = entity.getTcid();
        if (tcid != null) {
            stmt.bindString(30, tcid);
        }

        String subTcid = entity.getSubTcid();
        if (subTcid != null) {
            stmt.bindString(31, subTcid);
        }
        // sceneCode and orderNoFromTemplate are ints at 32 and 33, and the three strings that
        // follow take 34 to 36.
        stmt.bindLong(32, entity.getSceneCode());
        stmt.bindLong(33, entity.getOrderNoFromTemplate());

        String iconFromTemplate = entity.getIconFromTemplate();
        if (iconFromTemplate != null) {
            stmt.bindString(34, iconFromTemplate);
        }

        String showImg = entity.getShowImg();
        if (showImg != null) {
            stmt.bindString(35, showImg);
        }

        String previewurl = entity.getPreviewurl();
        if (previewurl != null) {
            stmt.bindString(36, previewurl);
        }
        // previewtype and filesize are both int fields. A file size therefore travels as an int
        // and is read back with getInt, so it never holds more than an int can.
        stmt.bindLong(37, entity.getPreviewtype());
        stmt.bindLong(38, entity.getFilesize());

        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(39, filename);
        }

        String fileformat = entity.getFileformat();
        if (fileformat != null) {
            stmt.bindString(40, fileformat);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(41, duration);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(42, author);
        }

        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(43, extraInfo);
        }
        stmt.bindLong(44, entity.getLikecount());
        stmt.bindLong(45, entity.getPoints());

        String virUrl = entity.getVirUrl();
        if (virUrl != null) {
            stmt.bindString(46, virUrl);
        }
        stmt.bindLong(47, entity.getVirFlag());

        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(48, downUrl);
        }
        // width, height and audioFlag are three consecutive ints at 49 to 51, read back at offsets
        // 48 to 50.
        stmt.bindLong(49, entity.getWidth());
        stmt.bindLong(50, entity.getHeight());
        stmt.bindLong(51, entity.getAudioFlag());

        String templateExtend = entity.getTemplateExtend();
        if (templateExtend != null) {
            stmt.bindString(52, templateExtend);
        }
        // The longest run of integers in the table: seven int fields at parameters 53 to 59,
        // matching columns 52 to 58.
        stmt.bindLong(53, entity.getTemplateImgLength());
        stmt.bindLong(54, entity.getTemplateTextLength());
        stmt.bindLong(55, entity.getAuid());
        stmt.bindLong(56, entity.getNewFlag());
        stmt.bindLong(57, entity.getRecommendFlag());
        stmt.bindLong(58, entity.getHotFlag());
        stmt.bindLong(59, entity.getStateFromTemplate());

        String appmincodeFromTemplate = entity.getAppmincodeFromTemplate();
        if (appmincodeFromTemplate != null) {
            stmt.bindString(60, appmincodeFromTemplate);
        }

        String appmaxcodeFromTemplate = entity.getAppmaxcodeFromTemplate();
        if (appmaxcodeFromTemplate != null) {
            stmt.bindString(61, appmaxcodeFromTemplate);
        }
        // downcount at 62 is an int read with getInt, while its two neighbours at 63 and 64 are
        // longs. Changing one field's type means changing both its bind and its read.
        stmt.bindLong(62, entity.getDowncount());
        stmt.bindLong(63, entity.getPublishTimeFromTemplate());
        stmt.bindLong(64, entity.getExpireTimeFromTemplate());

        String titleFromTemplate = entity.getTitleFromTemplate();
        if (titleFromTemplate != null) {
            stmt.bindString(65, titleFromTemplate);
        }

        String introFromTemplate = entity.getIntroFromTemplate();
        if (introFromTemplate != null) {
            stmt.bindString(66, introFromTemplate);
        }

        String eventFromTemplateInfo = entity.getEventFromTemplateInfo();
        if (eventFromTemplateInfo != null) {
            stmt.bindString(67, eventFromTemplateInfo);
        }

        String modelFromTemplate = entity.getModelFromTemplate();
        if (modelFromTemplate != null) {
            stmt.bindString(68, modelFromTemplate);
        }

        String extendFromTemplateInfoCountry = entity.getExtendFromTemplateInfoCountry();
        if (extendFromTemplateInfoCountry != null) {
            stmt.bindString(69, extendFromTemplateInfoCountry);
        }

        String templateRule = entity.getTemplateRule();
        if (templateRule != null) {
            stmt.bindString(70, templateRule);
        }

        String wordInfo = entity.getWordInfo();
        if (wordInfo != null) {
            stmt.bindString(71, wordInfo);
        }

        String imageInfo = entity.getImageInfo();
        if (imageInfo != null) {
            stmt.bindString(72, imageInfo);
        }
        // price is an int at 73. It is the last integer before the three strings, which take
        // parameters 74 to 76.
        stmt.bindLong(73, entity.getPrice());

        // The getter is named tagId, but the column it fills is called number in createTable and
        // in Properties.TagId. SQL written by hand, or a query on this field, must use number.
        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(74, tagId);
        }

        String singleTemplateOrderNo = entity.getSingleTemplateOrderNo();
        if (singleTemplateOrderNo != null) {
            stmt.bindString(75, singleTemplateOrderNo);
        }

        // extend is the last nullable field. Its column name differs from templateExtend, which is
        // bound at 52, so the two are separate columns.
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(76, extend);
        }
        // These two ints fill parameters 77 and 78, the last ones. The statement the base class
        // prepares therefore has exactly 78 placeholders, one per column from _id to flagForGroup.
        stmt.bindLong(77, entity.getShowEditFlag());
        stmt.bindLong(78, entity.getFlagForGroup());
    }

    /**
     * Binds the same values at the same indexes as the other bindValues, but for this statement type. The two
     * methods must stay in step line for line. Otherwise rows written through one path differ from
     * rows written through the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QETemplateInfo entity) {
        // This statement object is reused across entities in the same way. Skipped null fields
        // would keep an earlier entity's values if the bindings were not cleared first.
        stmt.clearBindings();

        // The same rule as in the other bindValues applies: a null id stays unbound so SQLite can
        // assign one, and a set id is written as given.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String templateCode = entity.getTemplateCode();
        if (templateCode != null) {
            stmt.bindString(2, templateCode);
        }

        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(3, groupCode);
        }
        // The int values follow the same widening as before. Any difference in index between this
        // method and the other one would make rows written by one method read back wrongly through
        // readEntity.
        stmt.bindLong(4, entity.getOrderNo());
        stmt.bindLong(5, entity.getOrderNoFromInfo());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }

        String appmincode = entity.getAppmincode();
        if (appmincode != null) {
            stmt.bindString(7, appmincode);
        }

        String appmaxcode = entity.getAppmaxcode();
        if (appmaxcode != null) {
            stmt.bindString(8, appmaxcode);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(9, channel);
        }
        stmt.bindLong(10, entity.getPlatform());

        String publishType = entity.getPublishType();
        if (publishType != null) {
            stmt.bindString(11, publishType);
        }
        // Worked case: with publishType null and publishTime 1000, parameter 11 stays NULL and
        // parameter 12 gets 1000. readEntity then returns null at offset 10 and 1000 at offset 11.
        stmt.bindLong(12, entity.getPublishTime());
        stmt.bindLong(13, entity.getExpireTime());
        stmt.bindLong(14, entity.getNewcount());

        String banner = entity.getBanner();
        if (banner != null) {
            stmt.bindString(15, banner);
        }
        stmt.bindLong(16, entity.getSize());
        stmt.bindLong(17, entity.getState());

        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(18, countryCode);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(19, lang);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(20, title);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(21, intro);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(22, model);
        }
        stmt.bindLong(23, entity.getProductId());

        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(24, event);
        }
        // The five ints here must keep the same order as in the other bindValues. templateType at
        // 25 and isShow at 29 frame the run.
        stmt.bindLong(25, entity.getTemplateType());
        stmt.bindLong(26, entity.getTemplateCountryId());
        stmt.bindLong(27, entity.getVersion());
        stmt.bindLong(28, entity.getType());
        stmt.bindLong(29, entity.getIsShow());

        String tcid = entity.getTcid();
        if (tcid != null) {
            stmt.bindString(30, tcid);
        }

        String subTcid = entity.getSubTcid();
        if (subTcid != null) {
            stmt.bindString(31, subTcid);
        }
        stmt.bindLong(32, entity.getSceneCode());
        stmt.bindLong(33, entity.getOrderNoFromTemplate());

        String iconFromTemplate = entity.getIconFromTemplate();
        if (iconFromTemplate != null) {
            stmt.bindString(34, iconFromTemplate);
        }

        String showImg = entity.getShowImg();
        if (showImg != null) {
            stmt.bindString(35, showImg);
        }

        String previewurl = entity.getPreviewurl();
        if (previewurl != null) {
            stmt.bindString(36, previewurl);
        }
        stmt.bindLong(37, entity.getPreviewtype());
        stmt.bindLong(38, entity.getFilesize());

        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(39, filename);
        }

        String fileformat = entity.getFileformat();
        if (fileformat != null) {
            stmt.bindString(40, fileformat);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(41, duration);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(42, author);
        }

        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(43, extraInfo);
        }
        stmt.bindLong(44, entity.getLikecount());
        stmt.bindLong(45, entity.getPoints());

        String virUrl = entity.getVirUrl();
        if (virUrl != null) {
            stmt.bindString(46, virUrl);
        }
        stmt.bindLong(47, entity.getVirFlag());

        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(48, downUrl);
        }
        stmt.bindLong(49, entity.getWidth());
        stmt.bindLong(50, entity.getHeight());
        stmt.bindLong(51, entity.getAudioFlag());

        String templateExtend = entity.getTemplateExtend();
        if (templateExtend != null) {
            stmt.bindString(52, templateExtend);
        }
        // The seven-int run at 53 to 59 appears here again. Dropping one bind would leave that
        // parameter NULL, which the NOT NULL column rejects when the statement runs.
        stmt.bindLong(53, entity.getTemplateImgLength());
        stmt.bindLong(54, entity.getTemplateTextLength());
        stmt.bindLong(55, entity.getAuid());
        stmt.bindLong(56, entity.getNewFlag());
        stmt.bindLong(57, entity.getRecommendFlag());
        stmt.bindLong(58, entity.getHotFlag());
        stmt.bindLong(59, entity.getStateFromTemplate());

        String appmincodeFromTemplate = entity.getAppmincodeFromTemplate();
        if (appmincodeFromTemplate != null) {
            stmt.bindString(60, appmincodeFromTemplate);
        }

        String appmaxcodeFromTemplate = entity.getAppmaxcodeFromTemplate();
        if (appmaxcodeFromTemplate != null) {
            stmt.bindString(61, appmaxcodeFromTemplate);
        }
        stmt.bindLong(62, entity.getDowncount());
        stmt.bindLong(63, entity.getPublishTimeFromTemplate());
        stmt.bindLong(64, entity.getExpireTimeFromTemplate());

        String titleFromTemplate = entity.getTitleFromTemplate();
        if (titleFromTemplate != null) {
            stmt.bindString(65, titleFromTemplate);
        }

        String introFromTemplate = entity.getIntroFromTemplate();
        if (introFromTemplate != null) {
            stmt.bindString(66, introFromTemplate);
        }

        String eventFromTemplateInfo = entity.getEventFromTemplateInfo();
        if (eventFromTemplateInfo != null) {
            stmt.bindString(67, eventFromTemplateInfo);
        }

        String modelFromTemplate = entity.getModelFromTemplate();
        if (modelFromTemplate != null) {
            stmt.bindString(68, modelFromTemplate);
        }

        String extendFromTemplateInfoCountry = entity.getExtendFromTemplateInfoCountry();
        if (extendFromTemplateInfoCountry != null) {
            stmt.bindString(69, extendFromTemplateInfoCountry);
        }

        String templateRule = entity.getTemplateRule();
        if (templateRule != null) {
            stmt.bindString(70, templateRule);
        }

        String wordInfo = entity.getWordInfo();
        if (wordInfo != null) {
            stmt.bindString(71, wordInfo);
        }

        String imageInfo = entity.getImageInfo();
        if (imageInfo != null) {
            stmt.bindString(72, imageInfo);
        }
        stmt.bindLong(73, entity.getPrice());

        // Worked case: a tagId of "a7" is bound at 74, stored in the column named number at
        // position 73, and read back by readEntity at offset + 73.
        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(74, tagId);
        }

        String singleTemplateOrderNo = entity.getSingleTemplateOrderNo();
        if (singleTemplateOrderNo != null) {
            stmt.bindString(75, singleTemplateOrderNo);
        }

        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(76, extend);
        }
        // The final two binds close the parameter list at 78. A new column appended to the table
        // would need a bind at 79 in both bindValues methods.
        stmt.bindLong(77, entity.getShowEditFlag());
        stmt.bindLong(78, entity.getFlagForGroup());
    }

    /**
     * Reads only the primary key of a row, without building an entity. The base class can use this
     * when it needs just the id of a row in the cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With _id as the cursor's
        // first column, offset is 0. If three other columns come first, offset is 3, and _id is
        // read from position 3. A NULL id comes back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public QETemplateInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity through its 78-argument constructor. The argument order must match
        // that constructor's parameter order as well as the cursor positions. The int and long
        // columns are read without an isNull test, which relies on their NOT NULL constraint. _id
        // and the text columns keep a NULL as Java null. With offset 0, flagForGroup, the last
        // argument, comes from position 77.
        QETemplateInfo entity = new QETemplateInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // templateCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupCode
            cursor.getInt(offset + 3), // orderNo
            cursor.getInt(offset + 4), // orderNoFromInfo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appmincode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appmaxcode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // channel
            cursor.getInt(offset + 9), // platform
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // publishType
            cursor.getLong(offset + 11), // publishTime
            cursor.getLong(offset + 12), // expireTime
            cursor.getInt(offset + 13), // newcount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // banner
            cursor.getInt(offset + 15), // size
            cursor.getInt(offset + 16), // state
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // countryCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // lang
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // title
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // intro
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // model
            cursor.getInt(offset + 22), // productId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // event
            cursor.getInt(offset + 24), // templateType
            cursor.getInt(offset + 25), // templateCountryId
            cursor.getInt(offset + 26), // version
            cursor.getInt(offset + 27), // type
            cursor.getInt(offset + 28), // isShow
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // tcid
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // subTcid
            cursor.getInt(offset + 31), // sceneCode
            cursor.getInt(offset + 32), // orderNoFromTemplate
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // iconFromTemplate
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // showImg
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // previewurl
            cursor.getInt(offset + 36), // previewtype
            cursor.getInt(offset + 37), // filesize
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // filename
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // fileformat
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // duration
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // author
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // extraInfo
            cursor.getInt(offset + 43), // likecount
            cursor.getInt(offset + 44), // points
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // virUrl
            cursor.getInt(offset + 46), // virFlag
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // downUrl
            cursor.getInt(offset + 48), // width
            cursor.getInt(offset + 49), // height
            cursor.getInt(offset + 50), // audioFlag
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // templateExtend
            cursor.getInt(offset + 52), // templateImgLength
            cursor.getInt(offset + 53), // templateTextLength
            cursor.getInt(offset + 54), // auid
            cursor.getInt(offset + 55), // newFlag
            cursor.getInt(offset + 56), // recommendFlag
            cursor.getInt(offset + 57), // hotFlag
            cursor.getInt(offset + 58), // stateFromTemplate
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // appmincodeFromTemplate
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // appmaxcodeFromTemplate
            cursor.getInt(offset + 61), // downcount
            cursor.getLong(offset + 62), // publishTimeFromTemplate
            cursor.getLong(offset + 63), // expireTimeFromTemplate
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // titleFromTemplate
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // introFromTemplate
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // eventFromTemplateInfo
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // modelFromTemplate
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // extendFromTemplateInfoCountry
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // templateRule
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // wordInfo
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // imageInfo
            cursor.getInt(offset + 72), // price
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // tagId
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // singleTemplateOrderNo
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // extend
            cursor.getInt(offset + 76), // showEditFlag
            cursor.getInt(offset + 77) // flagForGroup
        );
        // Each call returns a new object. Any reuse or caching of loaded entities is left to the
        // caller in the base class.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QETemplateInfo entity, int offset) {
        // Does the other readEntity's reads at the same offsets, but writes them into an existing entity
        // instead of building a new one. The field-to-offset pairs here and there must match. Every
        // field is overwritten, including _id. A NULL text column sets its field to null rather
        // than leaving the old value in place.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplateCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNo(cursor.getInt(offset + 3));
        entity.setOrderNoFromInfo(cursor.getInt(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppmincode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppmaxcode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChannel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlatform(cursor.getInt(offset + 9));
        entity.setPublishType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The two time fields are read with getLong to match their long fields. The neighbouring
        // int columns use getInt.
        entity.setPublishTime(cursor.getLong(offset + 11));
        entity.setExpireTime(cursor.getLong(offset + 12));
        entity.setNewcount(cursor.getInt(offset + 13));
        entity.setBanner(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSize(cursor.getInt(offset + 15));
        entity.setState(cursor.getInt(offset + 16));
        entity.setCountryCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLang(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTitle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIntro(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setModel(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setProductId(cursor.getInt(offset + 22));
        entity.setEvent(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTemplateType(cursor.getInt(offset + 24));
        entity.setTemplateCountryId(cursor.getInt(offset + 25));
        entity.setVersion(cursor.getInt(offset + 26));
        entity.setType(cursor.getInt(offset + 27));
        entity.setIsShow(cursor.getInt(offset + 28));
        entity.setTcid(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSubTcid(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSceneCode(cursor.getInt(offset + 31));
        entity.setOrderNoFromTemplate(cursor.getInt(offset + 32));
        entity.setIconFromTemplate(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setShowImg(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setPreviewurl(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPreviewtype(cursor.getInt(offset + 36));
        entity.setFilesize(cursor.getInt(offset + 37));
        entity.setFilename(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setFileformat(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setDuration(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setAuthor(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setExtraInfo(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setLikecount(cursor.getInt(offset + 43));
        entity.setPoints(cursor.getInt(offset + 44));
        entity.setVirUrl(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setVirFlag(cursor.getInt(offset + 46));
        entity.setDownUrl(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setWidth(cursor.getInt(offset + 48));
        entity.setHeight(cursor.getInt(offset + 49));
        entity.setAudioFlag(cursor.getInt(offset + 50));
        entity.setTemplateExtend(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setTemplateImgLength(cursor.getInt(offset + 52));
        entity.setTemplateTextLength(cursor.getInt(offset + 53));
        entity.setAuid(cursor.getInt(offset + 54));
        entity.setNewFlag(cursor.getInt(offset + 55));
        entity.setRecommendFlag(cursor.getInt(offset + 56));
        entity.setHotFlag(cursor.getInt(offset + 57));
        entity.setStateFromTemplate(cursor.getInt(offset + 58));
        entity.setAppmincodeFromTemplate(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setAppmaxcodeFromTemplate(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setDowncount(cursor.getInt(offset + 61));
        // The template-side times at offsets 62 and 63 also use getLong, so all four time fields
        // keep the same range in both readEntity methods.
        entity.setPublishTimeFromTemplate(cursor.getLong(offset + 62));
        entity.setExpireTimeFromTemplate(cursor.getLong(offset + 63));
        entity.setTitleFromTemplate(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setIntroFromTemplate(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setEventFromTemplateInfo(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setModelFromTemplate(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setExtendFromTemplateInfoCountry(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setTemplateRule(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setWordInfo(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setImageInfo(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setPrice(cursor.getInt(offset + 72));
        // tagId is filled from the column named number, at the same position 73 that the
        // new-entity readEntity uses for the matching constructor argument.
        entity.setTagId(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setSingleTemplateOrderNo(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setExtend(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setShowEditFlag(cursor.getInt(offset + 76));
        // The last setter reads position 77. An appended column would need a matching setter here,
        // a constructor argument in the other readEntity, and a bind at 79.
        entity.setFlagForGroup(cursor.getInt(offset + 77));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QETemplateInfo entity, long rowId) {
        // rowId is the id that SQLite assigned to the inserted row. Because _id is the INTEGER
        // PRIMARY KEY, rowId is the same value stored in _id, and writing it into the entity lets
        // later updates and deletes find the row. Example: inserting with a null _id when 41 is
        // the largest id ever used gives rowId 42 under AUTOINCREMENT, and get_id then returns 42.
        entity.set_id(rowId);
        // The same value is returned boxed as the key, so the base class can use it for the entity
        // it just inserted.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(QETemplateInfo entity) {
        // A null entity gives a null key instead of an exception. An entity that has not been
        // inserted and has no id also gives null, so callers cannot tell those two cases apart
        // from the result alone.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * True once _id is set, either by the caller or by updateKeyAfterInsert after an insert.
     */
    public boolean hasKey(QETemplateInfo entity) {
        // Unlike getKey, this reads the entity without a null test, so the entity argument must
        // not be null.
        return entity.get_id() != null;
    }

    /**
     * Properties of entity QETemplateInfo.
     */
    public static class Properties {
        /**
         * Each entry's leading number is the same position used for that field in createTable,
         * bindValues and readEntity. The final string is the column name from createTable. _id is the only entry
         * with true as its fourth argument and the only primary key column. The int and long types
         * here match the getInt and getLong reads in readEntity.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Every entry after _id has false as its fourth argument, so it is an ordinary column. For
         * the String entries here, the matching column is TEXT and may hold NULL.
         */
        public final static Property TemplateCode = new Property(1, String.class, "templateCode", false, "templateCode");
        public final static Property GroupCode = new Property(2, String.class, "groupCode", false, "groupCode");
        /**
         * The int.class entries correspond to the NOT NULL INTEGER columns and to the getInt reads
         * at the same position. OrderNo, at 3, is the first of them.
         */
        public final static Property OrderNo = new Property(3, int.class, "orderNo", false, "orderNo");
        public final static Property OrderNoFromInfo = new Property(4, int.class, "orderNoFromInfo", false, "orderNoFromInfo");
        public final static Property Icon = new Property(5, String.class, "icon", false, "icon");
        public final static Property Appmincode = new Property(6, String.class, "appmincode", false, "appmincode");
        public final static Property Appmaxcode = new Property(7, String.class, "appmaxcode", false, "appmaxcode");
        public final static Property Channel = new Property(8, String.class, "channel", false, "channel");
        public final static Property Platform = new Property(9, int.class, "platform", false, "platform");
        public final static Property PublishType = new Property(10, String.class, "publishType", false, "publishType");
        /**
         * PublishTime and ExpireTime are the first of the four long.class entries. Their values
         * are read back with getLong, so the full long range holds.
         */
        public final static Property PublishTime = new Property(11, long.class, "publishTime", false, "publishTime");
        public final static Property ExpireTime = new Property(12, long.class, "expireTime", false, "expireTime");
        public final static Property Newcount = new Property(13, int.class, "newcount", false, "newcount");
        public final static Property Banner = new Property(14, String.class, "banner", false, "banner");
        public final static Property Size = new Property(15, int.class, "size", false, "size");
        public final static Property State = new Property(16, int.class, "state", false, "state");
        public final static Property CountryCode = new Property(17, String.class, "countryCode", false, "countryCode");
        public final static Property Lang = new Property(18, String.class, "lang", false, "lang");
        public final static Property Title = new Property(19, String.class, "title", false, "title");
        public final static Property Intro = new Property(20, String.class, "intro", false, "intro");
        public final static Property Model = new Property(21, String.class, "model", false, "model");
        public final static Property ProductId = new Property(22, int.class, "productId", false, "productId");
        public final static Property Event = new Property(23, String.class, "event", false, "event");
        public final static Property TemplateType = new Property(24, int.class, "templateType", false, "templateType");
        public final static Property TemplateCountryId = new Property(25, int.class, "templateCountryId", false, "templateCountryId");
        public final static Property Version = new Property(26, int.class, "version", false, "version");
        public final static Property Type = new Property(27, int.class, "type", false, "type");
        public final static Property IsShow = new Property(28, int.class, "isShow", false, "isShow");
        public final static Property Tcid = new Property(29, String.class, "tcid", false, "tcid");
        public final static Property SubTcid = new Property(30, String.class, "subTcid", false, "subTcid");
        public final static Property SceneCode = new Property(31, int.class, "sceneCode", false, "sceneCode");
        public final static Property OrderNoFromTemplate = new Property(32, int.class, "orderNoFromTemplate", false, "orderNoFromTemplate");
        public final static Property IconFromTemplate = new Property(33, String.class, "iconFromTemplate", false, "iconFromTemplate");
        public final static Property ShowImg = new Property(34, String.class, "showImg", false, "showImg");
        public final static Property Previewurl = new Property(35, String.class, "previewurl", false, "previewurl");
        public final static Property Previewtype = new Property(36, int.class, "previewtype", false, "previewtype");
        public final static Property Filesize = new Property(37, int.class, "filesize", false, "filesize");
        public final static Property Filename = new Property(38, String.class, "filename", false, "filename");
        public final static Property Fileformat = new Property(39, String.class, "fileformat", false, "fileformat");
        public final static Property Duration = new Property(40, String.class, "duration", false, "duration");
        public final static Property Author = new Property(41, String.class, "author", false, "author");
        public final static Property ExtraInfo = new Property(42, String.class, "extraInfo", false, "extraInfo");
        public final static Property Likecount = new Property(43, int.class, "likecount", false, "likecount");
        public final static Property Points = new Property(44, int.class, "points", false, "points");
        public final static Property VirUrl = new Property(45, String.class, "virUrl", false, "virUrl");
        public final static Property VirFlag = new Property(46, int.class, "virFlag", false, "virFlag");
        public final static Property DownUrl = new Property(47, String.class, "downUrl", false, "downUrl");
        public final static Property Width = new Property(48, int.class, "width", false, "width");
        public final static Property Height = new Property(49, int.class, "height", false, "height");
        public final static Property AudioFlag = new Property(50, int.class, "audioFlag", false, "audioFlag");
        public final static Property TemplateExtend = new Property(51, String.class, "templateExtend", false, "templateExtend");
        public final static Property TemplateImgLength = new Property(52, int.class, "templateImgLength", false, "templateImgLength");
        public final static Property TemplateTextLength = new Property(53, int.class, "templateTextLength", false, "templateTextLength");
        public final static Property Auid = new Property(54, int.class, "auid", false, "auid");
        public final static Property NewFlag = new Property(55, int.class, "newFlag", false, "newFlag");
        public final static Property RecommendFlag = new Property(56, int.class, "recommendFlag", false, "recommendFlag");
        public final static Property HotFlag = new Property(57, int.class, "hotFlag", false, "hotFlag");
        public final static Property StateFromTemplate = new Property(58, int.class, "stateFromTemplate", false, "stateFromTemplate");
        public final static Property AppmincodeFromTemplate = new Property(59, String.class, "appmincodeFromTemplate", false, "appmincodeFromTemplate");
        public final static Property AppmaxcodeFromTemplate = new Property(60, String.class, "appmaxcodeFromTemplate", false, "appmaxcodeFromTemplate");
        public final static Property Downcount = new Property(61, int.class, "downcount", false, "downcount");
        /**
         * The other two long.class entries, at 62 and 63. Downcount, just before them, is an int,
         * which matches the mixed types seen in bindValues.
         */
        public final static Property PublishTimeFromTemplate = new Property(62, long.class, "publishTimeFromTemplate", false, "publishTimeFromTemplate");
        public final static Property ExpireTimeFromTemplate = new Property(63, long.class, "expireTimeFromTemplate", false, "expireTimeFromTemplate");
        public final static Property TitleFromTemplate = new Property(64, String.class, "titleFromTemplate", false, "titleFromTemplate");
        public final static Property IntroFromTemplate = new Property(65, String.class, "introFromTemplate", false, "introFromTemplate");
        public final static Property EventFromTemplateInfo = new Property(66, String.class, "eventFromTemplateInfo", false, "eventFromTemplateInfo");
        public final static Property ModelFromTemplate = new Property(67, String.class, "modelFromTemplate", false, "modelFromTemplate");
        public final static Property ExtendFromTemplateInfoCountry = new Property(68, String.class, "extendFromTemplateInfoCountry", false, "extendFromTemplateInfoCountry");
        public final static Property TemplateRule = new Property(69, String.class, "templateRule", false, "templateRule");
        public final static Property WordInfo = new Property(70, String.class, "wordInfo", false, "wordInfo");
        public final static Property ImageInfo = new Property(71, String.class, "imageInfo", false, "imageInfo");
        public final static Property Price = new Property(72, int.class, "price", false, "price");
        /**
         * The field name is tagId, but the column name is number. A condition built from this
         * property therefore targets the number column, the same one createTable defines at
         * position 73.
         */
        public final static Property TagId = new Property(73, String.class, "tagId", false, "number");
        public final static Property SingleTemplateOrderNo = new Property(74, String.class, "singleTemplateOrderNo", false, "singleTemplateOrderNo");
        public final static Property Extend = new Property(75, String.class, "extend", false, "extend");
        public final static Property ShowEditFlag = new Property(76, int.class, "showEditFlag", false, "showEditFlag");
        /**
         * The last entry, at 77, matches the final column in createTable and the last read in
         * readEntity. Positions 0 to 77 give the 78 fields bound at 1 to 78.
         */
        public final static Property FlagForGroup = new Property(77, int.class, "flagForGroup", false, "flagForGroup");
    }

}
