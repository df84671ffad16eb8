package com.velmetix.egm_editor.board.effect.fake;

import android.graphics.PointF;
import android.graphics.Rect;

import com.dordeno.mobile.engine.model.effect.EffectPosInfo;

import app.infra.common.util.helper.DensityUtils;

import java.util.List;

/**
 * Overlay layer API for canvas, sticker, watermark and location interaction. The listeners are
 * abstract classes with empty defaults, so a caller overrides only the callbacks it needs.
 */
public interface IFakeLayerApi {
    /**
     * These sizes are converted from dp to pixels once, when the interface is initialized. They
     * use the display density at that moment. The int and float variants differ only in the return
     * type of the helper used.
     */
    public static final int MARGIN_SMALL = DensityUtils.dpToPxInt(10.0f);
    public static final float MARGIN_LARGE = DensityUtils.dpToPx(16.0f);
    public static final float PADDING_LARGE = DensityUtils.dpToPx(16.0f);
    public static final float PADDING_SMALL = DensityUtils.dpToPx(8.0f);
    public static final int SIZE_LARGE = DensityUtils.dpIntToPx(20);
    public static final int SIZE_SMALL = DensityUtils.dpIntToPx(10);
    public static final int STROKE_WIDTH = DensityUtils.dpIntToPx(2);
    /**
     * The handle is eight times the stroke width. At a density where 2 dp is 6 px, the handle is
     * 48 px.
     */
    public static final int HANDLE_SIZE = (STROKE_WIDTH * 8);
    public static final int HANDLE_STROKE = STROKE_WIDTH;

    abstract class WaterListener {
        public void onWaterBegin() {
        }

        public void onWaterEnd() {
        }
    }

    abstract class CanvasActionListener {
        public void onCanvasBegin(EffectPosInfo effectPosInfo) {
        }

        public void onCanvasEnd(EffectPosInfo effectPosInfo) {
        }
    }

    abstract class ActionListener {
        public void onActionBegin() {
        }

        public void onActionMove() {
        }

        public void onActionEnd() {
        }
    }

    abstract class LocationListener {
        /**
         * The default builds a message and does nothing else with it. Override this method to
         * react to the click position.
         */
        public void onLocationClick(PointF pointF) {
            String message = "onClickLocation() called with: x = [" + pointF.x + "], y = [" + pointF.y + "]";
        }
    }

    abstract class MultipleStickerListener {
        public void onSelect(List<EffectPosInfo> list) {
        }

        public void onMove(List<EffectPosInfo> list) {
        }

        public void onScale(List<EffectPosInfo> list) {
        }

        public void onTranslate(List<EffectPosInfo> list, PointF pointF) {
        }

        public void onFlip(List<EffectPosInfo> list, boolean horizontal, boolean vertical) {
        }
    }

    abstract class StickerListener {
        /**
         * The default only builds a tag and a message. Subclasses override it to handle the two
         * frame corner points.
         */
        public void onFrameSelect(PointF pointF, PointF pointF2) {
            String tag = getClass().getSimpleName() + ".onFrameSelect";
            String message = pointF + "," + pointF2;
        }

        public void onSelect(List<EffectPosInfo> list) {
        }

        public void onSelectEnd(List<EffectPosInfo> list) {
        }

        public void onTap(EffectPosInfo effectPosInfo) {
        }

        public void onDragList(List<EffectPosInfo> list) {
        }

        public void onDragStart(EffectPosInfo effectPosInfo, PointF pointF) {
        }

        public void onFlip(EffectPosInfo effectPosInfo, boolean first, boolean second) {
        }

        public void onRotate(EffectPosInfo effectPosInfo, boolean first, boolean second) {
        }

        public void onDrag(EffectPosInfo effectPosInfo, PointF pointF) {
        }

        public void onScale(EffectPosInfo effectPosInfo, boolean first, boolean second) {
        }
    }

    /**
     * Turns overlay features on and off independently. They are removed again with removeFunction.
     */
    void addFunction(FakeFunction fakeFunction);

    void removeFunction(FakeFunction fakeFunction);

    void setActionCanvasListener(CanvasActionListener canvasActionListener);

    void setActionListener(ActionListener actionListener);

    void setActionMultipleStickerListener(MultipleStickerListener multipleStickerListener);

    void setActionStickerListener(StickerListener stickerListener);

    void setCanvasTarget(EffectPosInfo effectPosInfo);

    void setLocationListener(LocationListener locationListener);

    void setMode(Mode mode);

    void setSize(Rect rect);

    void setStickerTarget(EffectPosInfo effectPosInfo);

    void setStickerTargetList(List<EffectPosInfo> list);

    void setWaterListener(WaterListener waterListener);

    void setWaterTarget(EffectPosInfo effectPosInfo);

    /**
     * Chooses which set of interactions the overlay responds to. NONE disables all of them.
     */
    public enum Mode {
        CANVAS,
        STICKER_DELETE_SCALE,
        STICKER_DELETE_FLIP_SCALE,
        STICKER_MULTI_SELECT_DELETE_TRANSLATE,
        LOCATION_SELECT,
        NONE
    }

    /**
     * The values 4, 2 and 1 are distinct single bits, so the features can be combined into one
     * mask. NONE is 0, meaning no bits are set.
     */
    public enum FakeFunction {
        WATER_MASK_DELETE(4),
        STICKER_FRAME_SELECT(2),
        GRID_LINE_3_3(1),
        NONE(0);
        
        public final int value;

        private FakeFunction(int i) {
            this.value = i;
        }
    }
}
