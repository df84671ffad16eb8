package com.dordeno.jallarix.templatex.db.entity;

/** A template's lock state (group lock, lock type and info) by template id. Columns and their order follow VipTemplateInfoDao. */
public class VipTemplateInfo {
    public Long _id;
    public long id;
    public long groupCode;
    public String mode;
    public int groupLock;
    public int lockType;
    public String filePath;
    public String lockInfo;

    public VipTemplateInfo() {
    }

    public VipTemplateInfo(Long _id, long id, long groupCode, String mode, int groupLock, int lockType, String filePath, String lockInfo) {
        this._id = _id;
        this.id = id;
        this.groupCode = groupCode;
        this.mode = mode;
        this.groupLock = groupLock;
        this.lockType = lockType;
        this.filePath = filePath;
        this.lockInfo = lockInfo;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(long groupCode) {
        this.groupCode = groupCode;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getGroupLock() {
        return groupLock;
    }

    public void setGroupLock(int groupLock) {
        this.groupLock = groupLock;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLockInfo() {
        return lockInfo;
    }

    public void setLockInfo(String lockInfo) {
        this.lockInfo = lockInfo;
    }
}
