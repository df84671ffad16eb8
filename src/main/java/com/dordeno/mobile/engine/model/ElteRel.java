/*
 * Describes one clip of a timeline: source type and duration, clip type and index, trim ranges,
 * transition length, counts of attached items, file paths and several mode flags. getClipLen and
 * getStartPos read the effective length and trim start from the ranges, and getClipLen uses a
 * different formula when reverse-trim mode is on. Copies can be made two ways: the copy
 * constructor copies a subset of fields, while clone copies every field and gives the copy its own
 * QRange objects.
 */
package com.dordeno.mobile.engine.model;

import androidx.annotation.Keep;

import jallarix.engine.base.QRange;

/**
 * Clip中属性
 */
@Keep
public class ElteRel implements Cloneable {

    /**
     * Values for mType; isCover returns true only for 3, the value of CLIP_TYPE_THEME_CLIP.
     */
    public final static int CLIP_TYPE_NORMAL_CLIP = 1;
    public final static int CLIP_TYPE_TRANSITION_CLIP = 2;
    public final static int CLIP_TYPE_THEME_CLIP = 3;
    public final static int CLIP_TYPE_EMPTY_CLIP = 4;
    // 素材源类型
    public int mSrcType;
    // 素材原始时长
    public int mSourceDuration;
    // 片段类型
    public int mType;
    // 片段index
    public int mClipIndex;
    // 片段的Range(剪切)
    public QRange mClipRange;
    //片段的反转剪切的范围
    public QRange mClipTrimReverseRange;
    //片段的毗比剪切的范围
    public QRange mClipDunbiRange;
    //剪切，反转剪切素材的路径
    public String mClipReverseFilePath;
    //是否反转剪切模式
    public boolean isClipReverseTrimMode;
    //源素材的Range
    public QRange mClipSrcRange;
    // 转场时长
    public int mTransDuration;
    // Effect个数
    public int mEffectCount;
    //Text个数
    public int mTextCount;
    //配音个数
    public int mDubCount;
    // 缩放
    public int mScaleLevel;
    //片段的缓存Index
    public int mCacheIndex = 0;
    //clip源文件路径
    public String mClipFilePath;

    //源文件缺失
    public boolean isClipSrcFileMissing;

    /**
     * The copy constructor does not copy this key, but clone does.
     */
    public String clipKey;
    //MV模式
    public boolean isMVClip = false;
    //旋转角度
    public int mRotate = 0;

    //是否画中画Clip
    public boolean isPIPClip = false;

    //是否反转模式
    public boolean bIsReverseMode = false;
    //是否进行了反转操作
    public boolean isClipReverse = false;

    public ElteRel() {

    }

    public void setClipSrcFileMissing(boolean clipSrcFileMissing) {
        isClipSrcFileMissing = clipSrcFileMissing;
    }

    public boolean isClipReverseTrimMode() {
        return isClipReverseTrimMode;
    }

    public void setClipReverseTrimMode(boolean clipReverseTrimMode) {
        isClipReverseTrimMode = clipReverseTrimMode;
    }

    public boolean isbIsReverseMode() {
        return bIsReverseMode;
    }

    public void setbIsReverseMode(boolean bIsReverseMode) {
        this.bIsReverseMode = bIsReverseMode;
    }

    public boolean isPIPClip() {
        return isPIPClip;
    }

    public void setPIPClip(boolean PIPClip) {
        isPIPClip = PIPClip;
    }

    public int getmRotate() {
        return mRotate;
    }

    public void setmRotate(int rotate) {
        this.mRotate = rotate;
    }

    public boolean isMVClip() {
        return isMVClip;
    }

    public void setMVClip(boolean MVClip) {
        isMVClip = MVClip;
    }

    public QRange getmClipTrimReverseRange() {
        return mClipTrimReverseRange;
    }

    public void setmClipTrimReverseRange(QRange mClipTrimReverseRange) {
        this.mClipTrimReverseRange = mClipTrimReverseRange;
    }

    public void setmClipDunbiRange(QRange mClipDunbiRange) {
        this.mClipDunbiRange = mClipDunbiRange;
    }

    public int getmSrcType() {
        return mSrcType;
    }

    public void setmSrcType(int mSrcType) {
        this.mSrcType = mSrcType;
    }

    public int getmSourceDuration() {
        return mSourceDuration;
    }

    public void setmSourceDuration(int mSourceDuration) {
        this.mSourceDuration = mSourceDuration;
    }


    public int getmType() {
        return mType;
    }

    public void setmType(int type) {
        this.mType = type;
    }

    public int getmClipIndex() {
        return mClipIndex;
    }

    public void setmClipIndex(int mClipIndex) {
        this.mClipIndex = mClipIndex;
    }

    public QRange getmClipRange() {
        return mClipRange;
    }

    public void setmClipRange(QRange mClipRange) {
        this.mClipRange = mClipRange;
    }

    public int getmTransDuration() {
        // A negative stored value is reported as 0, but the field keeps the negative value, and
        // both copy paths copy that raw field.
        return mTransDuration < 0 ? 0 : mTransDuration;
    }

    public void setmTransDuration(int mTransDuration) {
        this.mTransDuration = mTransDuration;
    }

    public int getmEffectCount() {
        return mEffectCount;
    }

    public void setmEffectCount(int mEffectCount) {
        this.mEffectCount = mEffectCount;
    }

    public void setmTextCount(int mTextCount) {
        this.mTextCount = mTextCount;
    }

    public void setmDubCount(int mDubCount) {
        this.mDubCount = mDubCount;
    }

    public int getmScaleLevel() {
        return mScaleLevel;
    }

    public void setmScaleLevel(int mScaleLevel) {
        this.mScaleLevel = mScaleLevel;
    }

    public boolean isClipReverse() {
        return isClipReverse;
    }

    public void setIsClipReverse(boolean clipReverse) {
        this.isClipReverse = clipReverse;
    }

    //获取有效长度
    public int getClipLen() {
        // Element 1 of mClipRange is the length outside reverse-trim mode. In reverse-trim mode,
        // the length is what remains after element 1 of the reverse range is taken off the source
        // duration, or off element 1 of mClipRange when the duration is 0. For example, a source
        // of 10000 and a reverse value of 3000 give 7000. The result is 0 when mClipRange is null,
        // or when reverse-trim mode is on but there is no reverse range.
        if (mClipRange != null) {
            if (!isClipReverseTrimMode) {
                return mClipRange.get(1);
            } else {
                if (mClipTrimReverseRange != null) {
                    if (mSourceDuration != 0) {
                        return mSourceDuration - mClipTrimReverseRange.get(1);
                    } else {
                        return mClipRange.get(1) - mClipTrimReverseRange.get(1);
                    }
                }
            }
        }
        return 0;
    }

    //是否图片
    public boolean isImage() {
        // Only source type 2 counts as an image; every other value returns false.
        return (getmSrcType() == 2);
    }

    //获取剪切起始值
    public int getStartPos() {
        // Element 0 of mClipRange is the trim start; with no range the start is 0.
        if (mClipRange != null) {
            return mClipRange.get(0);
        } else {
            return 0;
        }
    }

    public String getmClipReverseFilePath() {
        return mClipReverseFilePath;
    }

    public void setmClipReverseFilePath(String mClipReverseFilePath) {
        this.mClipReverseFilePath = mClipReverseFilePath;
    }

    public int getmClipCacheIndex() {
        return mCacheIndex;
    }

    /**
     * Returns the value it stores, so a caller can set the index and use it in one expression.
     */
    public int setmClipCacheIndex(int mClipCacheIndex) {
        this.mCacheIndex = mClipCacheIndex;
        return mClipCacheIndex;
    }

    public String getmClipFilePath() {
        return mClipFilePath;
    }

    public void setmClipFilePath(String mClipFilePath) {
        this.mClipFilePath = mClipFilePath;
    }

    public boolean isCover() {
        if (getmType() == 3) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        String s = "";
        // Only the two range elements are printed; without a range, this falls back to Object's
        // class-name-and-hash text.
        if (mClipRange != null) {
            s = "(mClipRange(" + mClipRange.get(0) + "," + mClipRange.get(1) + ")";
            return s + "";
        } else {
            return super.toString();
        }
    }

    public ElteRel(ElteRel OldClip) {
        super();

        // A null source leaves every field at its declared default. clipKey, mClipReverseFilePath,
        // isMVClip, isPIPClip, bIsReverseMode and isClipReverse are not copied, so clone is the
        // path that carries all state over.
        if (OldClip != null) {
            this.mSrcType = OldClip.mSrcType;
            this.mSourceDuration = OldClip.mSourceDuration;
            this.mType = OldClip.mType;
            this.mClipIndex = OldClip.mClipIndex;
            if (OldClip.mClipRange != null) {
                // Each range gets a new QRange built from the source's range, so the two clips
                // hold separate range objects.
                this.mClipRange = new QRange(OldClip.mClipRange);
            }
            if (OldClip.mClipDunbiRange != null) {
                this.mClipDunbiRange = new QRange(OldClip.mClipDunbiRange);
            }
            this.isClipReverseTrimMode = OldClip.isClipReverseTrimMode;
            if (OldClip.mClipTrimReverseRange != null) {
                this.mClipTrimReverseRange = new QRange(OldClip.mClipTrimReverseRange);
            }
            this.mTransDuration = OldClip.mTransDuration;
            this.mEffectCount = OldClip.mEffectCount;
            this.mTextCount = OldClip.mTextCount;
            this.mDubCount = OldClip.mDubCount;
            this.mScaleLevel = OldClip.mScaleLevel;
            this.mClipFilePath = OldClip.mClipFilePath;
            this.mCacheIndex = OldClip.mCacheIndex;
            this.isClipSrcFileMissing = OldClip.isClipSrcFileMissing;
            // Unlike the other ranges, this one is passed to the QRange copy constructor without a
            // null check.
            this.mClipSrcRange = new QRange(OldClip.mClipSrcRange);
            this.mRotate = OldClip.mRotate;
        }
    }

    @Override
    public ElteRel clone() throws CloneNotSupportedException {
        // Object.clone copies every field, including strings, flags and clipKey; after that, each
        // non-null range is replaced with a new QRange built from it, so changing a range on the
        // clone leaves the original alone.
        ElteRel elteRel = (ElteRel) super.clone();

        if (null != mClipRange) {
            elteRel.mClipRange = new QRange(mClipRange);
        }

        if (null != mClipTrimReverseRange) {
            elteRel.mClipTrimReverseRange = new QRange(mClipTrimReverseRange);
        }

        if (null != mClipDunbiRange) {
            elteRel.mClipDunbiRange = new QRange(mClipDunbiRange);
        }

        if (null != mClipSrcRange) {
            elteRel.mClipSrcRange = new QRange(mClipSrcRange);
        }

        return elteRel;
    }
}
