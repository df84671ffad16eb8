/*
 * Holds one clip background setting, which is a color gradient (colorArray plus colorAngle), an
 * external image (externalSourcePath) or a blur (blurLen), and offers helpers to classify, compare
 * and deep-copy it. getBGEventText and isEmpytBg check isColorEffect first and then read only the
 * first color. If it is not a color background, a non-empty path decides between a cloud template
 * and a custom image, and blur is the fallback. Blur is stored on two scales: a progress scale
 * capped by MAX_BG_BLUR and an engine scale ten times larger.
 */
package com.dordeno.mobile.engine.model.clip;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class ClipBgData implements Cloneable {
    public static final int DEFAULT_BG_BLUR = 50; //默认的模糊度为最大值的百分之50
    public static final int MAX_BG_BLUR = 100;
    public static final int MAX_BG_ANGLE = 360;
    public static final String FILE = "Templates/";
    public static final String DIR = "JallaRix/";
    public static final int DEFAULT_BG_IMG_BLUR = 0;

    /**
     * Progress to engine multiplies by 10, so DEFAULT_BG_BLUR 50 becomes 500.
     */
    public static int exchange2BlurInEngine(int inProgress){
        return inProgress * 10;
    }
    /**
     * Integer division truncates, so engine 505 gives progress 50. Progress to engine and back is
     * exact; engine to progress and back is not.
     */
    public static int exchange2BlurInProgress(int inEngine){
        return inEngine / 10;
    }
    /**
     * A color background whose first color is black counts as empty in isEmpytBg and gets the "无"
     * label in getBGEventText.
     */
    public static final int[] BG_NONE = {0xFF000000, 0xFF000000};

    public boolean isColorEffect;
    public int[] colorArray;
    public int colorAngle;
    public int blurLen;
    public boolean isAnimEnable;

    public String externalSourcePath;

    /**
     * Null or empty paths return false. Otherwise the check is true when the path contains
     * "JallaRix/Templates/" anywhere.
     */
    public static boolean isCloudImgTemplate(String streamPath){
        if(TextUtils.isEmpty(streamPath)) {
            return false;
        }
        return streamPath.contains(DIR + FILE);
    }


    public ClipBgData(boolean isColorEffect, int[] colorArray, int colorAngle, int blurLen, boolean isAnimEnable,
                      String externalSourcePath) {
        this.isColorEffect = isColorEffect;
        this.colorArray = colorArray;
        this.colorAngle = colorAngle;
        this.blurLen = blurLen;
        this.isAnimEnable = isAnimEnable;
        this.externalSourcePath = externalSourcePath;
    }

    /**
     * Returns {category, label}. Because the color check comes first, a color background that also
     * has a path still reports "color BG".
     */
    public String[] getBGEventText(){
        String[] event = new String[2];
        if(isColorEffect){
            event[0] = "color BG";
            if(colorArray[0] == Color.BLACK){
                event[1] = "无";
            }else{
                event[1] = "渐变";
            }
            return event;
        }
        if(!TextUtils.isEmpty(externalSourcePath)) {
            boolean cloudImgTemplate = isCloudImgTemplate(externalSourcePath);
            event[0] = cloudImgTemplate ? "pic BG" : "customize BG";
            event[1] = cloudImgTemplate ? "VCM" : "图片";
            return event;
        }
        event[0] = "blur BG";
        event[1] = "模糊";
        return event;
    }

    /**
     * Compares every field, and colorArray element by element. Two null arrays count as equal, but
     * exactly one null array does not.
     */
    public boolean isBGEqual(ClipBgData other) {
        if (other == null) {
            return false;
        }
        if (this.isColorEffect != other.isColorEffect || this.colorAngle != other.colorAngle
                || this.blurLen != other.blurLen || this.isAnimEnable != other.isAnimEnable) {
            return false;
        }

        boolean sourceEquals = TextUtils.equals(externalSourcePath, other.externalSourcePath);
        if(!sourceEquals){
            return false;
        }

        // Any exception raised while comparing the arrays falls through to the final false.
        try{
            if(colorArray == null && other.colorArray == null){
                return true;
            }

            if(this.colorArray == null || other.colorArray == null){
                return false;
            }

            if(this.colorArray.length != other.colorArray.length){
                return false;
            }

            for (int i = 0; i < this.colorArray.length; i++) {
                if (this.colorArray[i] != other.colorArray[i]) {
                    return false;
                }
            }
            return true;
        } catch (Throwable ignored){
        }
        return false;
    }

    /**
     * True only for a color background whose first color is black. A null or empty colorArray
     * throws inside the try, so the result stays false.
     */
    public boolean isEmpytBg() {
        boolean result = false;
        try{
            if(isColorEffect && colorArray[0] == Color.BLACK){
                result = true;
            }
        }catch (Throwable ignored){
        }
        return result;
    }

    /**
     * super.clone copies fields shallowly and would share colorArray with the original. A fresh
     * copy of the array is made so that editing one instance's colors leaves the other unchanged.
     */
    @Override
    public ClipBgData clone() throws CloneNotSupportedException {
        ClipBgData bgData = (ClipBgData) super.clone();
        int[] colorArray2 = this.colorArray;
        if (colorArray2 != null) {
            int colorLen = colorArray2.length;
            int[] clone = new int[colorLen];
            for (int i = 0; i < colorLen; i++) {
                clone[i] = this.colorArray[i];
            }
            bgData.setColorArray(clone);
        }
        return bgData;
    }

    public void setColorArray(int[] clone) {
        this.colorArray = clone;
    }
}
