/*
 * Computes where clip-end overlays go, as EffectPosInfo boxes on a 0–10000 scale of the output
 * surface in which 5000 is the midpoint of each axis. calcFramePosInfo asks the engine for a frame
 * template's default region and sizes an icon or a divider so that region's aspect ratio is kept,
 * returning null when no region is available. calcDefaultPosInfo needs no template and returns a
 * full-width strip whose height and vertical center depend on orientation. The methods share no
 * state, only the ratio constants.
 */
package com.dordeno.mobile.engine.editor.utils;

import android.graphics.Rect;

import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.engine.EngineFacade;

import jallarix.engine.base.QStyle;
import jallarix.engine.base.QUtils;
import jallarix.utils.QRect;
import jallarix.utils.QSize;

public class QEClipEndUtils {
    public enum ClipEndEffectType {
        ICON,
        DIVIDER
    }

    /**
     * Icon width as a fraction of surface width; the icon height then follows from the template's
     * aspect ratio.
     */
    private static final float ICON_WIDTH_RATIO = 0.256f;

    /**
     * Both top-margin ratios are multiplied by surface width, not height, and only
     * calcDefaultPosInfo uses them.
     */
    private static final float ICON_TOP_MARGIN_PORTRAIT_RATIO = 0.048f;
    private static final float ICON_TOP_MARGIN_LANDSCAPE_RATIO = 0.045f;

    /**
     * Divider height as a fraction of surface width, picked by orientation.
     */
    private static final float DIVIDER_MARGIN_PORTRAIT_RATIO = 0.085f;
    private static final float DIVIDER_MARGIN_LANDSCAPE_RATIO = 0.069f;

    //当前尺寸场景下是否返回空
    public static EffectPosInfo calcFramePosInfo(String frameTemplatePath, VeMSize surfaceSize, ClipEndEffectType type) {
        String params = " surfaceSize.w = [" + surfaceSize.width + "], surfaceSize.h = [" + surfaceSize.height + "]";
        QStyle.QAnimatedFrameTemplateInfo animatedFrameInfo = null;
        try {
            // Only the width-to-height ratio of the returned region is used below, so the fixed
            // 480x480 query size matters only through that ratio.
            animatedFrameInfo = QUtils.getAnimatedFrameInfo(EngineFacade.getEngine(), frameTemplatePath, new QSize(480, 480));
        } catch (StackOverflowError e) {
            //视为没有帧信息
        }

        // Callers get null both when the engine reports nothing and when the query overflowed the
        // stack.
        if (animatedFrameInfo == null) {
            return null;
        }

        QRect defaultRegion = animatedFrameInfo.defaultRegion;
        if (defaultRegion == null) {
            return null;
        }
        Rect qRect = new Rect(defaultRegion.left, defaultRegion.top, defaultRegion.right, defaultRegion.bottom);
        String msg = "calculatePosInfo: " + qRect.width() + "/" + qRect.height();
        EffectPosInfo effectPosInfo = new EffectPosInfo();
        if (ClipEndEffectType.ICON == type) {
            // Example: surface 1080x1920 and region 200x100 give 276.48 by 138.24 pixels, stored
            // as width 2560 and height 720.
            float goodWidth = surfaceSize.width * ICON_WIDTH_RATIO;
            float goodHeight = goodWidth / qRect.width() * qRect.height();
            goodWidth = goodWidth / surfaceSize.width * 10000f;
            goodHeight = goodHeight / surfaceSize.height * 10000f;

            String validDstPos = " goodWidth = [" + goodWidth + "], goodHeight = [" + goodHeight + "]";
            effectPosInfo.centerPosY = 5000.0f;
            effectPosInfo.width = goodWidth;
            effectPosInfo.height = goodHeight;

        } else {
            float yMargin;
            // A square surface counts as portrait. Example: 1080x1920 and region 200x100 give
            // margin 91.8, width 1700, height 478.125 and centerPosY 4521.875.
            if (surfaceSize.height >= surfaceSize.width) {
                yMargin = surfaceSize.width * DIVIDER_MARGIN_PORTRAIT_RATIO;
            } else {
                yMargin = surfaceSize.width * DIVIDER_MARGIN_LANDSCAPE_RATIO;
            }
            float goodWidth = yMargin / qRect.height() * qRect.width();
            float goodHeight = yMargin;
            goodWidth = goodWidth / surfaceSize.width * 10000f;
            goodHeight = goodHeight / surfaceSize.height * 10000f;

            String validDstPos = " goodWidth = [" + goodWidth + "], goodHeight = [" + goodHeight + "]";

            // The center moves by the full normalized height, so the divider sits one height away
            // from the vertical midpoint.
            effectPosInfo.centerPosY = 5000 - goodHeight;
            effectPosInfo.width = goodWidth;
            effectPosInfo.height = goodHeight;
        }

        effectPosInfo.centerPosX = 5000.0f;
        return effectPosInfo;
    }

    public static EffectPosInfo calcDefaultPosInfo(VeMSize surfaceSize) {
        String params = " surfaceSize.w = [" + surfaceSize.width + "], surfaceSize.h = [" + surfaceSize.height + "]";
        EffectPosInfo goodPos = new EffectPosInfo();
        // Example: 1080x1920 gives height 270 and centerPosY 5360; landscape uses 11/9 of the
        // height instead of 4/3.
        if (surfaceSize.height >= surfaceSize.width) {
            float height = surfaceSize.width * ICON_TOP_MARGIN_PORTRAIT_RATIO / surfaceSize.height * 10000;
            goodPos.centerPosY = 5000 + height * 4 / 3;
            goodPos.centerPosX = 5000f;
            goodPos.height = height;
            goodPos.width = 10000f;
        } else {
            float height = surfaceSize.width * ICON_TOP_MARGIN_LANDSCAPE_RATIO / surfaceSize.height * 10000;
            goodPos.centerPosY = 5000 + height * 11 / 9;
            goodPos.centerPosX = 5000f;
            goodPos.height = height;
            goodPos.width = 10000f;
        }
        return goodPos;
    }
}
