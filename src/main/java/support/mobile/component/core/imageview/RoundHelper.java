package support.mobile.component.core.imageview;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.dordeno.mobile.component.imageview.R;

/** Clips a view to a circle or to rounded corners, each corner switched on or off. */
public final class RoundHelper {

    private final View view;
    private final Path path = new Path();
    private int cornerRadius;
    private boolean roundAsCircle;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public RoundHelper(View view) {
        this.view = view;
    }

    /** Reads the rounding attributes of the DynamicLoadingImageView styleable. */
    public void readAttributes(TypedArray a) {
        roundAsCircle = a.getBoolean(R.styleable.DynamicLoadingImageView_roundAsCircle, false);
        cornerRadius = a.getDimensionPixelSize(R.styleable.DynamicLoadingImageView_roundedCornerRadius, 0);
        topLeft = a.getBoolean(R.styleable.DynamicLoadingImageView_roundTopLeft, true);
        topRight = a.getBoolean(R.styleable.DynamicLoadingImageView_roundTopRight, true);
        bottomLeft = a.getBoolean(R.styleable.DynamicLoadingImageView_roundBottomLeft, true);
        bottomRight = a.getBoolean(R.styleable.DynamicLoadingImageView_roundBottomRight, true);
    }

    public boolean needsClip() {
        return roundAsCircle || cornerRadius > 0;
    }

    /** Saves the canvas and clips it; the caller restores it after drawing. */
    public void clip(RectF bounds, Canvas canvas) {
        canvas.save();
        path.reset();
        if (roundAsCircle) {
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            path.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        } else {
            float r = cornerRadius;
            float tl = topLeft ? r : 0f;
            float tr = topRight ? r : 0f;
            float br = bottomRight ? r : 0f;
            float bl = bottomLeft ? r : 0f;
            path.addRoundRect(bounds, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        }
        canvas.clipPath(path);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        view.invalidate();
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        view.invalidate();
    }

    public void setRoundEnable(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        view.invalidate();
    }
}
