/*
 * Pairs a filter template path with a strength, plus a theme flag and an external path. save and
 * the copy constructor copy all four fields, but keyEquals identifies a filter by path and
 * strength alone.
 */
package com.dordeno.mobile.engine.model.clip;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class FilterInfo implements Cloneable {
    public String filterPath;
    public int filterLevel; //滤镜强度
    public boolean applyByTheme;
    public String externalPath;

    public FilterInfo() {
    }

    public FilterInfo(String filterPath, int filterLevel) {
        this.filterPath = filterPath;
        this.filterLevel = filterLevel;
    }

    @Override
    public FilterInfo clone() throws CloneNotSupportedException {
        return (FilterInfo) super.clone();
    }

    public FilterInfo(FilterInfo info) {
        save(info);
    }

    /**
     * A null source leaves this instance unchanged.
     */
    public void save(FilterInfo info) {
        if (info == null) {
            return;
        }
        this.filterPath = info.filterPath;
        this.filterLevel = info.filterLevel;
        this.applyByTheme = info.applyByTheme;
        this.externalPath = info.externalPath;
    }

    /**
     * Two filters with the same path and level match even when applyByTheme or externalPath
     * differ.
     */
    public boolean keyEquals(FilterInfo info) {
        if (!TextUtils.equals(filterPath, info.filterPath)) {
            return false;
        }
        if (filterLevel != info.filterLevel) {
            return false;
        }
        return true;
    }

    public String getExternalPath() {
        return externalPath;
    }

    public void setExternalPath(String externalPath) {
        this.externalPath = externalPath;
    }
}
