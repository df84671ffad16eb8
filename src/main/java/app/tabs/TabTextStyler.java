/*
 * Styles one tab view from a scroll fraction. It shows the view_tab indicator whenever the
 * fraction is non-zero, blends the text color through a 100-step ColorGradient and scales the text
 * size linearly.
 */
package app.tabs;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.velmetix.egm_base.R;

/**
 * 选择文字tab样式
 */
public class TabTextStyler implements TabBar.TabScrollListener {

    public ColorGradient colorGradient;

    public float minSize = -1.f;
    public float maxSize = -1.f;
    public float sizeDelta = -1.f;
    public boolean useAbsoluteSize = false;

    public final TabTextStyler configure(int endColor, int startColor) {
        // The first argument becomes the gradient's end color and the second its start, so a
        // scrollState of 0 gives startColor.
        colorGradient = new ColorGradient(startColor, endColor, 100);
        return this;
    }

    @Override
    public void onTabScrolled(View view, int position, float scrollState) {
        TextView textView = view.findViewById(R.id.tv_tab);
        View indicator = view.findViewById(R.id.view_tab);
        int current;
        if (0 == scrollState) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        if (colorGradient != null) {
            // A scrollState of 0.5 gives step 50, halfway between the two colors.
            current = (int) (scrollState * 100.f);
            textView.setTextColor(colorGradient.blend(current));
        }
        // Both sizes must be positive. The size is maxSize plus sizeDelta times scrollState, so 16
        // + (-2 × 1) = 14, in pixels or else in sp.
        if(maxSize > 0 && minSize > 0){
            if(useAbsoluteSize){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize + sizeDelta * scrollState);
            }else{
                textView.setTextSize(maxSize + sizeDelta * scrollState);
            }
        }
    }
}
