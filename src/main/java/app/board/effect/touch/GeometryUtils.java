/*
 * Provides plane-geometry helpers through one Companion instance held in a static field: rectangle
 * validation, bounding boxes, inclusive point-in-rectangle tests, rotation of points about a
 * center, and in-place resizing or moving of an EffectPosInfo. Angles are in degrees, and rotation
 * turns a point into polar form around the center, adds the angle and converts back. The
 * containment check runs from isRectInsideRotated into isRotatedRectInside, which rotates four
 * corners with rotatePointToArray and tests their bounds with containsPoint, which rejects an
 * inverted target through validateRect. Only scaleEffectPos, translateEffectPos and rotatePoint
 * with copy false change what they are given.
 */
package app.board.effect.touch;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dordeno.mobile.engine.model.effect.EffectPosInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class GeometryUtils {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Default-argument bridge: bit 8 of the mask means "copy" was left out and defaults to false.
        public static PointF rotatePoint$default(Companion companion, PointF pointF, PointF centerPoint, float angle, boolean copy, int mask, Object marker) {
            return companion.rotatePoint(pointF, centerPoint, angle, (mask & 8) != 0 ? false : copy);
        }

        /**
         * Only an inverted rectangle fails; a zero-width or zero-height one, where left equals
         * right or top equals bottom, passes.
         */
        public final void validateRect(RectF rectF) {
            Intrinsics.checkNotNullParameter(rectF, "rectF");
            if (rectF.left > rectF.right || rectF.top > rectF.bottom) {
                throw new RuntimeException("RectF is invalid");
            }
        }

        /**
         * Multiplies the size only and leaves the center position fields unchanged; for example,
         * width 100 with scaleX 1.5 becomes 150.
         */
        public final void scaleEffectPos(EffectPosInfo effectPosInfo, float scaleX, float scaleY) {
            Intrinsics.checkNotNullParameter(effectPosInfo, "effectPosInfo");
            effectPosInfo.width *= scaleX;
            effectPosInfo.height *= scaleY;
        }

        /**
         * Shifts the center by the given offsets and leaves width and height as they are.
         */
        public final void translateEffectPos(EffectPosInfo effectPosInfo, float dx, float dy) {
            Intrinsics.checkNotNullParameter(effectPosInfo, "effectPosInfo");
            effectPosInfo.centerPosX += dx;
            effectPosInfo.centerPosY += dy;
        }

        /**
         * Returns the smallest axis-aligned rectangle that holds every point; for (1, 5) and (3,
         * 2) that is left 1, top 2, right 3, bottom 5, and a single point gives a zero-size
         * rectangle.
         */
        public final RectF boundingRect(List<? extends PointF> pointList) {
            Intrinsics.checkNotNullParameter(pointList, "pointList");
            RectF rectF = new RectF();
            Collection<Float> xValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pointList, 10));
            Iterator<? extends PointF> xIterator = pointList.iterator();
            while (xIterator.hasNext()) {
                xValues.add(Float.valueOf(xIterator.next().x));
            }
            Collection<Float> yValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pointList, 10));
            Iterator<? extends PointF> yIterator = pointList.iterator();
            while (yIterator.hasNext()) {
                yValues.add(Float.valueOf(yIterator.next().y));
            }
            // On an empty list minOrNull yields null and the not-null check throws, so callers
            // must pass at least one point.
            Float value = CollectionsKt.minOrNull(xValues);
            Intrinsics.checkNotNull(value);
            rectF.left = value.floatValue();
            value = CollectionsKt.minOrNull(yValues);
            Intrinsics.checkNotNull(value);
            rectF.top = value.floatValue();
            value = CollectionsKt.maxOrNull(xValues);
            Intrinsics.checkNotNull(value);
            rectF.right = value.floatValue();
            value = CollectionsKt.maxOrNull(yValues);
            Intrinsics.checkNotNull(value);
            rectF.bottom = value.floatValue();
            return rectF;
        }

        /**
         * Edges count as inside because only values strictly beyond a side are rejected; a point
         * exactly on rectF.right returns true.
         */
        public final boolean containsPoint(RectF rectF, PointF point) {
            Intrinsics.checkNotNullParameter(rectF, "rectF");
            Intrinsics.checkNotNullParameter(point, "point");
            // An inverted rectangle throws here instead of returning false.
            validateRect(rectF);
            float x = point.x;
            if (!((x < rectF.left) | (x > rectF.right)) && !(point.y < rectF.top) && !(point.y > rectF.bottom)) {
                return true;
            }
            return false;
        }

        /**
         * Widens the integer Rect to a RectF so the float check can be reused.
         */
        public final boolean isRectInsideRotated(RectF outRect, float angle, Rect target) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(target, "target");
            return isRotatedRectInside(outRect, angle, new RectF(target));
        }

        // Rotates the corners of outRect around its center and checks that their bounds lie inside target.
        public final boolean isRotatedRectInside(RectF outRect, float angle, RectF target) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(target, "target");
            // Rotation is about outRect's own center, so the shape turns in place; outRect 0,0,4,2
            // at 90 degrees turns about (2, 1), its top-left corner lands at (3, -1), and the
            // corner bounds become x 1..3, y -1..3.
            float centerX = outRect.centerX();
            float centerY = outRect.centerY();
            float[] topLeft = rotatePointToArray(outRect.left, outRect.top, centerX, centerY, angle);
            float[] topRight = rotatePointToArray(outRect.right, outRect.top, centerX, centerY, angle);
            float[] bottomLeft = rotatePointToArray(outRect.left, outRect.bottom, centerX, centerY, angle);
            float[] bottomRight = rotatePointToArray(outRect.right, outRect.bottom, centerX, centerY, angle);
            Intrinsics.checkNotNull(topLeft);
            float minX = Math.min(topLeft[0], topRight[0]);
            Intrinsics.checkNotNull(bottomLeft);
            minX = Math.min(minX, Math.min(bottomLeft[0], bottomRight[0]));
            float minY = Math.min(Math.min(topLeft[1], topRight[1]), Math.min(bottomLeft[1], bottomRight[1]));
            float maxX = Math.max(Math.max(topLeft[0], topRight[0]), Math.max(bottomLeft[0], bottomRight[0]));
            float maxY = Math.max(Math.max(topLeft[1], topRight[1]), Math.max(bottomLeft[1], bottomRight[1]));
            // Because target is axis-aligned, the rotated shape fits exactly when the low and high
            // corners of its bounds are both inside; in the example above minY of -1 lies above a
            // target top of 0, so the result is false.
            if (containsPoint(target, new PointF(minX, minY)) && containsPoint(target, new PointF(maxX, maxY))) {
                return true;
            }
            return false;
        }

        // Rotates pointF around centerPoint by angle degrees; with copy the result goes into a new PointF.
        public final PointF rotatePoint(PointF pointF, PointF centerPoint, float angle, boolean copy) {
            Intrinsics.checkNotNullParameter(pointF, "pointF");
            Intrinsics.checkNotNullParameter(centerPoint, "centerPoint");
            // With copy false, the input point itself is overwritten and returned.
            PointF result = copy ? new PointF() : pointF;
            // The point becomes a direction from atan2 and a radius around the center; for (2, 0)
            // about (0, 0) with angle 90 that is 0 degrees and radius 2, giving roughly (0, 2).
            double degrees = Math.toDegrees(Math.atan2(pointF.y - centerPoint.y, pointF.x - centerPoint.x));
            double sqrt = Math.sqrt(Math.pow(pointF.y - centerPoint.y, 2.0d) + Math.pow(pointF.x - centerPoint.x, 2.0d));
            // degrees and sqrt are both read before result is written, so the in-place case still
            // uses the original coordinates even though y is assigned first.
            result.y = centerPoint.y + ((float) (Math.sin(Math.toRadians(angle + degrees)) * sqrt));
            result.x = centerPoint.x + ((float) (Math.cos(Math.toRadians(degrees + angle)) * sqrt));
            return result;
        }

        /**
         * Same polar rotation as rotatePoint but on raw coordinates, returning a new two-element
         * array of rotated x then y; no input is changed.
         */
        public final float[] rotatePointToArray(float x, float y, float centerX, float centerY, float angle) {
            double degrees = Math.toDegrees(Math.atan2(y - centerY, x - centerX));
            double sqrt = Math.sqrt(Math.pow(y - centerY, 2.0d) + Math.pow(x - centerX, 2.0d));
            return new float[]{((float) (Math.cos(Math.toRadians(degrees + angle)) * sqrt)) + centerX, ((float) (Math.sin(Math.toRadians(degrees + angle)) * sqrt)) + centerY};
        }
    }
}
