/* Stand-in for the gallery library (com.elnerex.gallery), which no registry serves: the plain models
 * the app's gallery code reads and writes (written from those callers). */
package com.elnerex.gallery.model;

import android.graphics.RectF;

/**
 * One picked media file on its way to the editor: the file to use (filePath) and, once it was
 * transcoded or compressed, the file it came from (rawFilepath); sourceType 0 video, 1 image.
 */
public class MediaModel {
    private long id;
    private long duration;
    private String filePath;
    private String rawFilepath;
    private int order;
    private int sourceType;
    private int rotation;
    private GRange rangeInFile;
    private GRange cropRange;
    private Boolean cropped;
    private RectF cropRect;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRawFilepath() {
        return rawFilepath;
    }

    public void setRawFilepath(String rawFilepath) {
        this.rawFilepath = rawFilepath;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getRotation() {
        return rotation;
    }

    public GRange getRangeInFile() {
        return rangeInFile;
    }

    public void setRangeInFile(GRange rangeInFile) {
        this.rangeInFile = rangeInFile;
    }

    public GRange getCropRange() {
        return cropRange;
    }

    public Boolean isCropped() {
        return cropped;
    }

    public RectF getCropRect() {
        return cropRect;
    }
}
