package com.dordeno.mobile.engine.model;

import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.jallarix.base.bean.music.MusicType;
import com.dordeno.mobile.engine.kit.KitEffectAttribute;
import com.dordeno.mobile.engine.model.effect.EffectAudioInfo;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.mobile.engine.model.effect.MosaicInfo;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;

import java.util.ArrayList;

import app.effect.convert.ClipEffectIds;
import engine.model.ValueTrack;

/**
 * An effect of the project (sticker, subtitle, fx, music, sound ...) as the app sees it: its
 * group and layer, template path, ranges on the timeline (ms), look, keyframes and audio.
 */
public class EffectDataModel implements Cloneable {
    public int groupId;
    public float effectLayerId;
    public SubtitleFontModel subtitleFontModel;
    public int fileType;
    public float alpha = 1.0f;
    public int audioVolume = 100;
    public boolean isApplyByTheme;
    public boolean isHadAudio;
    public boolean faceEffect;
    public ArrayList<EffectKeyFrameRange> keyFrameRanges = new ArrayList<>();
    public EffectAudioInfo mAudioInfo;
    public MosaicInfo mMosaicInfo;
    public MusicType musicType;
    public ValueTrack musicPointModel = new ValueTrack();
    public KitEffectAttribute kitEffectAttribute = new KitEffectAttribute();
    private String uniqueId;
    private String effectPath;
    private VeRange destRange;
    private VeRange rawDestRange;
    private VeRange srcRange;
    private ScaleRotateViewState scaleRotateViewState;
    private boolean penetrateHuman;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /** When the effect was made, read from its id ("EffectID:" + time); 0 for other ids. */
    public long getCreateTime() {
        return uniqueId == null ? 0L : ClipEffectIds.parseEffectId(uniqueId);
    }

    public String getEffectPath() {
        return effectPath;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    /** Where the effect lies on the timeline. */
    public VeRange getDestRange() {
        return destRange;
    }

    public void setDestRange(VeRange destRange) {
        this.destRange = destRange;
    }

    /** The timeline range the effect was first given, before later edits cut it. */
    public VeRange getRawDestRange() {
        return rawDestRange;
    }

    public void setRawDestRange(VeRange rawDestRange) {
        this.rawDestRange = rawDestRange;
    }

    /** The part of the effect's own media that plays. */
    public VeRange getSrcRange() {
        return srcRange;
    }

    public void setSrcRange(VeRange srcRange) {
        this.srcRange = srcRange;
    }

    public ScaleRotateViewState getScaleRotateViewState() {
        return scaleRotateViewState;
    }

    public void setScaleRotateViewState(ScaleRotateViewState state) {
        this.scaleRotateViewState = state;
    }

    public KitEffectAttribute getKitEffectAttribute() {
        return kitEffectAttribute;
    }

    public void setKitEffectAttribute(KitEffectAttribute attribute) {
        this.kitEffectAttribute = attribute;
    }

    public ArrayList<EffectKeyFrameRange> getKeyFrameRanges() {
        return keyFrameRanges;
    }

    public boolean isPenetrateHuman() {
        return penetrateHuman;
    }

    public void setPenetrateHuman(boolean penetrateHuman) {
        this.penetrateHuman = penetrateHuman;
    }

    /** Takes over every value of other (copies, not shared objects). */
    public void save(EffectDataModel other) {
        if (other == null || other == this) {
            return;
        }
        try {
            EffectDataModel copy = other.clone();
            groupId = copy.groupId;
            effectLayerId = copy.effectLayerId;
            subtitleFontModel = copy.subtitleFontModel;
            fileType = copy.fileType;
            alpha = copy.alpha;
            audioVolume = copy.audioVolume;
            isApplyByTheme = copy.isApplyByTheme;
            isHadAudio = copy.isHadAudio;
            faceEffect = copy.faceEffect;
            keyFrameRanges = copy.keyFrameRanges;
            mAudioInfo = copy.mAudioInfo;
            mMosaicInfo = copy.mMosaicInfo;
            musicType = copy.musicType;
            musicPointModel = copy.musicPointModel;
            kitEffectAttribute = copy.kitEffectAttribute;
            uniqueId = copy.uniqueId;
            effectPath = copy.effectPath;
            destRange = copy.destRange;
            rawDestRange = copy.rawDestRange;
            srcRange = copy.srcRange;
            scaleRotateViewState = copy.scaleRotateViewState;
            penetrateHuman = copy.penetrateHuman;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public EffectDataModel clone() throws CloneNotSupportedException {
        EffectDataModel copy = (EffectDataModel) super.clone();
        copy.destRange = destRange == null ? null : new VeRange(destRange);
        copy.rawDestRange = rawDestRange == null ? null : new VeRange(rawDestRange);
        copy.srcRange = srcRange == null ? null : new VeRange(srcRange);
        copy.scaleRotateViewState = scaleRotateViewState == null ? null : scaleRotateViewState.clone();
        copy.mAudioInfo = mAudioInfo == null ? null : mAudioInfo.clone();
        copy.mMosaicInfo = mMosaicInfo == null ? null : mMosaicInfo.clone();
        copy.musicPointModel = musicPointModel == null ? null : musicPointModel.clone();
        copy.kitEffectAttribute = kitEffectAttribute == null ? null : (KitEffectAttribute) kitEffectAttribute.clone();
        if (keyFrameRanges != null) {
            copy.keyFrameRanges = new ArrayList<>();
            for (EffectKeyFrameRange k : keyFrameRanges) {
                copy.keyFrameRanges.add(k == null ? null : k.clone());
            }
        }
        return copy;
    }

    @Override
    public String toString() {
        return "EffectDataModel{" + uniqueId + ", group=" + groupId + ", path=" + effectPath + ", dest=" + destRange + "}";
    }
}
