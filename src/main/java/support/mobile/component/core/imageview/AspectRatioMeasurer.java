package support.mobile.component.core.imageview;

import android.view.View;
import android.view.ViewGroup;

/** Turns a width/height ratio into measure specs for the side the layout leaves open. */
public final class AspectRatioMeasurer {

    /** The two measure specs of one measure pass, changed in place. */
    public static final class MeasureSpecPair {
        public int widthSpec;
        public int heightSpec;
    }

    private AspectRatioMeasurer() {
    }

    private static boolean isOpen(int layoutSize) {
        return layoutSize == 0 || layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * With a positive ratio, the height follows the width when the height is open (0 or
     * wrap_content); otherwise the width follows the height when the width is open.
     */
    public static void measure(MeasureSpecPair spec, float aspectRatio, ViewGroup.LayoutParams layoutParams,
                               int horizontalPadding, int verticalPadding) {
        if (aspectRatio <= 0 || layoutParams == null) {
            return;
        }
        if (isOpen(layoutParams.height)) {
            int width = View.MeasureSpec.getSize(spec.widthSpec) - horizontalPadding;
            int height = (int) (width / aspectRatio + verticalPadding);
            spec.heightSpec = View.MeasureSpec.makeMeasureSpec(View.resolveSize(height, spec.heightSpec), View.MeasureSpec.EXACTLY);
        } else if (isOpen(layoutParams.width)) {
            int height = View.MeasureSpec.getSize(spec.heightSpec) - verticalPadding;
            int width = (int) (height * aspectRatio + horizontalPadding);
            spec.widthSpec = View.MeasureSpec.makeMeasureSpec(View.resolveSize(width, spec.widthSpec), View.MeasureSpec.EXACTLY);
        }
    }
}
