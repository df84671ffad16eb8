/*
 * Mutable holder for one color or blur option in a picker: type says which of the two kinds it is
 * (TYPE_COLOR or TYPE_BLUR), and the entry also carries an icon resource id, its color and blur
 * values, a selection flag and a fixed isPro flag.
 */
package com.velmetix.egm_editor.tab.canvas.bean;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class ColorBean {
    public int iconRsd;
    public int type;
    public int color;
    public int blur;
    /**
     * Not a constructor parameter, so every new instance starts unselected (false) until
     * setSelected is called.
     */
    public boolean isSelected;
    /**
     * Final with no setter, so the pro flag is fixed at construction while every other field stays
     * writable.
     */
    public final boolean isPro;

    public ColorBean(int iconRsd, int type, int color, int blur, boolean isPro) {
        this.iconRsd = iconRsd;
        this.type = type;
        this.color = color;
        this.blur = blur;
        this.isPro = isPro;
    }



    /**
     * The two allowed values of type; nothing in this class checks that type holds one of them.
     */
    public static final int TYPE_COLOR = 0;
    public static final int TYPE_BLUR = 1;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final int getBlur() {
        return this.blur;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getIconRsd() {
        return this.iconRsd;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isPro() {
        return this.isPro;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setBlur(int blur) {
        this.blur = blur;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setIconRsd(int iconRsd) {
        this.iconRsd = iconRsd;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
