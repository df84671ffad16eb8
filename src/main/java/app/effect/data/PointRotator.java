/*
 * Rotates a point around a center by an angle in degrees. EffectDataManager uses it to undo an
 * effect's rotation before testing sub-rect hits.
 */
package app.effect.data;

import android.graphics.PointF;

public final class PointRotator {
    /**
     * 获取绕中心点旋转指定角度后的点
     *
     * @param forceCreate 原始像素点数据是否需要保留，即true则保证原始点数据不被改变
     */
    public static final PointF rotatePoint(PointF pointF, PointF centerPointF, float degree, boolean forceCreate) {
        PointF rotationPointF;
        if (forceCreate) {
            // 如果不改变原始数据，则先生成新的向量
            rotationPointF = new PointF();
            rotationPointF.set(pointF);
        } else {
            // With forceCreate false the input point itself is overwritten and returned.
            rotationPointF = pointF;
        }

        float cx = centerPointF.x;
        float cy = centerPointF.y;
        // Converts to polar form around the center, adds degree to the angle and converts back.
        // Example: point (10,0), center (0,0) and degree 90 give b = 0 and r = 10, so the result
        // is about (0,10).
        double b = Math.toDegrees(Math.atan2(pointF.y - cy, pointF.x - cx));
        double r = Math.sqrt(Math.pow((pointF.y - cy), 2) + Math.pow((pointF.x - cx), 2));
        float x = (float) (r * Math.cos(Math.toRadians(degree + b)));
        float y = (float) (r * Math.sin(Math.toRadians(degree + b)));
        rotationPointF.y = cy + y;
        rotationPointF.x = cx + x;
        return rotationPointF;
    }
}
