/*
 * Declares the operations of a layer that works on effect positions. Callers set a Mode, add or
 * remove FakeFunctions, give the layer a size and canvas, sticker or watermark targets as
 * EffectPosInfo, and register listeners. The layer reports taps, moves, rotations, changes and
 * deletions through those listeners. Shared sizes are pixel constants derived from
 * density-independent values.
 */
package com.velmetix.egm_editor.board.effect.fake;

import android.graphics.PointF;
import android.graphics.Rect;

import com.dordeno.mobile.engine.model.effect.EffectPosInfo;

import app.util.DensityUtils;

import java.util.List;

public interface IFakeLayerApi {
    /**
     * Interface fields are implicitly public static final and are computed once, when the
     * interface is initialized, from whatever DensityUtils returns at that moment.
     */
    public static final int GUIDE_RELEASE_DISTANCE = DensityUtils.dpToPx(10.0f);
    public static final float MULTI_FRAME_PADDING = DensityUtils.dp(16.0f);
    public static final float FRAME_OUTSET = DensityUtils.dp(16.0f);
    public static final float FRAME_INSET = DensityUtils.dp(8.0f);
    public static final int WATER_MASK_DELETE_ICON_SIZE = DensityUtils.dpIntToPx(20);
    public static final int GUIDE_SNAP_DISTANCE = DensityUtils.dpIntToPx(10);
    public static final int SNAP_MIN_DISTANCE = DensityUtils.dpIntToPx(2);
    /**
     * Derived from SNAP_MIN_DISTANCE rather than converted on its own: if dpIntToPx(2) returns 4,
     * this is 32.
     */
    public static final int OPERATION_ICON_SIZE = (SNAP_MIN_DISTANCE * 8);
    public static final int HANDLE_STROKE = SNAP_MIN_DISTANCE;

    /**
     * Nested classes in an interface are implicitly public and static, so these listeners can be
     * subclassed and created without any implementing instance. Their default methods change no
     * state, so a subclass overrides only the events it needs.
     */
    abstract class WaterListener {
        public void onWaterTap() {
        }

        public void onWaterDelete() {
        }
    }

    abstract class ActionCanvasListener {
        public void onBegin(EffectPosInfo effectPosInfo) {
        }

        public void onEnd(EffectPosInfo effectPosInfo) {
        }
    }

    abstract class ActionListener {
        public void onDown() {
        }

        public void onMove() {
        }

        public void onUp() {
        }
    }

    abstract class LocationListener {
        public void onLocationSelected(PointF pointF) {
            String message = "onClickLocation() called with: x = [" + pointF.x + "], y = [" + pointF.y + "]";
        }
    }

    abstract class ActionMultipleStickerListener {
        public void onStart(List<EffectPosInfo> list) {
        }

        public void onEnd(List<EffectPosInfo> list) {
        }

        public void onDelete(List<EffectPosInfo> list) {
        }

        public void onTranslate(List<EffectPosInfo> list, PointF pointF) {
        }

        public void onChanged(List<EffectPosInfo> list, boolean finish, boolean inside) {
        }
    }

    abstract class ActionStickerListener {
        /**
         * start and end are the two points of a frame selection; the default changes no state.
         */
        public void onSelectFrame(PointF start, PointF end) {
            String tag = getClass().getSimpleName() + ".onSelectFrame";
            String message = start + "," + end;
        }

        public void onStart(List<EffectPosInfo> list) {
        }

        public void onEnd(List<EffectPosInfo> list) {
        }

        public void onDelete(EffectPosInfo effectPosInfo) {
        }

        public void onFlip(List<EffectPosInfo> list) {
        }

        public void onTapInside(EffectPosInfo effectPosInfo, PointF pointF) {
        }

        public void onMoved(EffectPosInfo effectPosInfo, boolean finish, boolean inside) {
        }

        public void onRotated(EffectPosInfo effectPosInfo, boolean finish, boolean inside) {
        }

        public void onTapOutside(EffectPosInfo effectPosInfo, PointF pointF) {
        }

        public void onChanged(EffectPosInfo effectPosInfo, boolean finish, boolean inside) {
        }
    }

    void addFunction(FakeFunction fakeFunction);

    void removeFunction(FakeFunction fakeFunction);

    void setActionCanvasListener(ActionCanvasListener canvasActionListener);

    void setActionListener(ActionListener actionListener);

    void setActionMultipleStickerListener(ActionMultipleStickerListener multipleStickerListener);

    void setActionStickerListener(ActionStickerListener stickerListener);

    void setCanvasTarget(EffectPosInfo effectPosInfo);

    void setLocationListener(LocationListener locationListener);

    void setMode(Mode mode);

    void setSize(Rect rect);

    void setStickerTarget(EffectPosInfo effectPosInfo);

    /**
     * The wildcard accepts a list of any EffectPosInfo subtype, so a caller can pass a list of
     * subclasses as it is.
     */
    void setStickerTargetList(List<? extends EffectPosInfo> list);

    void setWaterListener(WaterListener waterListener);

    void setWaterTarget(EffectPosInfo effectPosInfo);

    public enum Mode {
        CANVAS,
        STICKER_DELETE_SCALE,
        STICKER_DELETE_FLIP_SCALE,
        STICKER_MULTI_SELECT_DELETE_TRANSLATE,
        LOCATION_SELECT,
        NONE
    }

    public enum FakeFunction {
        WATER_MASK_DELETE(4),
        STICKER_FRAME_SELECT(2),
        GRID_LINE_3_3(1),
        NONE(0);
        
        /**
         * Fixed per constant by the constructor; unlike ordinal(), it stays the same if the
         * constants are reordered.
         */
        public final int value;

        private FakeFunction(int value) {
            this.value = value;
        }
    }
}
