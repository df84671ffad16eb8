package com.dordeno.mobile.engine.project.db.entity;

import androidx.annotation.Keep;

/**
 * Links a clip row to the project that uses it.
 */
@Keep
public class QEDBClipRef {
    public Long _id;
    public long prj_id;
    public long clip_id;

    public QEDBClipRef() {
    }
}
