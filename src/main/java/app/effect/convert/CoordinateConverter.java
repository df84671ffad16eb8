package app.effect.convert;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Points and rectangles on a surface of width x height: what lies outside is pulled onto its
 * edge.
 */
public class CoordinateConverter {
    public static Point convertPoint(Point point, int width, int height) {
        if (point == null) {
            return null;
        }
        return new Point(clamp(point.x, width), clamp(point.y, height));
    }

    public static Rect convertRect(Rect rect, int width, int height) {
        if (rect == null) {
            return null;
        }
        return new Rect(clamp(rect.left, width), clamp(rect.top, height), clamp(rect.right, width), clamp(rect.bottom, height));
    }

    private static int clamp(int v, int max) {
        return max <= 0 ? v : Math.max(0, Math.min(v, max));
    }
}
