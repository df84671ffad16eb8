package com.dordeno.mobile.engine.model.effect;

import android.graphics.RectF;

/**
 * How a visual effect (sticker, subtitle ...) shows: its template, position and, for a subtitle,
 * its text blocks.
 */
public class ScaleRotateViewState implements Cloneable {
    public String mStylePath;
    public EffectPosInfo mEffectPosInfo = new EffectPosInfo();
    public TextBubbleInfo mTextBubbleInfo;
    public int mMinDuration;
    public boolean bNeedTranslate;
    public boolean isDftTemplate;
    public int mBubbleStaticPos;

    public RectF getRectArea() {
        return mEffectPosInfo == null ? null : mEffectPosInfo.getRectArea();
    }

    /** The first text block, or null for an effect without text. */
    public TextBubbleInfo.TextBubble getTextBubble() {
        return mTextBubbleInfo == null ? null : mTextBubbleInfo.getDftTextBubble(0);
    }

    public String getTextBubbleText() {
        TextBubbleInfo.TextBubble bubble = getTextBubble();
        return bubble == null ? null : bubble.text;
    }

    public String getTextBubbleDftText() {
        TextBubbleInfo.TextBubble bubble = getTextBubble();
        return bubble == null ? null : bubble.defaultText;
    }

    public void setTextBubbleText(String text) {
        TextBubbleInfo.TextBubble bubble = getTextBubble();
        if (bubble != null) {
            bubble.text = text;
        }
    }

    public void setTextBubbleDftText(String text) {
        TextBubbleInfo.TextBubble bubble = getTextBubble();
        if (bubble != null) {
            bubble.defaultText = text;
        }
    }

    public void setFontPath(String fontPath) {
        TextBubbleInfo.TextBubble bubble = getTextBubble();
        if (bubble != null) {
            bubble.fontPath = fontPath;
        }
    }

    public boolean isAnimOn() {
        return mTextBubbleInfo != null && mTextBubbleInfo.isAnimOn;
    }

    @Override
    public ScaleRotateViewState clone() throws CloneNotSupportedException {
        ScaleRotateViewState copy = (ScaleRotateViewState) super.clone();
        copy.mEffectPosInfo = mEffectPosInfo == null ? null : (EffectPosInfo) mEffectPosInfo.clone();
        copy.mTextBubbleInfo = mTextBubbleInfo == null ? null : mTextBubbleInfo.clone();
        return copy;
    }
}
