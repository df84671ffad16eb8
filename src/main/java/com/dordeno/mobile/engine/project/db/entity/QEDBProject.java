package com.dordeno.mobile.engine.project.db.entity;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A project (draft) row: where its project file and cover live, and what it holds.
 */
@Keep
public class QEDBProject {
    public Long _id;
    public String prj_url;
    public String export_url;
    public int clip_count;
    public long duration;
    public String thumbnail;
    public String coverURL;
    public String prjVersion;
    public String create_time;
    public String modify_time;
    public int is_deleted;
    public int is_modified;
    public int streamWidth;
    public int streamHeight;
    public long effectID;
    public int editCode;
    public int cameraCode;
    public String extras;
    public int duration_limit;
    public int theme_type;
    public String video_desc;
    public String title;
    /** Clip rows read for this project; not stored in the project table. */
    public transient List<QEDBClip> clipList;

    public QEDBProject() {
    }

    public void resetClipList() {
        clipList = null;
    }
}
