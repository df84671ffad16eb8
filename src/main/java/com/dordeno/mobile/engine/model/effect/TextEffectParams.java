package com.dordeno.mobile.engine.model.effect;

/**
 * The text settings of a subtitle effect, as the converters hand them over.
 */
public class TextEffectParams {
    private int mTxtColor;
    private String mTxtContent;
    private String mFontPath;
    private TextBubbleInfo.StrokeInfo mStrokeInfo;
    private TextBubbleInfo.ShadowInfo mShadowInfo;
    private int mTextAlignment;
    private String mEffectStylePath;
    private boolean animOn;

    public int getmTxtColor() {
        return mTxtColor;
    }

    public void setmTxtColor(int color) {
        this.mTxtColor = color;
    }

    public String getmTxtContent() {
        return mTxtContent;
    }

    public void setmTxtContent(String content) {
        this.mTxtContent = content;
    }

    public String getmFontPath() {
        return mFontPath;
    }

    public void setmFontPath(String fontPath) {
        this.mFontPath = fontPath;
    }

    public TextBubbleInfo.StrokeInfo getmStrokeInfo() {
        return mStrokeInfo;
    }

    public void setmStrokeInfo(TextBubbleInfo.StrokeInfo strokeInfo) {
        this.mStrokeInfo = strokeInfo;
    }

    public TextBubbleInfo.ShadowInfo getmShadowInfo() {
        return mShadowInfo;
    }

    public void setmShadowInfo(TextBubbleInfo.ShadowInfo shadowInfo) {
        this.mShadowInfo = shadowInfo;
    }

    public int getmTextAlignment() {
        return mTextAlignment;
    }

    public void setmTextAlignment(int alignment) {
        this.mTextAlignment = alignment;
    }

    public String getmEffectStylePath() {
        return mEffectStylePath;
    }

    public void setmEffectStylePath(String path) {
        this.mEffectStylePath = path;
    }

    public boolean isAnimOn() {
        return animOn;
    }

    public void setAnimOn(boolean animOn) {
        this.animOn = animOn;
    }
}
