/*
 * Serializable holder for a clip's file path, background string and lock flag, with plain getters
 * and setters; @Keep stops code shrinking from removing or renaming the class or its members.
 */
package com.dordeno.mobile.engine.kit;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class KitClipAttribute implements Serializable {
    public String file;
    public String background;
    public boolean isLock;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
