package com.dordeno.jallarix.templatex.db.entity;

/** A downloaded font: its ttid and file. Columns and their order follow FontInfoDao. */
public class FontInfo {
    public Long _id;
    public String ttid;
    public String filePath;
    public String fileName;

    public FontInfo() {
    }

    public FontInfo(Long _id, String ttid, String filePath, String fileName) {
        this._id = _id;
        this.ttid = ttid;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTtid() {
        return ttid;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
