/*
 * Holds the editable state of one timeline clip: its source and trim ranges, audio settings,
 * transform and background parameters stored as indexed EffectPropData arrays, transition and
 * filter objects, and keyframes. The background readers (getBgColors, getBgBlur, getBGColorAngel,
 * isBGAnimEnable) read that array by slot index and feed convertClipBgData, and what some slots
 * mean depends on isColorEffect. clone and save build new arrays, keyframe lists, crop rects and
 * sizes with each element cloned, so edits to one instance do not change the arrays of another.
 * The two parameter setters keep slots 0 and 2 of clipParamData and clipBgParamData equal. Static
 * helpers copy whole clip lists and compare sound tone across two lists by uniqueId.
 */
package com.dordeno.mobile.engine.model;

import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.dordeno.mobile.engine.kit.KitClipAttribute;
import com.dordeno.mobile.engine.model.clip.ClipBgData;
import com.dordeno.mobile.engine.model.clip.ClipKeyFrameModel;
import com.dordeno.mobile.engine.model.clip.CrossInfo;
import com.dordeno.mobile.engine.model.clip.FilterInfo;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.model.effect.EffectPropData;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import engine.resource.ResourcePaths;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ElteRelV2 implements Cloneable {

  public static final String ENGINE_ID_THEME_START = "THEME_START";
  public static final String ENGINE_ID_THEME_END = "THEME_END";

  /**
   * mType starts as NORMAL; save copies it, and nothing else in this class changes it except
   * setType.
   */
  public enum ClipType {
    NORMAL,
    THEME_START,
    THEME_END,
    UNKNOWN
  }

  public String mClipFilePath;
  public String mClipSourceFilePath;
  /**
   * srcStart and srcLength describe a range of the source media, and clipTrimStart and
   * clipTrimLength the trimmed range; getClipTrimEnd and getClipTrueLength are derived from the
   * trim pair.
   */
  public int srcStart;
  public int srcLength;
  public int clipTrimStart;
  public int clipTrimLength;
  public String uniqueId;
  public long createTime = 0;
  public ClipType mType = ClipType.NORMAL;
  public boolean isVideo;
  public boolean isPipScene;//是否pip点
  public int rotateAngle; //视频角度
  public boolean isMute;
  /**
   * Defaults to 100 for a newly built clip; save copies the value from the model.
   */
  public int audioVolume = 100;
  public float soundTone;
  public float soundToneReal;
  public boolean isColorEffect;// ture:color;false:image;
  /**
   * Slots 0 and 2 are mirrored to and from clipBgParamData only through setClipParamData and
   * setClipBgParamData; assigning this public field directly skips that sync.
   */
  public EffectPropData[] clipParamData;
  /**
   * Slot layout used by the readers below: 5..7 the first colour in colour mode or 5 the blur in
   * image mode, 8..10 the second colour, 11 the gradient angle, 12 the animation flag, 13..15 the
   * middle colour and 16 the colour count.
   */
  public EffectPropData[] clipBgParamData;
  public EffectPropData[] adjustParamData;//调节参数
  public String imgBgPath;// Background image path;
  public boolean mirrorValue;
  public ArrayList<ClipKeyFrameModel> clipKeyFrameList;
  //Cropping area, null means no crop set
  public RectF cropRect;
  /**
   * 场景内的时间缩放
   * 1.0为不调整
   */
  public float timeScale = 1.0f;

  public boolean bReversed;

  /**
   * These objects start non-null, and their setters copy into the existing instance, so other code
   * holding the same reference sees the new values.
   */
  public VeMSize sourceSize = new VeMSize();
  public CrossInfo crossInfo = new CrossInfo();
  public FilterInfo filterInfo = new FilterInfo();
  //AI滤镜
  public FilterInfo aiFilterInfo = new FilterInfo();
  //特效滤镜
  public FilterInfo fxFilterInfo = new FilterInfo();
  public int kitRealLength;
  public KitClipAttribute kitClipAttribute = new KitClipAttribute();

  /**
   * Returns null for a null list and an empty list for an empty one. Because the catch is empty, a
   * clone that throws, or a null element, ends the loop quietly and returns only the clips copied
   * before it.
   */
  public static List<ElteRelV2> cloneElteRelLists(List<ElteRelV2> srcLists) {

    if (srcLists == null) {
      return null;
    }

    List<ElteRelV2> dstLists = new ArrayList<ElteRelV2>();

    try {
      for (ElteRelV2 elteRelV2 : srcLists) {
        dstLists.add(elteRelV2.clone());
      }
    } catch (Throwable e) {
    }

    return dstLists;
  }


  /**
   * Same as cloneElteRelLists but skips the end-film clip. isEndClipFilm throws on a clip with a
   * null path, which the catch turns into a shortened result.
   */
  public static List<ElteRelV2> cloneElteRelListsWithoutEndFilm(List<ElteRelV2> srcLists) {

    if (srcLists == null) {
      return null;
    }

    List<ElteRelV2> dstLists = new ArrayList<ElteRelV2>();

    try {
      for (ElteRelV2 elteRelV2 : srcLists) {
        if (!elteRelV2.isEndClipFilm()) {
          dstLists.add(elteRelV2.clone());
        }
      }
    } catch (Throwable e) {
    }

    return dstLists;
  }

  /**
   * 获取本地文件路径
   */
  public String getClipFilePath() {
    return mClipFilePath;
  }

  public void setClipFilePath(String mClipFilePath) {
    this.mClipFilePath = mClipFilePath;
  }

  public int getSrcStart() {
    return srcStart;
  }

  public void setSrcStart(int startPos) {
    this.srcStart = startPos;
  }

  public int getClipTrimStart() {
    return clipTrimStart;
  }

  public void setClipTrimStart(int startPos) {
    this.clipTrimStart = startPos;
  }

  public int getSrcLength() {
    return srcLength;
  }

  public void setSrcLength(int length) {
    this.srcLength = length;
  }

  public int getClipTrimLength() {
    return clipTrimLength;
  }

  public void setClipTrimLength(int clipTrimLength) {
    this.clipTrimLength = clipTrimLength;
  }

  /**
   * Exclusive end of the trimmed range; for example a start of 1000 and a length of 3000 give
   * 4000.
   */
  public int getClipTrimEnd() {
    return clipTrimStart + clipTrimLength;
  }

  /**
   * Subtracts half of the transition's real duration using integer division; a trim length of 3000
   * with a 1000 transition gives 2500, and a 999 transition takes off 499.
   */
  public int getClipTrueLength() {
    if (crossInfo != null) {
      return clipTrimLength - crossInfo.getRealDuration() / 2;
    } else {
      return clipTrimLength;
    }
  }

  public String getUniqueId() {
    return uniqueId;
  }

  public void setUniqueId(String uniqueId) {
    this.uniqueId = uniqueId;
  }

  public long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public ClipType getType() {
    return mType;
  }

  public void setType(ClipType type) {
    this.mType = type;
  }

  public boolean isVideo() {
    return isVideo;
  }

  public void setVideo(boolean video) {
    isVideo = video;
  }

  public VeMSize getSourceSize() {
    return sourceSize;
  }

  /**
   * True only when the clip path equals the fixed end-film image path under the app's files
   * directory; a null mClipFilePath throws NullPointerException here.
   */
  public boolean isEndClipFilm() {
    if (getClipFilePath().contentEquals(
        ResourcePaths.getFilesPath() + "engine/ini/elnerex_default_clip_end_film_pic.png")) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isMute() {
    return isMute;
  }

  public void setMute(boolean mute) {
    isMute = mute;
  }

  public int getAudioVolume() {
    return audioVolume;
  }

  public void setAudioVolume(int audioVolume) {
    this.audioVolume = audioVolume;
  }

  public int getRotateAngle() {
    return rotateAngle;
  }

  public void setRotateAngle(int rotateAngle) {
    this.rotateAngle = rotateAngle;
  }

  public float getSoundTone() {
    return soundTone;
  }

  public void setSoundTone(float soundTone) {
    this.soundTone = soundTone;
  }

  public float getSoundToneReal() {
    return soundToneReal;
  }

  public void setSoundToneReal(float soundToneReal) {
    this.soundToneReal = soundToneReal;
  }

  public boolean isColorEffect() {
    return isColorEffect;
  }

  public void setColorEffect(boolean colorEffect) {
    isColorEffect = colorEffect;
  }

  public boolean isPipScene() {
    return isPipScene;
  }

  public void setPipScene(boolean pipScene) {
    isPipScene = pipScene;
  }

  public String getClipImgBgPath() {
    return imgBgPath;
  }

  public void setClipImgBgPath(String imgBgPath) {
    this.imgBgPath = imgBgPath;
  }

  public EffectPropData[] getClipBgParamData() {
    return clipBgParamData;
  }

  /**
   * Copies from the new background array into clipParamData, the opposite way to setClipParamData.
   * Slot 0 needs both arrays to be non-empty, and slot 2 needs both to have at least three
   * entries.
   */
  public void setClipBgParamData(EffectPropData[] clipBgParamData) {
    this.clipBgParamData = clipBgParamData;
    //ClipBg X、Y轴的轴心点跟Clip的X、Y轴的轴心点一一对应，故需要同步
    if (clipParamData != null && clipBgParamData != null) {
      if (clipParamData.length > 0 && clipBgParamData.length > 0) {
        clipParamData[0].mValue = clipBgParamData[0].mValue;
      }///ClipBg X轴的轴心点跟Clip的X轴的轴心点一一对应
      if (clipParamData.length > 2 && clipBgParamData.length > 2) {
        clipParamData[2].mValue = clipBgParamData[2].mValue;
      }///ClipBg Y轴的轴心点跟Clip的Y轴的轴心点一一对应
    }
  }

  public EffectPropData[] getClipParamData() {
    return clipParamData;
  }

  /**
   * Copies from the new clip array into clipBgParamData; the last setter called decides the shared
   * values of slots 0 and 2.
   */
  public void setClipParamData(EffectPropData[] clipParamData) {
    this.clipParamData = clipParamData;
    //ClipBg X、Y轴的轴心点跟Clip的X、Y轴的轴心点一一对应，故需要同步
    if (clipBgParamData != null && clipParamData != null) {
      if (clipBgParamData.length > 0 && clipParamData.length > 0) {
        clipBgParamData[0].mValue = clipParamData[0].mValue;
      }///ClipBg X轴的轴心点跟Clip的X轴的轴心点一一对应
      if (clipBgParamData.length > 2 && clipParamData.length > 2) {
        clipBgParamData[2].mValue = clipParamData[2].mValue;
      }///ClipBg Y轴的轴心点跟Clip的Y轴的轴心点一一对应
    }
  }

  public EffectPropData[] getAdjustParams() {
    return adjustParamData;
  }

  public void setAdjustParamData(EffectPropData[] adjustParamData) {
    this.adjustParamData = adjustParamData;
  }

  /**
   * Decodes the background array through EffectPosInfo and checks for exact float equality with a
   * 10000 by 10000 size whose centre is half of each side, 5000 and 5000; any other value gives
   * false.
   */
  public boolean isOrgBgEffectPosInfo() {
    EffectPosInfo effectPosInfo = new EffectPosInfo();
    effectPosInfo.readClip(getClipBgParamData());

    if (effectPosInfo.width == 10000.0f
        && effectPosInfo.height == 10000.0f
        && effectPosInfo.centerPosX == 5000.0f
        && effectPosInfo.centerPosY == 5000.0f) {
      return true;
    }
    return false;
  }

  /**
   * 背景颜色渐变角度
   */
  private int getBGColorAngel() {
    // Needs at least 12 entries for slot 11 to exist; a shorter or null array gives an angle of 0.
    if (clipBgParamData != null && clipBgParamData.length >= 12) {
      return clipBgParamData[11].mValue;
    }
    return 0;
  }

  /**
   * Blur exists only in image mode, because in colour mode slot 5 holds the red channel; colour
   * mode and arrays shorter than 6 both give 0.
   */
  public int getBgBlur() {
    if (!isColorEffect) {
      if (clipBgParamData != null && clipBgParamData.length >= 6) {
        return clipBgParamData[5].mValue;
      }
    }
    return 0;
  }

  /**
   * Index 5 holds the red channel here but the blur in image mode, so the meaning of each slot
   * depends on isColorEffect. With fewer than 10 entries the result is one colour, with 10 to 16
   * entries two colours, and beyond that index 16 picks the count. In the three-colour case the
   * middle colour comes from 13..15 and the last from 8..10.
   */
  public int[] getBgColors() {
    // Image mode, a null array or one shorter than 8 all fall through to two transparent entries.
    // For example, a length of 9 gives one colour from slots 5..7, and a length of 12 gives two.
    if (isColorEffect) {
      if (clipBgParamData != null && clipBgParamData.length >= 8) {
        //单色
        if (clipBgParamData.length < 10) {
          return new int[]{Color.rgb(clipBgParamData[5].mValue, clipBgParamData[6].mValue,
              clipBgParamData[7].mValue)};
        } else if (clipBgParamData.length < 17) {
          return new int[]{Color.rgb(clipBgParamData[5].mValue, clipBgParamData[6].mValue,
              clipBgParamData[7].mValue), Color.rgb(clipBgParamData[8].mValue,
              clipBgParamData[9].mValue, clipBgParamData[10].mValue)};
        } else {
          // Only 1 and 2 choose one or two colours; any other count, including 0, gives the
          // three-colour result.
          if (clipBgParamData[16].mValue == 1) {//单色
            return new int[]{Color.rgb(clipBgParamData[5].mValue, clipBgParamData[6].mValue,
                clipBgParamData[7].mValue)};
          } else if (clipBgParamData[16].mValue == 2) {//两色渐变
            return new int[]{Color.rgb(clipBgParamData[5].mValue, clipBgParamData[6].mValue,
                clipBgParamData[7].mValue), Color.rgb(clipBgParamData[8].mValue,
                clipBgParamData[9].mValue, clipBgParamData[10].mValue)};
          } else {
            return new int[]{Color.rgb(clipBgParamData[5].mValue, clipBgParamData[6].mValue,
                clipBgParamData[7].mValue), Color.rgb(clipBgParamData[13].mValue,
                clipBgParamData[14].mValue, clipBgParamData[15].mValue),
                Color.rgb(clipBgParamData[8].mValue, clipBgParamData[9].mValue,
                    clipBgParamData[10].mValue)};
          }
        }
      }
    }
    return new int[]{Color.TRANSPARENT, Color.TRANSPARENT};
  }

  /**
   * Longer arrays use slot 12 and arrays of 8 to 12 entries use slot 7; any positive value counts
   * as enabled, and null or fewer than 8 entries gives false.
   */
  private boolean isBGAnimEnable() {
    if (clipBgParamData == null) {
      return false;
    }

    if (clipBgParamData.length > 12) {
      return clipBgParamData[12].mValue > 0;
    } else if (clipBgParamData.length > 7) {
      return clipBgParamData[7].mValue > 0;
    }

    return false;
  }

  /**
   * Collects the mode, colours, angle, blur, animation flag and background image path into one
   * ClipBgData, using the slot rules of the readers above.
   */
  public ClipBgData convertClipBgData() {
    return new ClipBgData(isColorEffect, getBgColors(), getBGColorAngel(), getBgBlur(),
        isBGAnimEnable(), imgBgPath);
  }

  public boolean getMirrorValue() {
    return mirrorValue;
  }

  public void setMirrorValue(boolean mirrorValue) {
    this.mirrorValue = mirrorValue;
  }

  public ArrayList<ClipKeyFrameModel> getClipKeyFrameList() {
    return clipKeyFrameList;
  }

  public void setClipKeyFrameList(ArrayList<ClipKeyFrameModel> clipKeyFrameList) {
    this.clipKeyFrameList = clipKeyFrameList;
  }

  public boolean isReversed() {
    return bReversed;
  }

  public void setbReversed(boolean bReversed) {
    this.bReversed = bReversed;
  }

  public CrossInfo getCrossInfo() {
    return crossInfo;
  }

  /**
   * A non-null argument is copied into the current instance by its save, so the argument itself is
   * not kept; null resets the field to a new default CrossInfo.
   */
  public void setCrossInfo(CrossInfo crossInfo) {
    if (crossInfo != null) {
      this.crossInfo.save(crossInfo);
    } else {
      this.crossInfo = new CrossInfo();
    }
  }

  public FilterInfo getFilterInfo() {
    return filterInfo;
  }

  public void setFilterInfo(FilterInfo filterInfo) {
    if (filterInfo != null) {
      this.filterInfo.save(filterInfo);
    } else {
      this.filterInfo = new FilterInfo();
    }
  }

  public FilterInfo getAiFilterInfo() {
    return aiFilterInfo;
  }

  public void setAiFilterInfo(FilterInfo aiFilterInfo) {
    if (aiFilterInfo != null) {
      this.aiFilterInfo.save(aiFilterInfo);
    } else {
      this.aiFilterInfo = new FilterInfo();
    }
  }

  public FilterInfo getFxFilterInfo() {
    return fxFilterInfo;
  }

  public void setFxFilterInfo(FilterInfo fxFilterInfo) {
    if (fxFilterInfo != null) {
      this.fxFilterInfo.save(fxFilterInfo);
    } else {
      this.fxFilterInfo = new FilterInfo();
    }
  }

  public int getKitRealLength() {
    return kitRealLength;
  }

  public void setKitRealLength(int kitRealLength) {
    this.kitRealLength = kitRealLength;
  }

  /**
   * 是否设置了非默认的滤镜或特效滤镜
   */
  public boolean hasFilterInfo() {
    // True when the main or effect filter has a non-empty path that differs from the fixed default
    // asset path; aiFilterInfo is not checked.
    return (!TextUtils.isEmpty(filterInfo.filterPath) && !TextUtils.equals(filterInfo.filterPath,
        "assets_android://egm/imageeffect/0x0400000000000000.xyt"))
        || (!TextUtils.isEmpty(fxFilterInfo.filterPath) && !TextUtils.equals(fxFilterInfo.filterPath,
        "assets_android://egm/imageeffect/0x0400000000000000.xyt"));
  }

  public float getTimeScale() {
    return timeScale;
  }

  public void setTimeScale(float timeScale) {
    this.timeScale = timeScale;
  }

  public KitClipAttribute getKitClipAttribute() {
    return kitClipAttribute;
  }

  public void setKitClipAttribute(KitClipAttribute kitClipAttribute) {
    this.kitClipAttribute = kitClipAttribute;
  }

  @Override
  public ElteRelV2 clone() throws CloneNotSupportedException {
    // super.clone copies primitives and shares every reference, so each mutable reference below is
    // replaced with its own copy.
    ElteRelV2 elteRel = (ElteRelV2) super.clone();
    elteRel.crossInfo = crossInfo.clone();
    elteRel.filterInfo = filterInfo.clone();
    elteRel.aiFilterInfo = aiFilterInfo.clone();
    elteRel.fxFilterInfo = fxFilterInfo.clone();
    elteRel.sourceSize = new VeMSize(sourceSize.width, sourceSize.height);

    if (clipKeyFrameList != null) {
      ArrayList<ClipKeyFrameModel> keyFrameModels = new ArrayList<>();

      for (ClipKeyFrameModel item : clipKeyFrameList) {
        keyFrameModels.add((ClipKeyFrameModel) item.clone());
      }

      elteRel.setClipKeyFrameList(keyFrameModels);
    }

    if (cropRect != null) {
      elteRel.cropRect = new RectF(cropRect);
    }
    if (clipParamData != null) {
      int length = clipParamData.length;
      EffectPropData[] propData = new EffectPropData[length];
      for (int i = 0; i < length; i++) {
        propData[i] = (EffectPropData) clipParamData[i].clone();
      }
      // clipParamData is copied before clipBgParamData, so the slot sync in setClipBgParamData
      // writes into this new array and not the source clip's array.
      elteRel.clipParamData = propData;
    }
    if (clipBgParamData != null) {
      int length = clipBgParamData.length;
      EffectPropData[] propData = new EffectPropData[length];
      for (int i = 0; i < length; i++) {
        propData[i] = (EffectPropData) clipBgParamData[i].clone();
      }
      // Going through the setter copies slots 0 and 2 from the new background array into the
      // copied clipParamData.
      elteRel.setClipBgParamData(propData);
    }

    if (adjustParamData != null) {
      int length = adjustParamData.length;
      EffectPropData[] adjustData = new EffectPropData[length];
      for (int i = 0; i < length; i++) {
        adjustData[i] = (EffectPropData) adjustParamData[i].clone();
      }
      elteRel.setAdjustParamData(adjustData);
    }

    return elteRel;
  }

  /**
   * Overwrites this instance with the model's values and builds new arrays, lists and rects, so
   * that later edits to either object do not change the other's arrays. The parameter arrays are
   * assigned directly, so the slot 0 and 2 sync is not applied.
   */
  public void save(ElteRelV2 model) {
    this.mClipFilePath = model.mClipFilePath;
    this.mClipSourceFilePath = model.mClipSourceFilePath;
    this.srcStart = model.srcStart;
    this.srcLength = model.srcLength;
    this.clipTrimStart = model.clipTrimStart;
    this.clipTrimLength = model.clipTrimLength;
    this.uniqueId = model.uniqueId;
    this.createTime = model.createTime;
    this.mType = model.mType;
    this.isVideo = model.isVideo;
    this.isPipScene = model.isPipScene;
    this.rotateAngle = model.rotateAngle;
    this.isMute = model.isMute;
    this.audioVolume = model.audioVolume;
    this.soundTone = model.soundTone;
    this.timeScale = model.timeScale;
    this.isColorEffect = model.isColorEffect;
    this.imgBgPath = model.imgBgPath;
    this.mirrorValue = model.mirrorValue;
    this.bReversed = model.bReversed;

    if (model.cropRect != null) {
      this.cropRect = new RectF(model.cropRect);
    } else {
      this.cropRect = null;
    }
    // If cloning an element throws, the copy stops there and any array not yet assigned keeps this
    // instance's previous value.
    try {
      if (model.clipParamData != null) {
        int length = model.clipParamData.length;
        EffectPropData[] propData = new EffectPropData[length];
        for (int i = 0; i < length; i++) {
          propData[i] = (EffectPropData) model.clipParamData[i].clone();
        }
        this.clipParamData = propData;
      } else {
        this.clipParamData = null;
      }

      if (model.clipBgParamData != null) {
        int length = model.clipBgParamData.length;
        EffectPropData[] propData = new EffectPropData[length];
        for (int i = 0; i < length; i++) {
          propData[i] = (EffectPropData) model.clipBgParamData[i].clone();
        }
        this.clipBgParamData = propData;
      } else {
        this.clipBgParamData = null;
      }

      if (model.adjustParamData != null) {
        int length = model.adjustParamData.length;
        EffectPropData[] adjustData = new EffectPropData[length];
        for (int i = 0; i < length; i++) {
          adjustData[i] = (EffectPropData) model.adjustParamData[i].clone();
        }
        adjustParamData = adjustData;
      } else {
        adjustParamData = null;
      }
    } catch (Throwable e) {
    }

    // The info objects are copied into the existing instances, so references to them held
    // elsewhere stay valid.
    this.crossInfo.save(model.crossInfo);
    this.filterInfo.save(model.filterInfo);
    this.aiFilterInfo.save(model.aiFilterInfo);
    this.fxFilterInfo.save(model.fxFilterInfo);
    this.sourceSize = new VeMSize(model.sourceSize.width, model.sourceSize.height);

    // A clone that throws leaves a keyframe list holding only the frames copied before it; a null
    // source list clears this one.
    if (model.clipKeyFrameList != null) {
      ArrayList<ClipKeyFrameModel> keyFrameModels = new ArrayList<>();

      try {
        for (ClipKeyFrameModel item : model.clipKeyFrameList) {
          keyFrameModels.add((ClipKeyFrameModel) item.clone());
        }
      } catch (Throwable e) {
      }

      this.clipKeyFrameList = keyFrameModels;
    } else {
      this.clipKeyFrameList = null;
    }
  }

  /**
   * Returns each adjust value in the same order, null when there are no adjust params, and an
   * empty array for an empty one.
   */
  public int[] getAdjustParams2Int() {
    if (adjustParamData == null) {
      return null;
    }
    int[] mAdjustParams = new int[adjustParamData.length];
    for (int i = 0; i < adjustParamData.length; i++) {
      mAdjustParams[i] = adjustParamData[i].mValue;
    }
    return mAdjustParams;
  }

  /**
   * Returns false if either list is null and true if the sizes differ. Each initial clip is
   * matched with the first export clip that has the same uniqueId, and the result is true as soon
   * as their soundTone values differ. A null clip or empty id, whether in the initial list or met
   * while scanning the export list, ends the check with false. An initial clip with no match
   * counts as unchanged.
   */
  public static boolean isClipToneChange(List<ElteRelV2> initClipList,
      List<ElteRelV2> exportClipList) {
    if (initClipList == null || exportClipList == null) {
      return false;
    }
    int inLength = initClipList.size();
    int exportLength = exportClipList.size();

    if (inLength != exportLength) {
      return true;
    }

    for (int i = 0; i < inLength; i++) {
      ElteRelV2 inElteRelV2 = initClipList.get(i);
      if (inElteRelV2 == null || TextUtils.isEmpty(inElteRelV2.getUniqueId())) {
        return false;
      }
      for (int j = 0; j < exportLength; j++) {
        ElteRelV2 exElteRelV2 = exportClipList.get(j);
        if (exElteRelV2 == null || TextUtils.isEmpty(exElteRelV2.getUniqueId())) {
          return false;
        }
        if (!inElteRelV2.getUniqueId().equals(exElteRelV2.getUniqueId())) {
          continue;
        }
        // Exact float comparison, so any change in tone, however small, counts.
        if (inElteRelV2.getSoundTone() != exElteRelV2.getSoundTone()) {
          return true;
        }
        // Stops at the first clip with the same id, so a later duplicate id in the export list is
        // never compared.
        break;
      }
    }
    return false;
  }
}
