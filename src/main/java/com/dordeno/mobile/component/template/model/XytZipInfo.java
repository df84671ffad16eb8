/*
 * Plain mutable record for a row of table xyt_zip, its eighteen public fields each mapped to a
 * column through DatabaseField annotations. It holds many of the same columns as XytInfo, such as
 * the two ttid forms, templateType, title, stream size and configureCount. Where XytInfo has
 * filePath, fileName and fromType, it stores a directory path and a main xyt file path instead,
 * and adds hasThumbnailInXyt. Objects are built empty through the no-argument constructor and
 * filled by setters, or built in one step through the all-arguments constructor.
 */
package com.dordeno.mobile.component.template.model;

import androidx.annotation.Keep;

import app.db.annotation.DatabaseField;

/**
 * Table xyt_zip is separate from XytInfo's table, though many column names are the same in both.
 */
@DatabaseField(tableName = "xyt_zip")
@Keep
public class XytZipInfo {

    /**
     * Boxed Long, so it can be null on an object not yet stored; the primitive fields cannot be
     * null and start at zero or false.
     */
    @DatabaseField(columnName = "id", primaryKey = true)
    public Long id;
    @DatabaseField(columnName = "ttidLong")
    public long ttidLong;
    @DatabaseField(columnName = "ttidHexStr")
    public String ttidHexStr;
    @DatabaseField(columnName = "templateType")
    public int templateType;
    /**
     * Primitive boolean, so false is both the default and an explicit no.
     */
    @DatabaseField(columnName = "hasThumbnailInXyt")
    public boolean hasThumbnailInXyt;//是否包含封面图
    @DatabaseField(columnName = "dirPath")
    public String dirPath;
    @DatabaseField(columnName = "mainXytPath")
    public String mainXytPath;//主xyt文件路径
    @DatabaseField(columnName = "extraInfo")
    public String extraInfo;
    @DatabaseField(columnName = "title")
    public String title;
    @DatabaseField(columnName = "catagoryID")
    public int catagoryID;
    @DatabaseField(columnName = "version")
    public int version;
    @DatabaseField(columnName = "layoutFlag")
    public int layoutFlag;
    @DatabaseField(columnName = "subPasterId")
    public String subPasterId;//子水印
    @DatabaseField(columnName = "streamWidth")
    public int streamWidth;//参考流宽度
    @DatabaseField(columnName = "streamHeight")
    public int streamHeight;//参考流高度
    @DatabaseField(columnName = "needDownload")
    public boolean needDownload;
    @DatabaseField(columnName = "configureCount")
    public int configureCount;//模板内部配置文件数量
    @DatabaseField(columnName = "createTime")
    public long createTime;//文件创建时间

    /**
     * Leaves id, every String and every path null, and every number and flag at zero or false.
     */
    public XytZipInfo() {
    }
    /**
     * Parameter order follows the field declarations, which differ from XytInfo's constructor:
     * here subPasterId comes before streamWidth and streamHeight, and createTime is last. Several
     * neighbours share a type, such as streamWidth and streamHeight or catagoryID, version and
     * layoutFlag, so swapped arguments still compile and only show up as wrong data.
     */
    public XytZipInfo(Long id, long ttidLong, String ttidHexStr, int templateType, boolean hasThumbnailInXyt, String dirPath, String mainXytPath, String extraInfo, String title, int catagoryID, int version, int layoutFlag, String subPasterId, int streamWidth, int streamHeight, boolean needDownload, int configureCount, long createTime) {
        // Every argument is stored as given, with no checks.
        this.id = id;
        this.ttidLong = ttidLong;
        this.ttidHexStr = ttidHexStr;
        this.templateType = templateType;
        this.hasThumbnailInXyt = hasThumbnailInXyt;
        this.dirPath = dirPath;
        this.mainXytPath = mainXytPath;
        this.extraInfo = extraInfo;
        this.title = title;
        this.catagoryID = catagoryID;
        this.version = version;
        this.layoutFlag = layoutFlag;
        this.subPasterId = subPasterId;
        this.streamWidth = streamWidth;
        this.streamHeight = streamHeight;
        this.needDownload = needDownload;
        this.configureCount = configureCount;
        this.createTime = createTime;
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

    public String getDirPath() {
        return this.dirPath;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * Uses the get prefix rather than is, like getNeedDownload.
     */
    public boolean getHasThumbnailInXyt() {
        return this.hasThumbnailInXyt;
    }

    /**
     * Returns null for an object made by the no-argument constructor until setId or the full
     * constructor gives it a value.
     */
    public Long getId() {
        return this.id;
    }

    public int getLayoutFlag() {
        return this.layoutFlag;
    }

    /**
     * Returns the path as stored; nothing in this class checks that it lies under dirPath.
     */
    public String getMainXytPath() {
        return this.mainXytPath;
    }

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

    public void setCatagoryID(int catagoryID) {
        this.catagoryID = catagoryID;
    }

    public void setConfigureCount(int configureCount) {
        this.configureCount = configureCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setHasThumbnailInXyt(boolean hasThumbnailInXyt) {
        this.hasThumbnailInXyt = hasThumbnailInXyt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLayoutFlag(int layoutFlag) {
        this.layoutFlag = layoutFlag;
    }

    public void setMainXytPath(String mainXytPath) {
        this.mainXytPath = mainXytPath;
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
}
