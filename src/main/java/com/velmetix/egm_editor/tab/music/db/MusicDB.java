/*
 * Plain row object for the music table, holding a nullable numeric id, a url and a local path,
 * with accessors and a no-argument constructor beside the full one; MusicDBDao reads and writes
 * rows only through these accessors.
 */
package com.velmetix.egm_editor.tab.music.db;

import androidx.annotation.Keep;

@Keep
public class MusicDB {
    /**
     * Stays null until the row is inserted; MusicDBDao then stores the new row id here.
     */
    public Long _id;
    public String url;
    public String localPath;

    public MusicDB() {
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    public Long get_id() {
        return _id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public MusicDB(Long _id, String url, String localPath) {
        this._id = _id;
        this.url = url;
        this.localPath = localPath;
    }
}
