package com.dordeno.mobile.engine.model.effect;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The text blocks of a subtitle effect and what its template allows (animation, subtype).
 */
public class TextBubbleInfo implements Cloneable {
    public List<TextBubble> mTextBubbleList = new ArrayList<>();
    public boolean bSupportAnim;
    public boolean isAnimOn;
    public boolean isDftTemplate;
    public int mBubbleSubtype;
    public int mLineNum = 1;

    /** Text of block index, or null when there is no such block. */
    public String getText(int index) {
        TextBubble bubble = getDftTextBubble(index);
        return bubble == null ? null : bubble.text;
    }

    /** Every line of the subtitle takes this font. */
    public void setAllFontPath(String fontPath) {
        if (mTextBubbleList != null) {
            for (TextBubble bubble : mTextBubbleList) {
                bubble.fontPath = fontPath;
            }
        }
    }

    public void setText(String text, int index) {
        TextBubble bubble = getDftTextBubble(index);
        if (bubble != null) {
            bubble.text = text;
        }
    }

    public TextBubble getDftTextBubble(int index) {
        return mTextBubbleList != null && index >= 0 && index < mTextBubbleList.size() ? mTextBubbleList.get(index) : null;
    }

    @Override
    public TextBubbleInfo clone() throws CloneNotSupportedException {
        TextBubbleInfo copy = (TextBubbleInfo) super.clone();
        copy.mTextBubbleList = new ArrayList<>();
        if (mTextBubbleList != null) {
            for (TextBubble b : mTextBubbleList) {
                copy.mTextBubbleList.add(b.clone());
            }
        }
        return copy;
    }

    /** One text block: its text, look and region. */
    public static class TextBubble implements Cloneable {
        public int paramId;
        public String text;
        public String defaultText;
        public int textColor;
        public int defaultTextColor;
        public int textAlignment;
        public String fontPath;
        public boolean isBold;
        public boolean isItalic;
        public RectF textRegion;
        public ShadowInfo shadowInfo = new ShadowInfo();
        public StrokeInfo strokeInfo = new StrokeInfo();

        @Override
        public TextBubble clone() throws CloneNotSupportedException {
            TextBubble copy = (TextBubble) super.clone();
            copy.textRegion = textRegion == null ? null : new RectF(textRegion);
            copy.shadowInfo = shadowInfo == null ? null : shadowInfo.clone();
            copy.strokeInfo = strokeInfo == null ? null : strokeInfo.clone();
            return copy;
        }
    }

    public static class ShadowInfo implements Cloneable {
        private boolean bEnableShadow;
        private float mShadowBlurRadius;
        private int mShadowColor;
        private float mShadowXShift;
        private float mShadowYShift;

        public boolean isbEnableShadow() {
            return bEnableShadow;
        }

        public void setbEnableShadow(boolean enable) {
            this.bEnableShadow = enable;
        }

        public float getmShadowBlurRadius() {
            return mShadowBlurRadius;
        }

        public void setmShadowBlurRadius(float radius) {
            this.mShadowBlurRadius = radius;
        }

        public int getmShadowColor() {
            return mShadowColor;
        }

        public void setmShadowColor(int color) {
            this.mShadowColor = color;
        }

        public float getmShadowXShift() {
            return mShadowXShift;
        }

        public void setmShadowXShift(float shift) {
            this.mShadowXShift = shift;
        }

        public float getmShadowYShift() {
            return mShadowYShift;
        }

        public void setmShadowYShift(float shift) {
            this.mShadowYShift = shift;
        }

        @Override
        public ShadowInfo clone() throws CloneNotSupportedException {
            return (ShadowInfo) super.clone();
        }
    }

    public static class StrokeInfo implements Cloneable {
        public int strokeColor;
        public float strokeWPersent;

        @Override
        public StrokeInfo clone() throws CloneNotSupportedException {
            return (StrokeInfo) super.clone();
        }
    }
}
