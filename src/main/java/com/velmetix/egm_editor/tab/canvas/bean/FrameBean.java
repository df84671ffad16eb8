/*
 * Immutable description of one frame option (NONE or NORMAL kind, list index, aspect ratio as a
 * float and as display text) plus a selected flag, the only field that can change after
 * construction.
 */
package com.velmetix.egm_editor.tab.canvas.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FrameBean {
    public final Type type;
    public final int index;
    public final float ratio;
    public final String ratioStr;
    public boolean selected;

    /**
     * @param selected 是否被选中
     */
    public FrameBean(Type type, int index, float ratio, String ratioStr, boolean selected) {
        this.type = type;
        this.index = index;
        this.ratio = ratio;
        this.ratioStr = ratioStr;
        this.selected = selected;
    }

    public final int getIndex() {
        return this.index;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final String getRatioStr() {
        return this.ratioStr;
    }

    public final Type getType() {
        return this.type;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Default-argument constructor: bit 0x10 of mask means selected was omitted and defaults to false.
    public /* synthetic */ FrameBean(Type type, int index, float ratio, String ratioStr, boolean selected, int mask,
            DefaultConstructorMarker marker) {
        // Example: with mask 0x10 a caller's selected=true is replaced by false; with mask 0 or
        // any mask lacking that bit the passed value is kept, and the other arguments are always
        // used as given.
        this(type, index, ratio, ratioStr, (mask & 0x10) != 0 ? false : selected);
    }


    public enum Type {
        NONE,
        NORMAL
    }
}
