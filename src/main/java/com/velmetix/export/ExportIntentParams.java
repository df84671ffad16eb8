/*
 * Holds the settings for one export as a Serializable value object: cover and project locations,
 * resolution mode, frame rate, entry source, project id and a quick-export flag. Each field is
 * public and also has a final getter and setter, so both routes read and write the same state.
 */
package com.velmetix.export;

import java.io.Serializable;

public final class ExportIntentParams implements Serializable {

    public String coverUrl;                //封面URL
    /**
     * Starts at 1 and the class never checks its range; callers set any int they need.
     */
    public int resolutionMode = 1;          //分辨率
    public int fps = 30;                    //帧率
    public String projectUrl;              //项目路径URL
    /**
     * The default matches the "EXPORT_FROM_EDIT" source that ExportResultAct compares against to
     * choose its back and home behaviour.
     */
    public String from = "EXPORT_FROM_EDIT";             //入口
    /**
     * Stays at -1 until setProjectId is called; nothing here checks it.
     */
    public long projectId = -1L;            //projectID
    public boolean isQuick;                  //是否是快速导出

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final int getResolutionMode() {
        return resolutionMode;
    }

    public final void setResolutionMode(int resolutionMode) {
        this.resolutionMode = resolutionMode;
    }

    public final int getFps() {
        return fps;
    }

    public final void setFps(int fps) {
        this.fps = fps;
    }

    public final String getProjectUrl() {
        return this.projectUrl;
    }

    public final void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }

    public final String getFrom() {
        return this.from;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final long getProjectId() {
        return this.projectId;
    }

    public final void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public final boolean isQuick() {
        return this.isQuick;
    }

    public final void setQuick(boolean isQuick) {
        this.isQuick = isQuick;
    }
}
