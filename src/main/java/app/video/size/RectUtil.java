/*
 * Geometry helpers for rectangles: rotating points about a centre, hit-testing a point against a
 * rectangle drawn at an angle, converting among Rect, RectF and QRect, and scaling coordinates to
 * units where the full width or height equals 10000. The hit test turns the point back by the
 * rectangle's rotation about its centre with rotatePoint, then tests it against the unrotated
 * rectangle.
 */
package app.video.size;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import jallarix.utils.QRect;

public class RectUtil {
    /**
     * Applies the standard rotation matrix about center for angle in degrees, then truncates
     * toward zero; (10,0) about (0,0) by 90 degrees gives (0,10).
     */
    public static Point rotatePoint(Point point, Point center, float angle) {
        double rAngle = (float)(angle * Math.PI / 180);
        float cosA = (float)Math.cos(rAngle);
        float sinA = (float)Math.sin(rAngle);

        float pointX = (float)((point.x - center.x) * cosA  - (point.y - center.y) * sinA + center.x);
        float pointY = (float)((point.x - center.x) * sinA  + (point.y - center.y) * cosA + center.y);

        return new Point((int)pointX, (int)pointY);
    }

    public static boolean isPointInRotatedRect(Point point, float rotation, Rect rect) {
        boolean result = false;
        if(rect == null)
            return result;

        float innerRot = rotation;
        // Normalises rotation into [0,180) even for negative angles, e.g. -179.5 becomes 0.5;
        // within 1 degree of 0 or 180 the rectangle is treated as axis-aligned and tested
        // directly.
        float rotMod = ((rotation % 180) + 180) % 180;
        if((rotMod <= 1) || (180 - rotMod <= 1)){
            return rect.contains(point.x, point.y);
        }

        Point center = new Point(rect.centerX(), rect.centerY());

        // Rotating by 360 minus the rotation undoes the rectangle's turn, placing the point in the
        // rectangle's own unrotated frame.
        Point rotatedPoint = rotatePoint(point, center, 360 - rotation);

        if(rotatedPoint != null){
            return rect.contains(rotatedPoint.x, rotatedPoint.y);
        } else {
            Point p1 = new Point(rect.left, rect.top);
            Point p2 = new Point(rect.left, rect.bottom);
            Point p3 = new Point(rect.right, rect.top);
            Point p4 = new Point(rect.right, rect.bottom);

            Point[] ps = new Point[]{p1, p2, p3, p4};

            for (int i = 0; i < ps.length; i++) {
                ps[i] = rotatePoint(ps[i], center, innerRot);
            }

            return isInsideQuad(ps[0], ps[1], ps[2], ps[3], point);
        }
    }
    /**
     * Float-to-int casts truncate toward zero, so 1.9 becomes 1 and -1.9 becomes -1.
     */
    public static Rect toRect(RectF rect)
    {
        if (rect == null)
            return null;
        return new Rect((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
    }

    public static RectF toRectF(Rect rect)
    {
        if (rect == null)
            return null;
        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Unlike toRect and toRectF, a null rect yields a QRect left as constructed rather than null.
     */
    public static QRect toQRect(Rect rect) {
        QRect qRect = new QRect();
        if(rect != null) {
            qRect.left = rect.left;
            qRect.right = rect.right;
            qRect.top = rect.top;
            qRect.bottom = rect.bottom;
        }
        return qRect;
    }

    /**
     * Shoelace formula: half the absolute cross-product sum of the three vertices.
     */
    public static double triangleArea(Point A, Point B, Point C) {
        return Math.abs((A.x * B.y + B.x * C.y + C.x * A.y - B.x * A.y - C.x * B.y - A.x * C.y) / 2.0);
    }

    /**
     * Sums the four triangles formed by pk with edges p1-p2, p2-p3, p3-p4 and p4-p1, and compares
     * that with the quad's area split along diagonal p1-p3. An inside point makes the sums equal,
     * an outside point makes s0 larger, and a difference under 1 counts as inside. The vertices
     * must follow the quad's perimeter in order.
     */
    public static boolean isInsideQuad(Point p1, Point p2, Point p3, Point p4, Point pk) {
        double s0 = triangleArea(p1, p2, pk) + triangleArea(p2, p3, pk) + triangleArea(p3, p4, pk) + triangleArea(p4, p1, pk);
        double s1 = triangleArea(p1, p2, p3) + triangleArea(p3, p4, p1);
        if((s0 - s1) < 1) {
            return true;
        }
        return false;
    }

    /**
     * Maps a coordinate to ten-thousandths of scale, rounded, so 320 in a width of 640 gives 5000;
     * a zero scale returns 0 rather than dividing.
     */
    public static int scaleToInt(float src, int scale) {
        if(scale == 0) {
            return 0;
        } else {
            return Math.round(src * 10000f / scale);
        }
    }

    public static Rect toScaledRect(RectF rectF, int width, int height)
    {
        // Horizontal edges are scaled by width and vertical edges by height; a null rect or
        // non-positive dimension gives null.
        if (rectF == null || width <= 0 || height <= 0)
            return null;
        Rect rect = new Rect();
        rect.left = scaleToInt(rectF.left, width);
        rect.top = scaleToInt(rectF.top, height);
        rect.right = scaleToInt(rectF.right, width);
        rect.bottom = scaleToInt(rectF.bottom, height);
        return rect;
    }

    /**
     * Same mapping as scaleToInt but without rounding.
     */
    public static float scaleToFloat(float src, int scale) {
        if(scale == 0) {
            return 0;
        } else {
            return src * 10000f / scale;
        }
    }

    public static RectF toScaledRectF(RectF rectF, int width, int height)
    {
        if (rectF == null || width <= 0 || height <= 0)
            return null;
        RectF scaledRect = new RectF();
        scaledRect.left = scaleToFloat(rectF.left, width);
        scaledRect.top = scaleToFloat(rectF.top, height);
        scaledRect.right = scaleToFloat(rectF.right, width);
        scaledRect.bottom = scaleToFloat(rectF.bottom, height);
        return scaledRect;
    }

    /**
     * A null QRect yields a RectF with all edges zero.
     */
    public static RectF fromQRect(QRect qRect)
    {
        RectF rectF = new RectF();
        if (qRect != null) {
            rectF.left = (float)qRect.left;
            rectF.right = (float)qRect.right;
            rectF.top = (float)qRect.top;
            rectF.bottom = (float)qRect.bottom;
        }
        return rectF;
    }
}
