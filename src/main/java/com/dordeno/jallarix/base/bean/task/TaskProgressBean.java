/*
 * Pairs a task tag with a progress value; both fields are public and mutable, and the getters
 * return them unchanged.
 */
package com.dordeno.jallarix.base.bean.task;

import androidx.annotation.Keep;

@Keep
public class TaskProgressBean {
    public float progress;
    public String tag;

    public TaskProgressBean(String tag, float progress) {
        this.tag = tag;
        this.progress = progress;
    }

    public String getTag() {
        return this.tag;
    }

    public float getProgress() {
        return this.progress;
    }
}
