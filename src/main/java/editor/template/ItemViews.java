/*
 * Public holder for an item's container, icon image, overlay frame and title views.
 */
package editor.template;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemViews {
    public View container;
    public ImageView iconView;
    public FrameLayout overlayLayout;
    public TextView titleView;
}
