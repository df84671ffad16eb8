/*
 * Carries one clip record as seven values (row id, URLs, clip id, thumbnail, position index,
 * unique id), readable as public fields or through matching getters and setters.
 */
package com.dordeno.mobile.engine.project.db.entity;

import androidx.annotation.Keep;

@Keep
public class QEDBClip {
    /**
     * Boxed, so unlike index it may be null; clipId is boxed too.
     */
    public Long  _id;
    public String   url;
    public Long     clipId;
    public String   thumbnail;
    public String   projectClipUrl;
    public int      index;
    public String   uniqueId; //Clip对象的唯一id

    /**
     * Leaves every field null except index, which defaults to 0.
     */
    public QEDBClip() {
    }

    public Long getClipId() {
        return clipId;
    }

    public int getIndex() {
        return index;
    }

    public String getProjectClipUrl() {
        return projectClipUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public Long get_id() {
        return _id;
    }

    public void setClipId(Long clipId) {
        this.clipId = clipId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setProjectClipUrl(String projectClipUrl) {
        this.projectClipUrl = projectClipUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Stores all seven arguments as given, with no checks, nulls included.
     */
    public QEDBClip(Long _id, String url, Long clipId, String thumbnail, String projectClipUrl, int index, String uniqueId) {
        this._id = _id;
        this.url = url;
        this.clipId = clipId;
        this.thumbnail = thumbnail;
        this.projectClipUrl = projectClipUrl;
        this.index = index;
        this.uniqueId = uniqueId;
    }
}
