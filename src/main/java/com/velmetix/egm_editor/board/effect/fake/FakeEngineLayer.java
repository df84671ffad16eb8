/*
 * Draws an editing overlay above a rendered preview and turns touches into edits of effect
 * positions. Positions are EffectPosInfo values in units of 0 to 10000 of the current bounds. They
 * are converted to view pixels for hit tests and drawing, and converted back when they are moved,
 * scaled or reported. The Mode set through setMode decides which corner icons are registered,
 * which cached rectangle is edited and which listener callbacks fire, while functionFlags switches
 * on extras such as the grid, frame selection and watermark delete. Every touch event first
 * refreshes the cached rectangles through updateLayout, then goes to an active icon or to
 * handleTransformTouch or handleLocationTouch, and ends with a redraw request.
 */
package com.velmetix.egm_editor.board.effect.fake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.velmetix.egm_editor.R;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.country.VibratorUtilsKt;
import app.flags.AppFlagStore;
import app.board.effect.touch.BitmapScaler;
import app.board.effect.touch.GeometryUtils;
import app.board.effect.touch.TouchBitmapPlug;
import app.util2.AppUtils;
import app.util2.ScreenUtils;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A View implementing IFakeLayerApi that changes the EffectPosInfo objects it is given directly,
 * for example by assigning their degree field, and then passes those same objects to its
 * listeners.
 */
public final class FakeEngineLayer extends View implements IFakeLayerApi {

    /**
     * Looked up through ServiceManager when the view is built; moveTarget writes the finish flag
     * into it in the two single-sticker modes.
     */
    public final AppFlagStore layerService = ServiceManager.get(AppFlagStore.class);


    // 当前渲染尺寸
    public Rect bounds = new Rect();

    // 当前子功能
    public Mode mode;

    // 当前展示的功能
    public int functionFlags;

    @Nullable
    public TouchPlug activePlug;

    // 一些 Plug 图标
    public final Bitmap flipBitmap = BitmapScaler.loadScaledBitmap(R.drawable.editorx_fakelayer_flip_icon, IFakeLayerApi.OPERATION_ICON_SIZE, IFakeLayerApi.OPERATION_ICON_SIZE);
    /**
     * These field initializers run in textual order before the initializer block below, so every
     * icon bitmap already exists when the plugs are built from them.
     */
    public final Bitmap deleteBitmap = BitmapScaler.loadScaledBitmap(R.drawable.edit_delete1, IFakeLayerApi.OPERATION_ICON_SIZE, IFakeLayerApi.OPERATION_ICON_SIZE);
    public final Bitmap waterDeleteBitmap = BitmapScaler.loadScaledBitmap(R.drawable.editorx_fakelayer_delete_icon, IFakeLayerApi.WATER_MASK_DELETE_ICON_SIZE, IFakeLayerApi.WATER_MASK_DELETE_ICON_SIZE);
    public final Bitmap scaleBitmap = BitmapScaler.loadScaledBitmap(R.drawable.edit_scale1, IFakeLayerApi.OPERATION_ICON_SIZE, IFakeLayerApi.OPERATION_ICON_SIZE);

    // 一些操作 Plug
    @Nullable
    public TouchBitmapPlug waterDeletePlug;
    /**
     * rotatePlug is built from scaleBitmap with TouchType.Rotation_Scale, and its callback answers
     * both onRotate and onScale for the first target.
     */
    @Nullable
    public TouchBitmapPlug rotatePlug;
    @Nullable
    public TouchBitmapPlug deletePlug;
    @Nullable
    public TouchBitmapPlug flipPlug;

    // 当前渲染的 Plug 图标
    public final ArrayMap<TouchPlug.ShowLocation, TouchBitmapPlug> plugs;

    // STICKER_DELETE_SCALE 时旋转角度会吸边
    public float[] snapDegrees = {0f, 90f, 180f, -90f, -180f};
    public int snapTolerance = 5;
    /**
     * True while the rotation sits on a snap angle, so the short vibration fires once when a snap
     * is entered and not on every move spent inside it.
     */
    public boolean rotationLocked;
    /**
     * Whether the latest onRotate step snapped; a step that does not snap clears rotationLocked.
     */
    public boolean rotationSnapping;

    /**
     * Set by handleLocationTouch once a drag has stopped counting as a tap; onDraw then draws the
     * selection box, and dispatchTouch clears the flag on DOWN, UP and CANCEL.
     */
    public boolean frameSelecting;
    /**
     * Smallest pixel length, copied from SNAP_MIN_DISTANCE, that the shorter side of a single
     * sticker may be scaled down to, both by the corner icon and by a pinch.
     */
    public final int snapMinDistance;

    // STICKER_DELETE_SCALE, in pixel
    public final float cornerRadius;
    /**
     * Solid blue stroke; onDraw draws it around the single-sticker frame grown by FRAME_INSET and
     * around the multi-selection box grown by MULTI_FRAME_PADDING.
     */
    public final Paint borderPaint;
    /**
     * White dashed stroke used for a sticker's sub-rectangles inside its frame.
     */
    public final Paint dashedPaint;
    /**
     * Pixel rectangles cached by updateLayout: canvasRect and stickerRect are the unrotated box of
     * the first target, multiRect is the axis-aligned box around all the rotated targets, and
     * stickerRects holds the unrotated box of each target.
     */
    public final RectF canvasRect = new RectF();
    public final RectF stickerRect = new RectF();
    public final RectF multiRect = new RectF();
    public final List<RectF> stickerRects = new ArrayList<>();
    /**
     * Translucent blue fill painted inside the multi-selection box and inside the drag-selection
     * box.
     */
    public final Paint fillPaint;

    // STICKER_SELECT
    public final Paint selectPaint;
    /**
     * Raw view coordinates of the press and of the latest move in LOCATION_SELECT; together they
     * span the drag-selection box, and both are set back to zero on release.
     */
    public final PointF downPoint = new PointF(0, 0);
    public final PointF movePoint = new PointF(0, 0);

    // GRID_LINE_3_3
    public final float[] xGuides = new float[3];
    /**
     * Three lines per axis that split bounds into four equal parts, rebuilt by updateGuides; snapX
     * and snapY pull the edited item's center onto them, and onDraw draws them as the grid.
     */
    public final float[] yGuides = new float[3];
    /**
     * Light dashed line for the full grid, shown only while GRID_LINE_3_3 is on during a transform
     * drag.
     */
    public final Paint gridPaint;
    /**
     * White dashed outline drawn just outside each sticker box, grown by FRAME_OUTSET.
     */
    public final Paint dashPaint;
    /**
     * Index into the guide array that the center is held to, or -1 for none; onDraw highlights
     * that guide with guidePaint, and endTransform resets both indices.
     */
    public int xSnapIndex = -1;
    public int ySnapIndex = -1;
    /**
     * True while the center is held to a guide on that axis; it limits the vibration to the moment
     * the snap is entered.
     */
    public boolean xSnapped;
    public boolean ySnapped;
    /**
     * Drag distance summed while the center is held to a guide; once its magnitude reaches
     * GUIDE_RELEASE_DISTANCE, the raw delta passes through so the finger can pull the item off the
     * guide.
     */
    public float xSnapOffset;
    public float ySnapOffset;


    /**
     * Receives taps on the watermark and clicks on its delete icon, in both cases only while
     * WATER_MASK_DELETE is on.
     */
    @Nullable
    public IFakeLayerApi.WaterListener waterListener;

    // 水印范围
    @Nullable
    public EffectPosInfo waterTarget;

    // 活动回调
    @Nullable
    public IFakeLayerApi.LocationListener locationListener;
    /**
     * canvasListener serves CANVAS mode, multiStickerListener the multi-select mode, and
     * stickerListener the single-sticker modes plus frame selection; every call site in this class
     * checks for null before calling.
     */
    @Nullable
    public IFakeLayerApi.ActionCanvasListener canvasListener;
    @Nullable
    public IFakeLayerApi.ActionMultipleStickerListener multiStickerListener;
    @Nullable
    public IFakeLayerApi.ActionStickerListener stickerListener;
    /**
     * Receives onDown, onMove and onUp for every event dispatchTouch sees, before any icon or mode
     * handling.
     */
    @Nullable
    public IFakeLayerApi.ActionListener actionListener;

    /**
     * Effects being edited, holding the very references passed to setStickerTargetList or
     * setCanvasTarget; the first entry is the single target of CANVAS and of the single-sticker
     * modes.
     */
    public final List<EffectPosInfo> targets = new ArrayList<>();

    /**
     * Yellow line marking the guide the item is currently snapped to.
     */
    public final Paint guidePaint;
    /**
     * Scratch rectangle that isInWaterMask rebuilds on each call from waterTarget.
     */
    public final RectF waterRect = new RectF();

    /**
     * Path length in pixels beyond which a press no longer counts as a tap; it is twice the system
     * touch slop, so a tap tolerates more jitter than the platform default allows.
     */
    public final int touchSlop;
    /**
     * Background color painted over the parts of the view outside bounds.
     */
    @Nullable
    public Paint maskPaint;
    /**
     * Scratch rectangle reused for each strip that drawOutsideMask paints.
     */
    public final RectF maskRect = new RectF();
    /**
     * Previous pointer position, or the midpoint of two pointers; -1 means there is no baseline,
     * so the next MOVE only records a position and applies no delta.
     */
    public float lastX = -1f;
    public float lastY = -1f;

    /**
     * True from DOWN until the press travels more than touchSlop or more than one finger is seen;
     * while true, transform moves are not applied and the release is treated as a tap.
     */
    public boolean tapPending;
    /**
     * Sum of |dx| + |dy| over the moves since DOWN; moves of (3, 4) and then (-2, 1) give 10.
     */
    public float touchTravel;

    /**
     * Finger spacing used as the base for the next pinch step, so each step scales by the current
     * spacing divided by it; it is set when two fingers appear and updated after each step.
     */
    public float pinchBaseSpacing = -1f;
    /**
     * Pointer count of the current gesture stored as a float; when a MOVE arrives with a different
     * count, the baselines are reset instead of applying a delta.
     */
    public float pointerCount = -1f;


    {
        // Instance initializer, run by each constructor right after its super call, so
        // getContext() further down already returns the constructor's context.
        ViewConfiguration vc = ViewConfiguration.get(AppUtils.getApplication());
        // Doubled so that small finger tremor during a tap does not turn it into a drag.
        touchSlop = vc.getScaledTouchSlop() * 2;
        this.mode = IFakeLayerApi.Mode.LOCATION_SELECT;
        this.functionFlags = IFakeLayerApi.FakeFunction.NONE.value;

        // Click icon; in the sticker modes it hands the whole targets list to onFlip, and in any
        // other mode a click does nothing.
        this.flipPlug = new TouchBitmapPlug(flipBitmap, TouchPlug.TouchType.Click);
        this.flipPlug.setCallback(new TouchPlug.TouchCallback() {
            @Override
            public void onClick(@NotNull TouchPlug.ShowLocation location) {
                switch (mode) {
                    case STICKER_DELETE_SCALE:
                    case STICKER_DELETE_FLIP_SCALE:
                    case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                        if (stickerListener != null) {
                            stickerListener.onFlip(getStickerTargets(FakeEngineLayer.this));
                        }
                        break;
                }
            }
        });
        // The single-sticker modes delete only the first target, and only when one exists; the
        // multi-select mode passes the whole list to the multi listener.
        this.deletePlug = new TouchBitmapPlug(deleteBitmap, TouchPlug.TouchType.Click);
        this.deletePlug.setCallback(new TouchPlug.TouchCallback() {
                    @Override
                    public void onClick(@NotNull TouchPlug.ShowLocation location) {
                        switch (mode){
                            case STICKER_DELETE_SCALE:
                            case STICKER_DELETE_FLIP_SCALE:
                                if (stickerListener != null && hasTargetsOf(FakeEngineLayer.this)) {
                                    stickerListener.onDelete(getFirstTargetOf(FakeEngineLayer.this));
                                }
                                break;
                            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                                if (multiStickerListener != null) {
                                    multiStickerListener.onDelete(getStickerTargets(FakeEngineLayer.this));
                                }
                                break;
                        }
                    }
                });
        this.rotatePlug = new TouchBitmapPlug(scaleBitmap, TouchPlug.TouchType.Rotation_Scale);
        this.rotatePlug.setCallback(new TouchPlug.TouchCallback() {
                    // The angle comes from the plug; baseAngle is the angle of the sticker's
                    // diagonal in pixels, and it is subtracted so an angle equal to the diagonal
                    // gives 0. For a 200 by 100 px sticker, baseAngle is atan(0.5), about 26.57
                    // degrees, so an incoming 71.57 becomes 45.
                    @Override
                    public void onRotate(float angle, boolean up) {
                        if (FakeEngineLayer.hasTargetsOf(FakeEngineLayer.this)) {
                            EffectPosInfo target = getFirstTargetOf(FakeEngineLayer.this);
                            float stickerHeight = target.height * FakeEngineLayer.getBounds(FakeEngineLayer.this).height() / 10000.0f;
                            float stickerWidth = target.width * FakeEngineLayer.getBounds(FakeEngineLayer.this).width() / 10000.0f;
                            float baseAngle = (float) Math.toDegrees(Math.atan((double) stickerHeight / stickerWidth));
                            float effectDegree = angle - baseAngle;

                            // The degree changes only while the gesture goes on; on the final up
                            // call the degree from the last move is kept and listeners are only
                            // told the gesture finished.
                            if (!up) {
                                rotationSnapping = false;
                                // The first snap angle within snapTolerance wins; with tolerance
                                // 5, a rotation of 87 snaps to 90, while 84 does not snap.
                                for (float snapDegree : snapDegrees) {
                                    if (Math.abs(effectDegree - snapDegree) <= snapTolerance) {
                                        effectDegree = snapDegree;
                                        rotationSnapping = true;
                                        if (!rotationLocked) {
                                            rotationLocked = true;
                                            VibratorUtilsKt.vibrateShort();
                                        }
                                        break;
                                    }
                                }
                                // Leaving every snap range unlocks the vibration, so the next snap
                                // buzzes again.
                                if (!rotationSnapping) rotationLocked = false;
                                // Rounds to the nearest multiple of 5: 37.4 / 5 = 7.48, which
                                // rounds to 7 and gives 35; snapped values are already multiples
                                // of 5 and stay unchanged.
                                target.degree = MathKt.roundToInt(effectDegree / 5f) * 5f;
                            }

                            // The inside flag comes from GeometryUtils.isRectInsideRotated with
                            // stickerRect, the new degree and bounds, and is reported through
                            // notifyStickerMoved with the up flag as finish.
                            boolean inside = GeometryUtils.Companion.isRectInsideRotated(FakeEngineLayer.getStickerRect(FakeEngineLayer.this), target.degree, FakeEngineLayer.getBounds(FakeEngineLayer.this));
                            notifyStickerMovedOf(FakeEngineLayer.this, up, inside);
                            FakeEngineLayer.this.postInvalidate();
                        }
                    }

                    // Takes the plug's current and base scale and returns currentScale after
                    // clamping, or unchanged when there is no target; the clamps below are applied
                    // to the ratio currentScale / baseScale.
                    @Override
                    public float onScale(float currentScale, float baseScale,  boolean up) {
                        if (FakeEngineLayer.hasTargetsOf(FakeEngineLayer.this)) {
                            EffectPosInfo target = getFirstTargetOf(FakeEngineLayer.this);
                            float widthPx = target.width * FakeEngineLayer.getBounds(FakeEngineLayer.this).width() / 10000.0f;
                            float heightPx = target.height * FakeEngineLayer.getBounds(FakeEngineLayer.this).height() / 10000.0f;
                            float ratio = currentScale / baseScale;
                            float previewWidth = widthPx * ratio;
                            float previewHeight = ratio * heightPx;
                            float screenMin = Math.min(FakeEngineLayer.getBounds(FakeEngineLayer.this).height(), FakeEngineLayer.getBounds(FakeEngineLayer.this).width());
                            float screenMax = Math.max(FakeEngineLayer.getBounds(FakeEngineLayer.this).height(), FakeEngineLayer.getBounds(FakeEngineLayer.this).width());

                            // 限制最小边长与最大尺寸
                            if (previewWidth >= previewHeight) {
                                // When the shorter side of the preview (here the height) would
                                // drop below snapMinDistance, currentScale is raised so that side
                                // comes out exactly at snapMinDistance.
                                if (previewHeight < snapMinDistance) {
                                    currentScale = snapMinDistance * baseScale / heightPx;
                                }
                                // Growth cap is the larger of two ratios: longer side to twice the
                                // shorter screen side, or shorter side to the longer screen side.
                                // For a 400 by 200 px sticker in 1000 by 800 bounds, the cap is
                                // max(1600/400, 1000/200) = 5, which gives 2000 by 1000 px.
                                currentScale = Math.min(currentScale, Math.max(2 * screenMin * baseScale / widthPx, screenMax * baseScale / heightPx));
                            } else {
                                if (previewWidth < snapMinDistance) {
                                    currentScale = snapMinDistance * baseScale / widthPx;
                                }
                                currentScale = Math.min(currentScale, Math.max(2 * screenMin * baseScale / heightPx, screenMax * baseScale / widthPx));
                            }

                            // The same ratio goes to GeometryUtils.scaleEffectPos for both axes,
                            // and the inside test after it is reported through
                            // notifyStickerRotated.
                            float scaleValue = currentScale / baseScale;
                            GeometryUtils.Companion.scaleEffectPos(target, scaleValue, scaleValue);

                            boolean inside = GeometryUtils.Companion.isRectInsideRotated(FakeEngineLayer.getStickerRect(FakeEngineLayer.this), target.degree, FakeEngineLayer.getBounds(FakeEngineLayer.this));
                            FakeEngineLayer.notifyStickerRotatedOf(FakeEngineLayer.this, up, inside);
                            FakeEngineLayer.this.postInvalidate();
                        }
                        return currentScale;
                    }
                });
        // Fires onWaterDelete only while WATER_MASK_DELETE is on; dispatchTouch also offers this
        // icon touches only then.
        this.waterDeletePlug = new TouchBitmapPlug(waterDeleteBitmap, TouchPlug.TouchType.Click);
        this.waterDeletePlug.setCallback(new TouchPlug.TouchCallback() {
            @Override
            public void onClick(@NotNull TouchPlug.ShowLocation location) {
                if (hasFunction(IFakeLayerApi.FakeFunction.WATER_MASK_DELETE) && waterListener != null) {
                    waterListener.onWaterDelete();
                }

            }
        });
        // Corner radius, in pixels, of every rounded frame onDraw draws.
        this.cornerRadius = ScreenUtils.dpToPixels(2.0F);
        Paint outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(ScreenUtils.dpToPixels(2.0F));
        outlinePaint.setColor(Color.RED);
        this.borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(ScreenUtils.dpToPixels(1.0F));
        borderPaint.setColor(Color.rgb(0,122,255));
        Paint dashed = new Paint();
        dashed.setStyle(Paint.Style.STROKE);
        dashed.setAntiAlias(true);
        dashed.setStrokeWidth(ScreenUtils.dpToPixels(1.0F));
        dashed.setColor(Color.WHITE);
        dashed.setPathEffect(new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 2.0F));
        this.dashedPaint = dashed;
        new Matrix();
        this.dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(ScreenUtils.dpToPixels(1.0F));
        dashPaint.setColor(Color.WHITE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 2.0F));
        this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.parseColor("#EEEFF2"));
        gridPaint.setStrokeWidth(ScreenUtils.dpToPixels(0.5f));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 2.0F));
        this.selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectPaint.setColor(Color.parseColor("#007AFF"));
        selectPaint.setStrokeWidth(ScreenUtils.dpToPixels(2.0F));
        selectPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor("#33007AFF"));
        fillPaint.setStyle(Paint.Style.FILL);
        this.guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setColor(Color.parseColor("#FFD43C"));
        guidePaint.setStrokeWidth(ScreenUtils.dpToPixels(1.5f));
        this.snapMinDistance = IFakeLayerApi.SNAP_MIN_DISTANCE;
        this.maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // Needs the view's context; it is available here because the initializer runs after the
        // View super constructor.
        maskPaint.setColor(ContextCompat.getColor(getContext(), R.color.day_night_bg_f4f6f8_0f0f10));
        // Must exist before reset() below, since reset goes through setMode, which clears and
        // fills this map.
        this.plugs = new ArrayMap<>();
        this.lastX = -1f;
        this.lastY = -1f;
        this.pinchBaseSpacing = -1f;
        this.pointerCount = -1f;
        // reset applies LOCATION_SELECT through setMode, which also runs setSize on the still
        // empty bounds, so guides and rectangles start from a zero-sized area until real bounds
        // arrive.
        this.reset();
    }

    /**
     * All three constructors only call super; the whole setup lives in the initializer block
     * above.
     */
    public FakeEngineLayer(@NotNull Context context) {
        super(context);
    }

    public FakeEngineLayer(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FakeEngineLayer(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static accessors that read or write this layer's state through a passed-in instance; the
     * plug callbacks above reach bounds, targets, stickerRect and the notify methods through them.
     */
    public static final EffectPosInfo getFirstTargetOf(FakeEngineLayer layer) {
        return layer.getFirstTarget();
    }

    public static final int getSnapToleranceOf(FakeEngineLayer layer) {
        return layer.snapTolerance;
    }

    public static final boolean isRotationSnappingOf(FakeEngineLayer layer) {
        return layer.rotationSnapping;
    }

    public static final IFakeLayerApi.Mode getModeOf(FakeEngineLayer layer) {
        return layer.mode;
    }

    public static final IFakeLayerApi.ActionMultipleStickerListener getMultiStickerListenerOf(FakeEngineLayer layer) {
        return layer.multiStickerListener;
    }

    /**
     * Rotation of the edited item for the inside test in handleTransformTouch: the first target's
     * degree in the single-sticker modes, otherwise 0, so canvasRect and multiRect are tested
     * unrotated.
     */
    private float getCommonTargetDegree() {
        switch (mode) {
            case STICKER_DELETE_SCALE:
            case STICKER_DELETE_FLIP_SCALE:
                if (hasTargets()) {
                    return getFirstTarget().degree;
                }
                break;
        }
        return 0.0F;
    }

    /**
     * Picks the cached rectangle that a transform drag edits; any other mode returns null, and
     * handleTransformTouch then ignores the move.
     */
    private RectF getCommonTargetRect() {
        switch (mode) {
            case CANVAS:
                return canvasRect;
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
                return stickerRect;
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                return multiRect;
            default:
                return null;
        }
    }

    public static final Rect getBounds(FakeEngineLayer layer) {
        return layer.bounds;
    }

    public static final IFakeLayerApi.ActionStickerListener getStickerListenerOf(FakeEngineLayer layer) {
        return layer.stickerListener;
    }

    public static final RectF getStickerRect(FakeEngineLayer layer) {
        return layer.stickerRect;
    }

    public static final List getStickerTargets(FakeEngineLayer layer) {
        return layer.targets;
    }

    public static final float[] getSnapDegreesOf(FakeEngineLayer layer) {
        return layer.snapDegrees;
    }

    public static final int getSnapMinDistanceOf(FakeEngineLayer layer) {
        return layer.snapMinDistance;
    }

    public static final IFakeLayerApi.WaterListener getWaterListenerOf(FakeEngineLayer layer) {
        return layer.waterListener;
    }

    public static final boolean hasTargetsOf(FakeEngineLayer layer) {
        return layer.hasTargets();
    }

    public static final boolean isRotationLockedOf(FakeEngineLayer layer) {
        return layer.rotationLocked;
    }

    public static final void notifyStickerMovedOf(FakeEngineLayer layer, boolean finish, boolean inside) {
        layer.notifyStickerMoved(finish, inside);
    }

    public static final void notifyStickerRotatedOf(FakeEngineLayer layer, boolean finish, boolean inside) {
        layer.notifyStickerRotated(finish, inside);
    }

    public static final void setRotationSnappingOf(FakeEngineLayer layer, boolean snapping) {
        layer.rotationSnapping = snapping;
    }

    public static final void setRotationLockedOf(FakeEngineLayer layer, boolean locked) {
        layer.rotationLocked = locked;
    }

    /**
     * Even-odd ray test toward the left of (x, y). For each edge from vertex j to vertex i that
     * straddles y, one end strictly below and the other at or above, it finds the edge's x at
     * height y and flips inside when that x lies left of the point. The straddle test makes the
     * two y values differ, so the division never uses zero; vertices must be given in order around
     * the outline.
     */
    public final boolean isPointInPolygon(PointF[] polygon, float x, float y) {
        boolean inside = false;
        int j = polygon.length - 1;
        for (int i = 0; i < polygon.length; i++) {
            if (((polygon[i].y < y && polygon[j].y >= y) || (polygon[j].y < y && polygon[i].y >= y)) &&
                    (polygon[i].x + (y - polygon[i].y) / (polygon[j].y - polygon[i].y) * (polygon[j].x - polygon[i].x) < x)) {
                inside = !inside;
            }
            j = i;
        }
        return inside;
    }

    /**
     * Maps a rectangle in 0 to 10000 units of a box into pixels of a box that is width by height,
     * with its origin at the box's top-left; left 2500 in a 400 px wide frame becomes 100, and the
     * caller adds the frame offset.
     */
    public final RectF toLocalRect(RectF rect, float width, float height) {
        RectF localRectF = new RectF();
        localRectF.left = rect.left * width / 10000f;
        localRectF.right = rect.right * width / 10000f;
        localRectF.top = rect.top * height / 10000f;
        localRectF.bottom = rect.bottom * height / 10000f;
        return localRectF;
    }

    @Override
    public void setActionCanvasListener(@Nullable IFakeLayerApi.ActionCanvasListener canvasListener) {
        this.canvasListener = canvasListener;
    }

    @Override
    public void setActionListener(@Nullable IFakeLayerApi.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void setActionMultipleStickerListener(@NotNull IFakeLayerApi.ActionMultipleStickerListener multipleStickerListener) {
        this.multiStickerListener = multipleStickerListener;
    }

    @Override
    public void setActionStickerListener(@Nullable IFakeLayerApi.ActionStickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    /**
     * Replaces targets with at most one entry; it neither recomputes the cached rectangles nor
     * redraws, so canvasRect catches up on the next touch event or setSize.
     */
    @Override
    public void setCanvasTarget(@Nullable EffectPosInfo target) {
        targets.clear();
        if (target != null) targets.add(target);
    }


    @Override
    public void setLocationListener(@NotNull IFakeLayerApi.LocationListener listener) {
        this.locationListener = listener;
    }

    /**
     * Switching mode always drops every plug and frame selection first, then adds back only what
     * the new mode uses: LOCATION_SELECT gets frame selection, the sticker modes get their corner
     * icons, and CANVAS gets neither.
     */
    @Override
    public void setMode(@NotNull IFakeLayerApi.Mode mode) {
        this.mode = mode;
        this.plugs.clear();
        this.removeFunction(IFakeLayerApi.FakeFunction.STICKER_FRAME_SELECT);

        switch (mode){
            case LOCATION_SELECT:
                this.addFunction(IFakeLayerApi.FakeFunction.STICKER_FRAME_SELECT);
                break;
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                this.deletePlug.plugType = TouchPlug.ShowLocation.LEFT_TOP;
                plugs.put(deletePlug.plugType, deletePlug);
                break;
            case STICKER_DELETE_SCALE:
                this.rotatePlug.plugType = TouchPlug.ShowLocation.RIGHT_BOTTOM;
                this.deletePlug.plugType = TouchPlug.ShowLocation.LEFT_TOP;
                plugs.put(rotatePlug.plugType, rotatePlug);
                plugs.put(deletePlug.plugType, deletePlug);
                break;
            case STICKER_DELETE_FLIP_SCALE:
                this.rotatePlug.plugType = TouchPlug.ShowLocation.RIGHT_BOTTOM;
                this.deletePlug.plugType = TouchPlug.ShowLocation.LEFT_TOP;
                this.flipPlug.plugType = TouchPlug.ShowLocation.RIGHT_TOP;
                plugs.put(rotatePlug.plugType, rotatePlug);
                plugs.put(deletePlug.plugType, deletePlug);
                plugs.put(flipPlug.plugType, flipPlug);
                break;
        }
        // Recomputes the layout with the current bounds so the new mode's rectangle is current
        // before the redraw.
        setSize(bounds);
        this.postInvalidate();
    }




    /**
     * Stores the caller's Rect itself, not a copy, then rebuilds guides and rectangles from it.
     */
    @Override
    public void setSize(@NotNull Rect resultRect) {
        this.bounds = resultRect;
        this.updateLayout();
        this.postInvalidate();
    }

    /**
     * A target with zero width or zero height counts as no target and clears the list, just as
     * null does; otherwise it becomes a one-element list.
     */
    @Override
    public void setStickerTarget(@Nullable EffectPosInfo target) {
        List<EffectPosInfo> list = null;
        if (target != null && (target.width == 0.0F || target.height == 0.0F)) {
            this.setStickerTargetList(null);
        } else {
            if (target != null) {
                list = CollectionsKt.listOf(target);
            }

            this.setStickerTargetList(list);
        }

    }


    /**
     * Copies the given references into targets, leaving it empty for null or an empty list, then
     * rebuilds the cached rectangles and redraws.
     */
    @Override
    public void setStickerTargetList(@Nullable List<? extends EffectPosInfo> list) {
        this.targets.clear();
        if (!(list == null || list.isEmpty())) {
            this.targets.addAll(list);
        }

        this.updateLayout();
        this.postInvalidate();
        String message = "setStickerTargetList, size = " + (list != null ? list.size() : 0);
    }

    @Override
    public void setWaterListener(@NotNull IFakeLayerApi.WaterListener listener) {
        this.waterListener = listener;
    }

    /**
     * Sets the watermark whose area isInWaterMask tests and whose delete icon onDraw places; it
     * only triggers a redraw.
     */
    @Override
    public void setWaterTarget(@Nullable EffectPosInfo target) {
        this.waterTarget = target;
        this.postInvalidate();
    }

    /**
     * Places guide i at (i + 1) / (count + 1) of the bounds; for bounds left 0 and width 1080, the
     * x guides are 270, 540 and 810.
     */
    public final void updateGuides() {
        int xCount = this.xGuides.length;
        int yCount = this.yGuides.length;
        int width = this.bounds.width();
        int height = this.bounds.height();

        int i;
        for(i = 0; i < xCount; ++i) {
            xGuides[i] = (float)this.bounds.left + (float)width * (float)(i + 1) / (float)(xCount + 1);
        }

        for(i = 0; i < yCount; ++i) {
            yGuides[i] = (float)this.bounds.top + (float)height * (float)(i + 1) / (float)(yCount + 1);
        }

    }

    /**
     * Straight-line distance between pointer 0 and pointer 1, so the event must carry at least two
     * pointers.
     */
    public final float getPointerSpacing(MotionEvent event) {
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Maps the first target into pixels. With bounds left 0 and width 1080, centerPosX 5000 gives
     * 540, and width 4000 gives 432, so the box runs from 324 to 756. Without a target, the
     * rectangle keeps its previous values.
     */
    public final void updateCanvasRect() {
        if (hasTargets()) {
            EffectPosInfo target = getFirstTarget();
            RectF rect = canvasRect;
            PointF centerPos = new PointF(target.centerPosX, target.centerPosY);
            PointF center = new PointF(centerPos.x, centerPos.y);
            center.x = center.x * FakeEngineLayer.getBounds(FakeEngineLayer.this).width() / 10000.0F + FakeEngineLayer.getBounds(FakeEngineLayer.this).left;
            center.y = center.y * FakeEngineLayer.getBounds(FakeEngineLayer.this).height() / 10000.0F + FakeEngineLayer.getBounds(FakeEngineLayer.this).top;
            float effectWidth = target.width * FakeEngineLayer.getBounds(FakeEngineLayer.this).width() / 10000.0F;
            float effectHeight = target.height * FakeEngineLayer.getBounds(FakeEngineLayer.this).height() / 10000.0F;
            float centerX = center.x;
            float halfWidth = effectWidth / 2.0f;
            rect.left = centerX - halfWidth;
            float centerY = center.y;
            rect.top = centerY - effectHeight / 2.0f;
            rect.right = centerX + halfWidth;
            rect.bottom = centerY + effectHeight / 2.0f;
        }
    }

    /**
     * Runs only with two or more targets; with fewer, multiRect and stickerRects keep their
     * previous contents.
     */
    public final void updateMultiRects() {
        if (this.targets.size() > 1) {
            int stickerCount = this.targets.size();
            RectF rect = this.multiRect;
            List<PointF> corners = new ArrayList<>();
            PointF center = new PointF();

            for(int idx = 0; idx < stickerCount; ++idx) {
                EffectPosInfo info = this.targets.get(idx);
                center.x = info.centerPosX;
                center.y = info.centerPosY;
                center = new PointF(center.x, center.y);
                center.x = center.x * FakeEngineLayer.getBounds(this).width() / 10000.0F + FakeEngineLayer.getBounds(this).left;
                center.y = center.y * FakeEngineLayer.getBounds(this).height() / 10000.0F + FakeEngineLayer.getBounds(this).top;
                float left = (float)info.getLeft() * FakeEngineLayer.getBounds(this).width() / 10000.0F + FakeEngineLayer.getBounds(this).left;
                float right = (float)info.getRight() * FakeEngineLayer.getBounds(this).width() / 10000.0F + FakeEngineLayer.getBounds(this).left;
                float top = (float)info.getTop() * FakeEngineLayer.getBounds(this).height() / 10000.0F + FakeEngineLayer.getBounds(this).top;
                float bottom = (float)info.getBottom() * FakeEngineLayer.getBounds(this).height() / 10000.0F + FakeEngineLayer.getBounds(this).top;
                // Each target's box, in pixels, has its four corners turned around the target's
                // center by its degree; the bounding box of every turned corner becomes multiRect,
                // which is therefore axis-aligned and encloses the rotated stickers.
                PointF rotatedRBPoint = new PointF(left, top);
                PointF rotatedRTPoint = new PointF(right, top);
                PointF rotatedLBPoint = new PointF(left, bottom);
                PointF rotatedLTPoint = new PointF(right, bottom);
                corners.add(GeometryUtils.Companion.rotatePoint$default(GeometryUtils.Companion, rotatedRBPoint, center, info.degree, false, 8, null));
                corners.add(GeometryUtils.Companion.rotatePoint$default(GeometryUtils.Companion, rotatedRTPoint, center, info.degree, false, 8, null));
                corners.add(GeometryUtils.Companion.rotatePoint$default(GeometryUtils.Companion, rotatedLBPoint, center, info.degree, false, 8, null));
                corners.add(GeometryUtils.Companion.rotatePoint$default(GeometryUtils.Companion, rotatedLTPoint, center, info.degree, false, 8, null));
            }

            rect.set(GeometryUtils.Companion.boundingRect(corners));
            this.stickerRects.clear();

            // Boxes stored unrotated and in the same order as targets; onDraw rotates each one by
            // its target's degree and draws them only when the two lists have equal sizes.
            for (EffectPosInfo info : this.targets) {
                float left = (float)info.getLeft() * FakeEngineLayer.getBounds(this).width() / 10000.0F + FakeEngineLayer.getBounds(this).left;
                float top = (float)info.getTop() * FakeEngineLayer.getBounds(this).height() / 10000.0F + FakeEngineLayer.getBounds(this).top;
                float right = (float)info.getRight() * FakeEngineLayer.getBounds(this).width() / 10000.0F + FakeEngineLayer.getBounds(this).left;
                float bottom = (float)info.getBottom() * FakeEngineLayer.getBounds(this).height() / 10000.0F + FakeEngineLayer.getBounds(this).top;
                RectF stickerRect = new RectF(left, top, right, bottom);
                this.stickerRects.add(stickerRect);
            }
        }

    }

    /**
     * Same mapping as updateCanvasRect: center and size are scaled from 0 to 10000 units to bounds
     * pixels, and the box is built around the center; without a target, the box keeps its old
     * values.
     */
    public final void updateStickerRect() {
        if (hasTargets()) {
            EffectPosInfo target = getFirstTarget();
            RectF rect = this.stickerRect;
            PointF centerPos = new PointF(target.centerPosX, target.centerPosY);
            PointF center = new PointF(centerPos.x, centerPos.y);
            center.x = center.x * FakeEngineLayer.getBounds(FakeEngineLayer.this).width() / 10000.0F + FakeEngineLayer.getBounds(FakeEngineLayer.this).left;
            center.y = center.y * FakeEngineLayer.getBounds(FakeEngineLayer.this).height() / 10000.0F + FakeEngineLayer.getBounds(FakeEngineLayer.this).top;
            float stickerWidth = target.width * FakeEngineLayer.getBounds(FakeEngineLayer.this).width() / 10000.0F;
            float stickerHeight = target.height * FakeEngineLayer.getBounds(FakeEngineLayer.this).height() / 10000.0F;
            float centerX = center.x;
            float halfWidth = stickerWidth / 2.0f;
            rect.left = centerX - halfWidth;
            float centerY = center.y;
            rect.top = centerY - stickerHeight / 2.0f;
            rect.right = centerX + halfWidth;
            rect.bottom = centerY + stickerHeight / 2.0f;
        }
    }

    /**
     * Rebuilds every cached pixel value from bounds and targets; it runs on setSize, on
     * setStickerTargetList and at the start of every touch event.
     */
    public final void updateLayout() {
        this.updateGuides();
        this.updateCanvasRect();
        this.updateStickerRect();
        this.updateMultiRects();
    }

    /**
     * True when targets holds at least one effect.
     */
    public final boolean hasTargets() {
        return !(targets == null || targets.isEmpty());
    }

    /**
     * Throws IndexOutOfBoundsException when targets is empty; callers check hasTargets first, and
     * notifyCanvasBegin is reached only from scaleTarget after such a check.
     */
    public final EffectPosInfo getFirstTarget() {
        return this.targets.get(0);
    }

    /**
     * All bits of the value must be set, so a value that combines two flags is reported only when
     * both are on.
     */
    public boolean hasFunction(@NotNull IFakeLayerApi.FakeFunction function) {
        return (functionFlags & function.value) == function.value;
    }

    @Override
    public void addFunction(@NotNull IFakeLayerApi.FakeFunction function) {
        this.functionFlags |= function.value;
        this.postInvalidate();
    }

    @Override
    public void removeFunction(@NotNull IFakeLayerApi.FakeFunction function) {
        this.functionFlags &= ~function.value;
        this.postInvalidate();
    }

    /**
     * Builds the watermark's pixel box around its center, turns its four corners by its degree,
     * and tests the point against that outline; without a watermark target it returns false.
     */
    public final boolean isInWaterMask(float x, float y) {
        if (this.waterTarget==null) {
            return false;
        } else {
            EffectPosInfo target = waterTarget;
            float effectWidth = target.width;
            float effectHeight = target.height;
            float centerPosX = target.centerPosX;
            float centerPosY = target.centerPosY;
            float centerX = centerPosX / 10000.0F * bounds.width() + this.bounds.left;
            float centerY = centerPosY / 10000.0F * bounds.height() + this.bounds.top;
            float width = effectWidth / 10000.0F * bounds.width();
            float height = effectHeight / 10000.0F * bounds.height();
            waterRect.left = centerX - width / 2;
            waterRect.top = centerY - height / 2;
            waterRect.right = centerX + width / 2;
            waterRect.bottom = centerY + height / 2;
            float[] cornerLT = GeometryUtils.Companion.rotatePointToArray(this.waterRect.left, this.waterRect.top, centerX, centerY, this.waterTarget.degree);
            float[] cornerRT = GeometryUtils.Companion.rotatePointToArray(this.waterRect.right, this.waterRect.top, centerX, centerY, this.waterTarget.degree);
            float[] cornerLB = GeometryUtils.Companion.rotatePointToArray(this.waterRect.left, this.waterRect.bottom, centerX, centerY, this.waterTarget.degree);
            float[] cornerRB = GeometryUtils.Companion.rotatePointToArray(this.waterRect.right, this.waterRect.bottom, centerX, centerY, this.waterTarget.degree);

            // Corners are listed as LT, RT, RB, LB so consecutive vertices trace the outline,
            // which the ray test in isPointInPolygon needs.
            PointF[] polygon = new PointF[]{new PointF(cornerLT[0], cornerLT[1]), new PointF(cornerRT[0], cornerRT[1]), new PointF(cornerRB[0], cornerRB[1]), new PointF(cornerLB[0], cornerLB[1])};
            return this.isPointInPolygon(polygon, x, y);
        }
    }

    /**
     * Returns to LOCATION_SELECT with all of setMode's side effects: icons cleared, frame
     * selection on, layout rebuilt and a redraw.
     */
    public final void reset() {
        this.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
    }

    /**
     * Fires only in CANVAS mode; scaleTarget calls it after every scale step, so it fires on each
     * step of a pinch, not once per gesture.
     */
    public final void notifyCanvasBegin() {
        switch (mode) {
            case CANVAS:
                if (canvasListener != null) canvasListener.onBegin(FakeEngineLayer.this.getFirstTarget());
                break;
        }
    }

    /**
     * Called at the end of every moveTarget, so in CANVAS mode it fires on each move step while a
     * target exists.
     */
    public final void notifyCanvasEnd() {
        switch (mode) {
            case CANVAS:
                if (canvasListener != null && hasTargets()) canvasListener.onEnd(FakeEngineLayer.this.getFirstTarget());
                break;
        }
    }

    /**
     * Adjusts a horizontal pixel delta in the sticker modes: it keeps the item's center inside
     * bounds and pulls the center onto an x guide. Other modes and an empty target list return dx
     * unchanged.
     */
    public final float snapX(float dx) {
        RectF targetRect = null;
        switch (mode) {
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
                targetRect = hasTargets() ? this.stickerRect : null;
                break;
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                targetRect = hasTargets() ? this.multiRect : null;
                break;
        }


        switch (mode) {
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                if (targetRect != null) {
                    // The center may not cross the left or right edge: a delta that would put it
                    // on or past the edge is cut so the center lands on the edge; with the center
                    // at 20, bounds.left 0 and dx -50, dx becomes -20.
                    if (targetRect.centerX() + dx <= bounds.left) {
                        float target = bounds.left;
                        dx = target - targetRect.centerX();
                    } else if (targetRect.centerX() + dx >= bounds.right) {
                        float target = bounds.right;
                        dx = target - targetRect.centerX();
                    } else {
                        int guides = this.xGuides.length;
                        boolean snapped = false;
                        float snappedDx = dx;

                        // The first guide within GUIDE_SNAP_DISTANCE of the new center wins, and
                        // snappedDx moves the center onto it; once the center sits there,
                        // snappedDx comes out 0, so the item holds still while the finger moves.
                        for(int i = 0; i < guides; ++i) {
                            float guide = this.xGuides[i];
                            if (Math.abs(targetRect.centerX() + dx - guide) <= IFakeLayerApi.GUIDE_SNAP_DISTANCE) {
                                snapped = true;
                                snappedDx = guide - targetRect.centerX();
                                if (!this.xSnapped) {
                                    this.xSnapped = true;
                                    VibratorUtilsKt.vibrateShort();
                                }
                                xSnapIndex = i;
                                break;
                            }
                        }

                        // While snapped, the raw deltas add up in xSnapOffset; after the sum
                        // reaches GUIDE_RELEASE_DISTANCE, raw deltas pass through. The offset is
                        // cleared only when no guide is in reach, so the item moves freely until
                        // it leaves the guide.
                        if (snapped) {
                            this.xSnapOffset += dx;
                            // 吸附时累计的移动超过阈值则脱离参考线
                            if (Math.abs(this.xSnapOffset) >= IFakeLayerApi.GUIDE_RELEASE_DISTANCE) {
                                return dx;
                            }
                        } else {
                            // No guide within reach, so the snap state is cleared and the next
                            // approach vibrates again.
                            this.xSnapOffset = 0.0F;
                            this.xSnapIndex = -1;
                            this.xSnapped = false;
                        }
                        dx = snappedDx;
                    }
                }
                break;
        }
        return dx;
    }

    /**
     * Vertical counterpart of snapX, using yGuides, bounds.top and bounds.bottom with the same
     * clamp, snap and release rules.
     */
    public final float snapY(float dy) {
        RectF targetRect = null;
        switch (mode) {
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
                targetRect = hasTargets() ? this.stickerRect : null;
                break;
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                targetRect = hasTargets() ? this.multiRect : null;
                break;
        }

        switch (mode) {
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                if (targetRect != null) {
                    if (targetRect.centerY() + dy <= bounds.top) {
                        float target = bounds.top;
                        dy = target - targetRect.centerY();
                    } else if (targetRect.centerY() + dy >= bounds.bottom) {
                        float target = bounds.bottom;
                        dy = target - targetRect.centerY();
                    } else  {
                        int guides = this.yGuides.length;
                        boolean snapped = false;
                        float snappedDy = dy;
                        for (int i = 0; i < guides; ++i) {
                            float guide = this.yGuides[i];
                            if (Math.abs(targetRect.centerY() + dy - guide) <= IFakeLayerApi.GUIDE_SNAP_DISTANCE) {
                                snapped = true;
                                snappedDy = guide - targetRect.centerY();
                                if (!this.ySnapped) {
                                    this.ySnapped = true;
                                    VibratorUtilsKt.vibrateShort();
                                }
                                ySnapIndex = i;
                                break;
                            }
                        }

                        if (snapped) {
                            this.ySnapOffset += dy;
                            // 吸附时累计的移动超过阈值则脱离参考线
                            if (Math.abs(this.ySnapOffset) >= IFakeLayerApi.GUIDE_RELEASE_DISTANCE) {
                                return dy;
                            }
                        } else {
                            this.ySnapOffset = 0.0F;
                            this.ySnapIndex = -1;
                            this.ySnapped = false;
                        }
                        dy = snappedDy;
                    }
                }
                break;
        }
        return dy;
    }

    /**
     * Called on each transform DOWN; it clears the held offsets and flags but not the highlight
     * indices, which endTransform clears.
     */
    public final void resetSnapState() {
        this.xSnapOffset = 0.0F;
        this.ySnapOffset = 0.0F;
        this.xSnapped = false;
        this.ySnapped = false;
    }

    /**
     * Turns the grid on during a sticker drag once tapPending is false; handleTransformTouch calls
     * it before this event's travel check, so the grid appears on the move after the one that ends
     * the tap.
     */
    public final void showGridLines() {
        switch (mode) {
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                if (!this.tapPending && !this.hasFunction(IFakeLayerApi.FakeFunction.GRID_LINE_3_3)) {
                    this.addFunction(IFakeLayerApi.FakeFunction.GRID_LINE_3_3);
                }
                break;
        }
    }

    /**
     * A factor of exactly 1 is skipped. CANVAS mode reports the step through notifyCanvasBegin,
     * the single-sticker modes through notifyStickerRotated with finish as the inside argument,
     * and multi-select does not scale.
     */
    public final void scaleTarget(float scale, boolean finish) {
        switch (mode) {
            case CANVAS:
                if (scale != 1.0F && hasTargets()) {
                    GeometryUtils.Companion.scaleEffectPos(getFirstTarget(), scale, scale);
                    notifyCanvasBegin();
                }
                break;
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
                if (scale != 1.0F && hasTargets()) {
                    GeometryUtils.Companion.scaleEffectPos(getFirstTarget(), scale, scale);
                    notifyStickerRotated(false, finish);
                }
                break;
        }

    }

    /**
     * Converts the pixel delta into 0 to 10000 units of bounds before translating: 54 px in 1080
     * px wide bounds becomes 500. Multi-select moves every target by the same amount.
     */
    public final void moveTarget(float dx, float dy, boolean finish) {
        switch (mode) {
            case CANVAS:
                if (hasTargets()) {
                    GeometryUtils.Companion.translateEffectPos(getFirstTarget(), dx * 10000.0F / getBounds(FakeEngineLayer.this).width(), dy * 10000.0F / getBounds(FakeEngineLayer.this).height());
                }
                break;
            case STICKER_DELETE_SCALE:
            case STICKER_DELETE_FLIP_SCALE:
                if (hasTargets()) {
                    GeometryUtils.Companion.translateEffectPos(getFirstTarget(), dx * 10000.0F / getBounds(FakeEngineLayer.this).width(), dy * 10000.0F / getBounds(FakeEngineLayer.this).height());
                }
                // In the single-sticker modes the flag is written even when there is no target.
                this.layerService.setFlag(finish);
                break;
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                boolean noTargets = targets == null || targets.isEmpty();
                if (!noTargets) {
                    for (EffectPosInfo target : targets) {
                        GeometryUtils.Companion.translateEffectPos(target, dx * 10000f / FakeEngineLayer.getBounds(FakeEngineLayer.this).width(), dy * 10000f / FakeEngineLayer.getBounds(FakeEngineLayer.this).height());
                    }
                }
                break;
        }
        // Both notifications run in every mode and filter by mode inside, so a move reports onEnd
        // in CANVAS mode and onChanged in the sticker modes.
        notifyCanvasEnd();
        notifyStickerChanged(false, finish);

    }

    /**
     * Ends a transform gesture. It hides the grid and guide highlight, handles a pending tap for
     * the current mode, sends the final changed or rotated notices, and clears the baselines and
     * the tap state.
     */
    public final void endTransform(float x, float y) {
        xSnapIndex = -1;
        ySnapIndex = -1;
        removeFunction(IFakeLayerApi.FakeFunction.GRID_LINE_3_3);
        switch (mode){
            case STICKER_DELETE_SCALE:
            case STICKER_DELETE_FLIP_SCALE:
                if (this.tapPending) {
                    RectF rect = stickerRect;
                    PointF pointF = new PointF(x, y);
                    if (FakeEngineLayer.hasTargetsOf(FakeEngineLayer.this)) {
                        EffectPosInfo target = getFirstTarget();
                        // Turns the tap point by minus the sticker's degree around the frame
                        // center, into the frame's unrotated space, so the test against the
                        // axis-aligned stickerRect follows the rotated frame.
                        PointF rotatePointF = GeometryUtils.Companion.rotatePoint(pointF, new PointF(rect.centerX(), rect.centerY()), -target.degree, true);
                        if (GeometryUtils.Companion.containsPoint(rect, rotatePointF)) {
                            if (stickerListener != null) {
                                PointF tapPoint = new PointF(pointF.x, pointF.y);
                                // Tap points are reported in 0 to 10000 units of bounds; x 540 in
                                // bounds with left 0 and width 1080 becomes 5000.
                                tapPoint.x = (tapPoint.x - FakeEngineLayer.getBounds(FakeEngineLayer.this).left) * 10000.0F / FakeEngineLayer.getBounds(FakeEngineLayer.this).width();
                                tapPoint.y = (tapPoint.y - FakeEngineLayer.getBounds(FakeEngineLayer.this).top) * 10000.0F / FakeEngineLayer.getBounds(FakeEngineLayer.this).height();
                                stickerListener.onTapInside(target, tapPoint);
                            }
                        } else if (stickerListener != null) {
                            PointF tapPoint = new PointF(pointF.x, pointF.y);
                            tapPoint.x = (tapPoint.x - FakeEngineLayer.getBounds(FakeEngineLayer.this).left) * 10000.0F / FakeEngineLayer.getBounds(FakeEngineLayer.this).width();
                            tapPoint.y = (tapPoint.y - FakeEngineLayer.getBounds(FakeEngineLayer.this).top) * 10000.0F / FakeEngineLayer.getBounds(FakeEngineLayer.this).height();
                            stickerListener.onTapOutside(target, tapPoint);
                        }
                    } else if (stickerListener != null) {
                        PointF tapPoint = new PointF(pointF.x, pointF.y);
                        tapPoint.x = (tapPoint.x - FakeEngineLayer.getBounds(FakeEngineLayer.this).left) * 10000.0F / FakeEngineLayer.getBounds(FakeEngineLayer.this).width();
                        tapPoint.y = (tapPoint.y - FakeEngineLayer.getBounds(FakeEngineLayer.this).top) * 10000.0F / FakeEngineLayer.getBounds(FakeEngineLayer.this).height();
                        stickerListener.onTapOutside((EffectPosInfo)null, tapPoint);
                    }
                }

                // With a target, after any tap handling, both onChanged and onRotated receive
                // finish true and the inside flag for the final position.
                if (hasTargets()) {
                    EffectPosInfo target =  getFirstTarget();
                    boolean finish = GeometryUtils.Companion.isRectInsideRotated(stickerRect, target.degree, bounds);
                    notifyStickerChanged(true, finish);
                    notifyStickerRotated(true, finish);
                }
                break;
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                RectF multirect = this.multiRect;
                // multiRect is already axis-aligned, so the inside test uses degree 0; onChanged
                // fires before the tap is handled.
                boolean finish = GeometryUtils.Companion.isRectInsideRotated(multirect, 0.0F, this.bounds);
                this.notifyStickerChanged(true, finish);
                if (this.tapPending){
                    PointF pointF = new PointF(x, y);
                    boolean isInsideMultiSticker = GeometryUtils.Companion.containsPoint(multirect, pointF);
                    PointF tapPoint = new PointF(pointF.x, pointF.y);
                    tapPoint.x = (tapPoint.x - getBounds(FakeEngineLayer.this).left) * 10000.0F / getBounds(FakeEngineLayer.this).width();
                    tapPoint.y = (tapPoint.y - getBounds(FakeEngineLayer.this).top) * 10000.0F / getBounds(FakeEngineLayer.this).height();
                    // Only a tap outside the selection box is reported, through onTranslate with
                    // all targets; a tap inside does nothing here.
                    if (!isInsideMultiSticker && this.multiStickerListener != null) {
                        this.multiStickerListener.onTranslate(this.targets, tapPoint);
                    }
                }
                break;
            case LOCATION_SELECT:
                // A watermark hit takes priority; otherwise the tap goes to the location listener
                // in 0 to 10000 units, rounded to whole numbers.
                if (this.tapPending) {
                    if (waterListener != null && hasFunction(IFakeLayerApi.FakeFunction.WATER_MASK_DELETE) && isInWaterMask(x, y)) {
                        waterListener.onWaterTap();
                    } else if (locationListener != null) {
                        PointF tapPoint = new PointF(x, y);
                        PointF p = new PointF(MathKt.roundToInt((tapPoint.x - bounds.left) * 10000.0F / bounds.width()), MathKt.roundToInt((tapPoint.y - bounds.top) * 10000.0F / bounds.height()));
                        locationListener.onLocationSelected(p);
                    }
                }
                break;
        }

        // Clearing the baselines makes the next gesture start fresh in handleTransformTouch.
        lastX = -1.0F;
        lastY = -1.0F;
        this.tapPending = false;
    }


    /**
     * Paints the strips of the view outside bounds: left and right strips span the full height,
     * top and bottom strips the full width, so the corners are painted twice with the same color.
     */
    public final void drawOutsideMask(Canvas canvas) {
        if (bounds.left > 0) {
            maskRect.left = 0.0F;
            maskRect.top = 0.0F;
            maskRect.right = bounds.left;
            maskRect.bottom = getHeight();
            canvas.drawRect(maskRect, maskPaint);
        }

        if (bounds.right < getWidth()) {
            maskRect.left = bounds.right;
            maskRect.top = 0.0F;
            maskRect.right = getWidth();
            maskRect.bottom = getHeight();
            canvas.drawRect(maskRect, maskPaint);
        }

        if (bounds.top > 0) {
            maskRect.left = 0.0F;
            maskRect.top = 0.0F;
            maskRect.right = getWidth();
            maskRect.bottom = bounds.top;
            canvas.drawRect(maskRect, maskPaint);
        }

        if (bounds.bottom < getHeight()) {
            maskRect.left = 0.0F;
            maskRect.top = bounds.bottom;
            maskRect.right = getWidth();
            maskRect.bottom = getHeight();
            canvas.drawRect(maskRect, maskPaint);
        }

    }

    /**
     * Runs on every DOWN before any icon is asked, so listeners get onStart even when an icon then
     * takes the gesture.
     */
    public final void notifyActionStart() {
        switch (mode){
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
                if (stickerListener != null) stickerListener.onStart(targets);
                break;
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                if (multiStickerListener != null) multiStickerListener.onStart(targets);
                break;
        }
    }

    public final void notifyActionEnd() {
        switch (mode){
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
                if (stickerListener != null) stickerListener.onEnd(targets);
                break;
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                if (multiStickerListener != null) multiStickerListener.onEnd(targets);
                break;
        }
    }

    /**
     * Also fires in multi-select mode, but always through stickerListener and with the first
     * target only.
     */
    public final void notifyStickerMoved(boolean finish, boolean inside) {
        switch (mode){
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                if (stickerListener != null && hasTargets()) stickerListener.onMoved(getFirstTarget(), finish, inside);
                break;
        }
    }

    /**
     * Fires only in the single-sticker modes, with the first target.
     */
    public final void notifyStickerRotated(boolean finish, boolean inside) {
        switch (mode){
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
                if (stickerListener != null && hasTargets()) stickerListener.onRotated(getFirstTarget(), finish, inside);
                break;
        }
    }

    /**
     * Single-sticker modes report the first target; multi-select reports the whole list to the
     * multi listener.
     */
    public final void notifyStickerChanged(boolean finish, boolean inside) {
        switch (mode){
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
                if (stickerListener != null && hasTargets()) stickerListener.onChanged(getFirstTarget(), finish, inside);
                break;
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                if (multiStickerListener != null) multiStickerListener.onChanged(targets, finish, inside);
                break;
        }
    }


    /**
     * Routes one event. DOWN is offered first to the watermark delete icon and then to the corner
     * icons, and an icon that accepts it owns the gesture. Without an owning icon, the event goes
     * to the handler for the current mode.
     */
    public final boolean dispatchTouch(final MotionEvent event) {
        event.getX();
        event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                frameSelecting = false;
                if (actionListener != null) actionListener.onDown();
                this.notifyActionStart();

                // Process current active icon's touch event
                if (FakeEngineLayer.this.hasFunction(IFakeLayerApi.FakeFunction.WATER_MASK_DELETE)
                        && this.waterDeletePlug.onTouch(event)) {
                    activePlug = this.waterDeletePlug;
                    return true;
                }
                // Corner icons are asked in map order; the first to accept DOWN becomes active and
                // ends dispatch, so no tap or transform starts for that gesture.
                for (TouchPlug.ShowLocation key : this.plugs.keySet()) {
                    TouchBitmapPlug plug = this.plugs.get(key);
                    if (plug != null && plug.onTouch(event)) {
                        activePlug = plug;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (actionListener != null) actionListener.onMove();
                // While an icon owns the gesture, moves go only to it and its answer is returned.
                if (activePlug!= null){
                    String moveLog = "move.x = " + event.getX() + ", move.y = " + event.getY();
                    System.out.print(moveLog);
                    return activePlug.onTouch(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                frameSelecting = false;
                if (actionListener != null) actionListener.onUp();
                this.notifyActionEnd();
                // The owning icon gets the final event and is then released, so the next DOWN
                // starts a new search.
                if (activePlug != null){
                    boolean handled = activePlug.onTouch(event);
                    activePlug = null;
                    return handled;
                }
                break;
        }

        // CANVAS and the sticker modes share the transform handler; LOCATION_SELECT uses tap and
        // frame selection, and any other mode just consumes the event.
        switch (mode){
            case STICKER_DELETE_SCALE:
            case STICKER_DELETE_FLIP_SCALE:
            case CANVAS:
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                return handleTransformTouch(event);
            case LOCATION_SELECT:
                return handleLocationTouch(event);
        }
        return true;
    }



    /**
     * Drives move and pinch for the edited item. One finger moves it by the finger delta; two
     * fingers scale it by the spacing ratio and move it by the midpoint delta. Nothing applies
     * until the tap is ruled out, and UP or CANCEL ends the gesture through endTransform.
     */
    public final boolean handleTransformTouch(final MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a possible tap: snap state cleared, baseline recorded, travel zeroed.
                this.resetSnapState();
                this.pointerCount = event.getPointerCount();
                this.lastX = x;
                this.lastY = y;
                this.touchTravel = 0.0F;
                this.tapPending = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Grid display is requested on every move; showGridLines itself decides whether to
                // switch it on.
                this.showGridLines();
                RectF targetRect = this.getCommonTargetRect();
                if (targetRect == null) {
                    return true;
                }

                float newSpan;
                // A delta is applied only when the pointer count matches the baseline's and a
                // baseline exists; otherwise the branch further down records a new baseline.
                if (event.getPointerCount() == this.pointerCount && this.lastX != -1.0F && this.lastY != -1.0F) {
                    float effectScale = 1.0F;
                    float dx = 0.0F;
                    float dy = 0.0F;
                    float span = -1.0F;
                    float currentX;
                    float currentY;
                    if (this.pointerCount == 1.0F) {
                        currentX = x - this.lastX;
                        currentY = y - this.lastY;
                        dx = currentX;
                        dy = currentY;
                        // Only one-finger travel counts toward touchSlop, and exceeding it turns
                        // the gesture into a drag for good.
                        this.touchTravel += Math.abs(currentX) + Math.abs(currentY);
                        if (this.touchTravel > this.touchSlop) {
                            this.tapPending = false;
                        }
                    } else if (this.pointerCount == 2.0F) {
                        dx = this.getPointerSpacing(event);
                        span = dx;
                        switch (FakeEngineLayer.this.mode){
                            case STICKER_DELETE_SCALE:
                            case STICKER_DELETE_FLIP_SCALE:
                                currentX = targetRect.width();
                                currentY = targetRect.height();
                                float scaledWidth = dx / this.pinchBaseSpacing * currentX;
                                float scaledHeight = dx / this.pinchBaseSpacing * currentY;
                                float screenMin = Math.min((float)bounds.height(), (float)bounds.width());
                                float screenMax = Math.max((float)bounds.height(), (float)bounds.width());
                                if (scaledWidth >= scaledHeight) {
                                    // If the scaled shorter side would fall below snapMinDistance,
                                    // span is set so that side equals snapMinDistance exactly; the
                                    // min below caps growth at the larger of twice the short
                                    // screen side over the long side, or the long screen side over
                                    // the short side.
                                    span = scaledHeight < (float)this.snapMinDistance ? (float)this.snapMinDistance * this.pinchBaseSpacing / currentY : dx;
                                    span = Math.min(span, Math.max(2.0F * screenMin * this.pinchBaseSpacing / currentX, screenMax * this.pinchBaseSpacing / currentY));
                                } else {
                                    span = scaledWidth < (float)this.snapMinDistance ? (float)this.snapMinDistance * this.pinchBaseSpacing / currentX : dx;
                                    span = Math.min(span, Math.max(2.0F * screenMin * this.pinchBaseSpacing / currentY, screenMax * this.pinchBaseSpacing / currentX));
                                }
                                break;
                        }
                        // The incremental factor for this step; spacing 220 against a base of 200
                        // gives 1.1.
                        effectScale = span / this.pinchBaseSpacing;

                        // Two-finger panning follows the midpoint of the fingers against the
                        // stored midpoint.
                        dx = (event.getX(0) + event.getX(1)) / 2.0F - this.lastX;
                        dy = (event.getY(0) + event.getY(1)) / 2.0F - this.lastY;
                    }

                    // Snapping and moving wait until the tap is ruled out, so jitter during a tap
                    // never shifts the item.
                    if (!this.tapPending) {
                        dx = this.snapX(dx);
                        dy = this.snapY(dy);
                    }

                    if (!this.tapPending) {
                        // The inside flag is computed from the rectangle before this step and
                        // passed as finish to both moveTarget and scaleTarget.
                        boolean inside = GeometryUtils.Companion.isRectInsideRotated(targetRect, this.getCommonTargetDegree(), this.bounds);
                        this.moveTarget(dx, dy, inside);
                        this.scaleTarget(effectScale, inside);
                    }

                    // Baselines move to the current position; with more than two fingers they stay
                    // put, and the applied move is zero.
                    if (this.pointerCount == 1.0F) {
                        this.lastX = x;
                        this.lastY = y;
                    } else if (this.pointerCount == 2.0F) {
                        // The base becomes the clamped span, so the next step is measured against
                        // the size actually applied; a span of 0, from coinciding fingers, is not
                        // stored, which keeps the next division away from zero.
                        if (span > 0.0F) {
                            this.pinchBaseSpacing = span;
                        }

                        this.lastX = (event.getX(0) + event.getX(1)) / 2.0F;
                        this.lastY = (event.getY(0) + event.getY(1)) / 2.0F;
                    }

                    return true;
                }

                // The pointer count changed or there was no baseline: adopt the new count and
                // record a baseline without moving, so the item does not jump when a finger is
                // added or lifted.
                newSpan = event.getPointerCount();
                this.pointerCount = newSpan;
                if (newSpan == 1.0F) {
                    this.lastX = x;
                    this.lastY = y;
                    return true;
                } else {
                    // A second finger rules out a tap and fixes the pinch base at the current
                    // spacing.
                    if (newSpan == 2.0F) {
                        this.tapPending = false;
                        this.pinchBaseSpacing = this.getPointerSpacing(event);
                        this.lastX = (event.getX(0) + event.getX(1)) / 2.0F;
                        this.lastY = (event.getY(0) + event.getY(1)) / 2.0F;
                    }

                    return true;
                }
            // Both UP and CANCEL finish through endTransform, so a cancelled gesture still sends
            // the final notices and can even count as a tap.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTransform(x, y);
                return true;
        }
        return true;
    }

    /**
     * Handles taps and drag selection in LOCATION_SELECT. It switches on getAction(), which keeps
     * the pointer index bits, so secondary pointer down and up events fall to the default branch.
     */
    public final boolean handleLocationTouch(final MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downPoint.x = x;
                this.downPoint.y = y;
                this.pointerCount = event.getPointerCount();
                this.lastX = x;
                this.lastY = y;
                this.touchTravel = 0.0F;
                this.tapPending = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                this.movePoint.x = x;
                this.movePoint.y = y;
                // A move with more than one pointer, or travel beyond touchSlop, ends the tap; the
                // move that ends it does not yet start frame selection.
                if (this.tapPending) {
                    if (event.getPointerCount() != 1) {
                        this.tapPending = false;
                    }

                    float dx = x - this.lastX;
                    float dy = y - this.lastY;
                    this.lastX = x;
                    this.lastY = y;
                    this.touchTravel += Math.abs(dx) + Math.abs(dy);
                    if (this.touchTravel > this.touchSlop) {
                        this.tapPending = false;
                    }
                } else {
                    // Every later move marks frame selection, and movePoint keeps following the
                    // finger.
                    this.frameSelecting = true;
                }

                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.lastX = -1.0F;
                this.lastY = -1.0F;
                boolean handledTap = false;
                // A tap goes to the watermark when it hits it with WATER_MASK_DELETE on, otherwise
                // to the location listener. A drag reports its box to stickerListener whether or
                // not STICKER_FRAME_SELECT is on, since that flag only controls drawing the box.
                if (this.tapPending) {
                    if (waterListener != null && hasFunction(IFakeLayerApi.FakeFunction.WATER_MASK_DELETE) && isInWaterMask(x, y)) {
                        waterListener.onWaterTap();
                        handledTap = true;
                    }

                    if (!handledTap && this.locationListener != null) {
                        PointF tapPoint = new PointF(x, y);
                        PointF point = new PointF(MathKt.roundToInt((tapPoint.x - this.bounds.left) * 10000.0F / this.bounds.width()), MathKt.roundToInt((tapPoint.y - this.bounds.top) * 10000.0F / this.bounds.height()));
                        this.locationListener.onLocationSelected(point);
                    }
                } else if (this.stickerListener != null) {
                    // Taking min and max makes the box the same for any drag direction, and both
                    // corners are converted to 0 to 10000 units; in 1080 by 1920 bounds at the
                    // origin, a drag from (540, 960) back to (270, 480) reports (2500, 2500) to
                    // (5000, 5000).
                    PointF minPoint = new PointF(Math.min(this.downPoint.x, this.movePoint.x), Math.min(this.downPoint.y, this.movePoint.y));
                    minPoint = new PointF(minPoint.x, minPoint.y);
                    minPoint.x = (minPoint.x - this.bounds.left) * 10000.0F / this.bounds.width();
                    minPoint.y = (minPoint.y - this.bounds.top) * 10000.0F / this.bounds.height();
                    PointF maxPoint = new PointF(Math.max(this.downPoint.x, this.movePoint.x), Math.max(this.downPoint.y, this.movePoint.y));
                    maxPoint = new PointF(maxPoint.x, maxPoint.y);
                    maxPoint.x = (maxPoint.x - this.bounds.left) * 10000.0F / this.bounds.width();
                    maxPoint.y = (maxPoint.y - this.bounds.top) * 10000.0F / this.bounds.height();
                    this.stickerListener.onSelectFrame(minPoint, maxPoint);
                }

                // Zeroing the points keeps a stale box from being drawn at the start of the next
                // drag.
                this.downPoint.set(0.0F, 0.0F);
                this.movePoint.set(0.0F, 0.0F);
                return true;
            default:
                return true;
        }
    }


    /**
     * Drawing order: the mask outside bounds, the grid, the snapped guide, the frames for the
     * mode, the drag-selection box, the corner icons, and last the watermark delete icon.
     */
    @Override
    public void onDraw(@NotNull Canvas canvas) {
        this.drawOutsideMask(canvas);
        // The grid needs both a target and GRID_LINE_3_3, which showGridLines sets during a drag
        // and endTransform clears.
        if (hasTargets() && hasFunction(IFakeLayerApi.FakeFunction.GRID_LINE_3_3)) {
            int i;
            int xCount = xGuides.length;
            for (i = 0; i < xCount; i++) {
                float lineX=  xGuides[i];
                canvas.drawLine(lineX, bounds.top, this.xGuides[i], this.bounds.bottom, gridPaint);
            }

            int yCount =  yGuides.length;
            for (i = 0; i < yCount; i++) {
                canvas.drawLine(bounds.left, yGuides[i], bounds.right, this.yGuides[i], gridPaint);
            }
        }

        // 高亮当前吸附的参考线
        if (xSnapIndex != -1) {
            canvas.drawLine(xGuides[xSnapIndex], bounds.top, xGuides[xSnapIndex], bounds.bottom, guidePaint);
        }
        if (ySnapIndex != -1) {
            canvas.drawLine(bounds.left, yGuides[ySnapIndex], bounds.right, yGuides[ySnapIndex], guidePaint);
        }

        float drawDegree=0;
        RectF drawRectF=null;
        float drawDegreeOffset=0;
        switch (mode) {
            case STICKER_DELETE_FLIP_SCALE:
            case STICKER_DELETE_SCALE:
                if (hasTargets()) {
                    EffectPosInfo target =  getFirstTarget();
                    RectF frame = stickerRect;
                    drawDegree = target.degree;
                    drawDegreeOffset = IFakeLayerApi.FRAME_INSET;
                    drawRectF=frame;
                    // The canvas is rotated around the frame center so the unrotated stickerRect
                    // draws as the rotated frame; restore() below undoes it before the icons are
                    // drawn.
                    canvas.save();
                    canvas.rotate(target.degree, frame.centerX(), frame.centerY());
                    // The outer dashed outline is drawn only for stickers without sub-rectangles.
                    if (target.subRects.size() == 0) {
                        // Each negative inset grows the shared cached rectangle for one draw call
                        // and the positive inset shrinks it back, so hit tests keep the true box.
                        frame.inset(-IFakeLayerApi.FRAME_OUTSET, -IFakeLayerApi.FRAME_OUTSET);
                        canvas.drawRoundRect(frame, cornerRadius, cornerRadius, dashPaint);
                        frame.inset(IFakeLayerApi.FRAME_OUTSET, IFakeLayerApi.FRAME_OUTSET);
                    }
                    frame.inset(-IFakeLayerApi.FRAME_INSET, -IFakeLayerApi.FRAME_INSET);
                    canvas.drawRoundRect(frame, cornerRadius, cornerRadius, borderPaint);
                    frame.inset(IFakeLayerApi.FRAME_INSET, IFakeLayerApi.FRAME_INSET);

                    List<RectF> subRects = target.subRects;
                    int subCount = subRects != null ? subRects.size() : 0;
                    for(int i = 0; i < subCount; ++i) {
                        RectF subRect = subRects.get(i);
                        // Sub-rectangles are in 0 to 10000 units of the frame, so they are scaled
                        // to the frame size, shifted to its top-left and drawn inside the
                        // rotation.
                        RectF rect = toLocalRect(subRect, frame.width(), frame.height());
                        rect.offset(frame.left, frame.top);
                        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, dashedPaint);
                    }
                    canvas.restore();

                }
                break;
            case STICKER_MULTI_SELECT_DELETE_TRANSLATE:
                if (hasTargets()) {
                    int rectCount = stickerRects.size();
                    int targetCount = targets.size();
                    int i = 0;

                    // Per-sticker outlines are drawn only when stickerRects matches targets in
                    // size, since each box is paired with the target at the same index.
                    if (targetCount == rectCount) {
                        for(; i < rectCount; ++i) {
                            RectF rect = stickerRects.get(i);
                            canvas.save();
                            EffectPosInfo target = targets.get(i);
                            canvas.rotate(target.degree, rect.centerX(), rect.centerY());
                            rect.inset(-IFakeLayerApi.FRAME_OUTSET, -IFakeLayerApi.FRAME_OUTSET);
                            canvas.drawRect(rect, dashPaint);
                            rect.inset(IFakeLayerApi.FRAME_OUTSET, IFakeLayerApi.FRAME_OUTSET);
                            canvas.restore();
                        }
                    }

                    // The selection box is grown by MULTI_FRAME_PADDING for the border and fill,
                    // then shrunk back; its icons use the same padding and no rotation.
                    drawRectF = multiRect;
                    drawRectF.inset(-IFakeLayerApi.MULTI_FRAME_PADDING, -IFakeLayerApi.MULTI_FRAME_PADDING);
                    canvas.drawRoundRect(drawRectF, cornerRadius, cornerRadius, borderPaint);
                    canvas.drawRect(drawRectF.left, drawRectF.top, drawRectF.right, drawRectF.bottom, fillPaint);
                    drawRectF.inset(IFakeLayerApi.MULTI_FRAME_PADDING, IFakeLayerApi.MULTI_FRAME_PADDING);

                    drawDegree = 0;
                    drawDegreeOffset = IFakeLayerApi.MULTI_FRAME_PADDING;
                }
                break;
        }

        // The box between the press and the latest move is shown only while dragging and only with
        // STICKER_FRAME_SELECT on.
        if (frameSelecting){
            if (hasFunction(IFakeLayerApi.FakeFunction.STICKER_FRAME_SELECT)) {
                canvas.drawRect(this.downPoint.x, this.downPoint.y, this.movePoint.x, this.movePoint.y, this.selectPaint);
                canvas.drawRect(this.downPoint.x, this.downPoint.y, this.movePoint.x, this.movePoint.y, this.fillPaint);
            }
        }

        // The frame is grown by the mode's offset so the icons sit on the drawn border. Each
        // icon's center goes to its corner, its pivot to the frame center, and center, pivot and
        // degree are passed to GeometryUtils.rotatePoint before the icon draws. The frame is
        // shrunk back afterwards.
        if (drawRectF != null) {
            drawRectF.inset(-drawDegreeOffset, -drawDegreeOffset);

            TouchBitmapPlug ltIcon = this.plugs.get(TouchPlug.ShowLocation.LEFT_TOP);
            if (ltIcon != null) {
                ltIcon.center.x = drawRectF.left;
                ltIcon.center.y = drawRectF.top;
                ltIcon.pivot.x = drawRectF.centerX();
                ltIcon.pivot.y = drawRectF.centerY();

                GeometryUtils.Companion geometryInstance = GeometryUtils.Companion;
                PointF point = ltIcon.center;
                PointF centerPoint = ltIcon.pivot;
                float degree = drawDegree;
                GeometryUtils.Companion.rotatePoint$default(geometryInstance, point, centerPoint, degree, false, 8, null);
                ltIcon.rotation = degree;
                ltIcon.draw(canvas);
            }

            TouchBitmapPlug rtIcon = this.plugs.get(TouchPlug.ShowLocation.RIGHT_TOP);
            if (rtIcon != null) {
                rtIcon.center.x = drawRectF.right;
                rtIcon.center.y = drawRectF.top;
                rtIcon.pivot.x = drawRectF.centerX();
                rtIcon.pivot.y = drawRectF.centerY();

                GeometryUtils.Companion geometryInstance = GeometryUtils.Companion;
                PointF point = rtIcon.center;
                PointF centerPoint = rtIcon.pivot;
                float degree = drawDegree;
                GeometryUtils.Companion.rotatePoint$default(geometryInstance, point, centerPoint, degree, false, 8, null);
                rtIcon.rotation = degree;
                rtIcon.draw(canvas);
            }

            TouchBitmapPlug lbIcon = this.plugs.get(TouchPlug.ShowLocation.LEFT_BOTTOM);
            if (lbIcon != null) {
                lbIcon.center.x = drawRectF.left;
                lbIcon.center.y = drawRectF.bottom;
                lbIcon.pivot.x = drawRectF.centerX();
                lbIcon.pivot.y = drawRectF.centerY();

                GeometryUtils.Companion geometryInstance = GeometryUtils.Companion;
                PointF point = lbIcon.center;
                PointF centerPoint = lbIcon.pivot;
                float degree = drawDegree;
                GeometryUtils.Companion.rotatePoint$default(geometryInstance, point, centerPoint, degree, false, 8, null);
                lbIcon.rotation = degree;
                lbIcon.draw(canvas);
            }

            TouchBitmapPlug rbIcon = this.plugs.get(TouchPlug.ShowLocation.RIGHT_BOTTOM);
            if (rbIcon != null) {
                rbIcon.center.x = drawRectF.right;
                rbIcon.center.y = drawRectF.bottom;
                rbIcon.pivot.x = drawRectF.centerX();
                rbIcon.pivot.y = drawRectF.centerY();

                GeometryUtils.Companion geometryInstance = GeometryUtils.Companion;
                PointF point = rbIcon.center;
                PointF centerPoint = rbIcon.pivot;
                float degree = drawDegree;
                GeometryUtils.Companion.rotatePoint$default(geometryInstance, point, centerPoint, degree, false, 8, null);
                rbIcon.rotation = degree;
                rbIcon.draw(canvas);
            }

            drawRectF.inset(drawDegreeOffset, drawDegreeOffset);
        }

        // 画水印
        if (FakeEngineLayer.this.hasFunction(IFakeLayerApi.FakeFunction.WATER_MASK_DELETE)) {
            // The delete icon goes to the top-right corner of the watermark's pixel box, and that
            // point is passed with the watermark center and degree to GeometryUtils.rotatePoint.
            if (FakeEngineLayer.this.waterTarget != null) {
                EffectPosInfo target =  FakeEngineLayer.this.waterTarget;
                float effectWidth = target.width;
                float effectHeight = target.height;
                float pointerX = (target.centerPosX / 10000.0F) * this.bounds.width() + this.bounds.left;
                float pointerY = (target.centerPosY / 10000.0F) * this.bounds.height() + this.bounds.top;
                effectWidth = effectWidth / 10000 * this.bounds.width();
                effectHeight = effectHeight / 10000 * this.bounds.height();
                TouchBitmapPlug waterIcon = waterDeletePlug;
                PointF iconPoint = waterIcon.center;
                iconPoint.x = pointerX + effectWidth / 2;
                iconPoint.y = pointerY - effectHeight / 2;
                PointF iconCenter = waterIcon.pivot;
                iconCenter.x = pointerX;
                iconCenter.y = pointerY;
                GeometryUtils.Companion geometryInstance = GeometryUtils.Companion;
                float degree = FakeEngineLayer.this.waterTarget.degree;
                GeometryUtils.Companion.rotatePoint$default(geometryInstance, iconPoint, iconCenter, degree, false, 8, null);
                waterIcon.draw(canvas);
            }
        }


    }

    /**
     * Every event refreshes layout first, so hit tests and snapping use rectangles that match the
     * targets as the listeners may have changed them; every event also requests a redraw.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        // Must run before dispatch, since targets move between events and the handlers read
        // stickerRect, multiRect and canvasRect without rebuilding them.
        this.updateLayout();
        boolean handled = this.dispatchTouch(event);
        String eventLog = "event:" + event.getActionMasked() + "===" + handled;
        this.postInvalidate();
        return handled;
    }
}
