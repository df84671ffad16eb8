package com.dordeno.mobile.engine.model.filescan;

/**
 * A file a project uses, with the id of the clip that uses it.
 */
public class ClipFileScanModel {
    private final String id;
    private final String filePath;

    public ClipFileScanModel(String id, String filePath) {
        this.id = id;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }
}
