/*
 * Carries a single position as a boxed Integer, so a null position can be passed as well as a
 * number.
 */
package com.velmetix.egm_editor.tab.canvas.bean;

import androidx.annotation.Keep;

@Keep
public final class IndexSelectBean {
    public final Integer position;

    public IndexSelectBean(Integer position) {
        this.position = position;
    }

    public final Integer getPosition() {
        return this.position;
    }
}
