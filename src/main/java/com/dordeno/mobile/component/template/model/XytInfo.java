/*
 * Plain mutable record for one row of table xyt_info_v2, with nineteen public fields mapped to
 * columns through DatabaseField annotations. XytInfoDao builds it through the all-arguments
 * constructor when reading a row, and reads it back through the getters when binding an insert or
 * update. The field set, the constructor parameter order and the DAO column ordinals must
 * therefore change together. The boxed id may be null to mark a row not yet stored; every other
 * number or flag is a primitive and so always holds a value, zero or false by default.
 */
package com.dordeno.mobile.component.template.model;

import androidx.annotation.Keep;

import app.db.annotation.DatabaseField;

/**
 * The table name must stay equal to XytInfoDao.TABLENAME and to the name in its CREATE and DROP
 * statements, which hard-code the same string.
 */
@DatabaseField(tableName = "xyt_info_v2")
@Keep
public class XytInfo {

    /**
     * Leaves id null and every primitive at zero or false; with a null id XytInfoDao.hasKey
     * reports false, and an insert leaves the id parameter unbound, so SQLite assigns it.
     */
    public XytInfo() {

    }

    /**
     * Boxed so it can be null before the first insert; XytInfoDao.updateKeyAfterInsert then stores
     * the row id here, for example 1 for the first row of an empty table.
     */
    @DatabaseField(columnName = "id", primaryKey = true)
    public Long id;

    /**
     * Queries must use the column name xytZipId, not the field name.
     */
    @DatabaseField(columnName = "xytZipId")
    public String xytZipttId;
    /**
     * Both ttid forms are stored independently; nothing in this class keeps ttidLong and
     * ttidHexStr consistent with each other.
     */
    @DatabaseField(columnName = "ttidLong")
    public long ttidLong;
    @DatabaseField(columnName = "ttidHexStr")
    public String ttidHexStr;

    @DatabaseField(columnName = "templateType")
    public int templateType;

    @DatabaseField(columnName = "filePath")
    public String filePath;

    @DatabaseField(columnName = "fileName")
    public String fileName;

    @DatabaseField(columnName = "extraInfo")
    public String extraInfo;

    @DatabaseField(columnName = "title")
    public String title;

    @DatabaseField(columnName = "fromType")
    public int fromType;

    @DatabaseField(columnName = "catagoryID")
    public int catagoryID;

    @DatabaseField(columnName = "version")
    public int version;

    @DatabaseField(columnName = "layoutFlag")
    public int layoutFlag;

    @DatabaseField(columnName = "streamWidth")
    public int streamWidth;

    @DatabaseField(columnName = "streamHeight")
    public int streamHeight;

    /**
     * A long in an INTEGER NOT NULL column, so it is never null in the table but is 0 when never
     * set.
     */
    @DatabaseField(columnName = "createTime")
    public long createTime;

    @DatabaseField(columnName = "subPasterId")
    public String subPasterId;

    @DatabaseField(columnName = "needDownload")
    public boolean needDownload;
    @DatabaseField(columnName = "configureCount")
    public int configureCount;//模板内部配置文件数量

    /**
     * Parameter order matches the column order that XytInfoDao.readEntity reads, ordinals 0 to 18.
     */
    public XytInfo(Long id, String xytZipttId, long ttidLong, String ttidHexStr, int templateType, String filePath, String fileName, String extraInfo, String title, int fromType, int catagoryID, int version, int layoutFlag, int streamWidth, int streamHeight, long createTime, String subPasterId, boolean needDownload, int configureCount) {
        // Each argument is stored as given with no checks, so null Strings and a null id from
        // readEntity pass straight through.
        this.id = id;
        this.xytZipttId = xytZipttId;
        this.ttidLong = ttidLong;
        this.ttidHexStr = ttidHexStr;
        this.templateType = templateType;
        this.filePath = filePath;
        this.fileName = fileName;
        this.extraInfo = extraInfo;
        this.title = title;
        this.fromType = fromType;
        this.catagoryID = catagoryID;
        this.version = version;
        this.layoutFlag = layoutFlag;
        this.streamWidth = streamWidth;
        this.streamHeight = streamHeight;
        this.createTime = createTime;
        this.subPasterId = subPasterId;
        this.needDownload = needDownload;
        this.configureCount = configureCount;
    }

    public int getCatagoryID() {
        return this.catagoryID;
    }

    public int getConfigureCount() {
        return this.configureCount;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getFromType() {
        return this.fromType;
    }

    /**
     * May return null; XytInfoDao.getKey and hasKey read the key through this getter.
     */
    public Long getId() {
        return this.id;
    }

    public int getLayoutFlag() {
        return this.layoutFlag;
    }

    /**
     * Uses the get prefix rather than is, and XytInfoDao calls it by this exact name.
     */
    public boolean getNeedDownload() {
        return this.needDownload;
    }

    public int getStreamHeight() {
        return this.streamHeight;
    }

    public int getStreamWidth() {
        return this.streamWidth;
    }

    public String getSubPasterId() {
        return this.subPasterId;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTtidHexStr() {
        return this.ttidHexStr;
    }

    public long getTtidLong() {
        return this.ttidLong;
    }

    public int getVersion() {
        return this.version;
    }

    public String getXytZipttId() {
        return this.xytZipttId;
    }

    public void setCatagoryID(int catagoryID) {
        this.catagoryID = catagoryID;
    }

    public void setConfigureCount(int configureCount) {
        this.configureCount = configureCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * Called by XytInfoDao.updateKeyAfterInsert with the new row id and by the setter-based
     * readEntity; the DAO takes the key from this field, so a changed id points later key-based
     * updates and deletes at a different row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLayoutFlag(int layoutFlag) {
        this.layoutFlag = layoutFlag;
    }

    public void setNeedDownload(boolean needDownload) {
        this.needDownload = needDownload;
    }

    public void setStreamHeight(int streamHeight) {
        this.streamHeight = streamHeight;
    }

    public void setStreamWidth(int streamWidth) {
        this.streamWidth = streamWidth;
    }

    public void setSubPasterId(String subPasterId) {
        this.subPasterId = subPasterId;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtidHexStr(String ttidHexStr) {
        this.ttidHexStr = ttidHexStr;
    }

    public void setTtidLong(long ttidLong) {
        this.ttidLong = ttidLong;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setXytZipttId(String xytZipttId) {
        this.xytZipttId = xytZipttId;
    }
}
