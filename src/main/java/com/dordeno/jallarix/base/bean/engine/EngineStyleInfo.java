package com.dordeno.jallarix.base.bean.engine;

/**
 * What the engine reads from a template file (see StyleJsonUtils.parseStyleInfo).
 */
public class EngineStyleInfo {
    public long ttidLong;
    public int catagoryID;
    public int layoutFlag;
    public int templateType;
    public String title;
    public String extraInfo;
    public int streamWidth;
    public int streamHeight;
    public int configureCount;
    public boolean needDownload;
}
