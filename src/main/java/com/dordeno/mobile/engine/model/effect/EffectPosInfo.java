package com.dordeno.mobile.engine.model.effect;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Where an effect sits on the canvas: centre and size in the engine's 0..10000 space, rotation
 * in degrees and flips. subRects hold the text blocks of a multi-block subtitle.
 */
public class EffectPosInfo implements Cloneable {
    public float centerPosX;
    public float centerPosY;
    public float width;
    public float height;
    public float degree;
    public boolean isHorFlip;
    public boolean isVerFlip;
    public String engineId;
    public int groupId;
    public List<RectF> subRects = new ArrayList<>();

    public EffectPosInfo() {
    }

    public EffectPosInfo(RectF rect, float degree, boolean isHorFlip, boolean isVerFlip) {
        save(rect);
        this.degree = degree;
        this.isHorFlip = isHorFlip;
        this.isVerFlip = isVerFlip;
    }

    public void save(RectF rect) {
        if (rect == null) {
            return;
        }
        centerPosX = rect.centerX();
        centerPosY = rect.centerY();
        width = rect.width();
        height = rect.height();
    }

    public void save(EffectPosInfo other) {
        if (other == null) {
            return;
        }
        centerPosX = other.centerPosX;
        centerPosY = other.centerPosY;
        width = other.width;
        height = other.height;
        degree = other.degree;
        isHorFlip = other.isHorFlip;
        isVerFlip = other.isVerFlip;
        engineId = other.engineId;
        groupId = other.groupId;
        subRects = new ArrayList<>();
        for (RectF r : other.subRects) {
            subRects.add(new RectF(r));
        }
    }

    public float getLeft() {
        return centerPosX - width / 2f;
    }

    public float getTop() {
        return centerPosY - height / 2f;
    }

    public float getRight() {
        return centerPosX + width / 2f;
    }

    public float getBottom() {
        return centerPosY + height / 2f;
    }

    public RectF getRectArea() {
        return new RectF(getLeft(), getTop(), getRight(), getBottom());
    }

    /** The area in the engine space, rounded; null for a display with no size. */
    public Rect getRectByDisplaySize(VeMSize displaySize) {
        if (displaySize == null || displaySize.width <= 0 || displaySize.height <= 0) {
            return null;
        }
        return new Rect(Math.round(getLeft()), Math.round(getTop()), Math.round(getRight()), Math.round(getBottom()));
    }

    /** Reads centre, rotation and size from a clip's background parameters (slots 0, 1, 2, 3, 4). */
    public void readClip(EffectPropData[] params) {
        if (params == null || params.length < 5) {
            return;
        }
        centerPosX = params[0].mValue;
        centerPosY = params[1].mValue;
        degree = params[2].mValue;
        width = params[3].mValue;
        height = params[4].mValue;
    }

    public void writeClip(EffectPropData[] params) {
        if (params == null || params.length < 5) {
            return;
        }
        params[0].mValue = Math.round(centerPosX);
        params[1].mValue = Math.round(centerPosY);
        params[2].mValue = Math.round(degree);
        params[3].mValue = Math.round(width);
        params[4].mValue = Math.round(height);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        EffectPosInfo copy = (EffectPosInfo) super.clone();
        copy.subRects = new ArrayList<>();
        for (RectF r : subRects) {
            copy.subRects.add(new RectF(r));
        }
        return copy;
    }
}
