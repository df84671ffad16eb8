/*
 * Holds two LinearLayout rows and two SwitchCompat switches from the develop_fake_layer_frag
 * layout under a LinearLayout root. inflate creates the tree and calls bind, which checks the four
 * ids in order. bind stops at the first absent id with a NullPointerException naming it, and
 * otherwise passes the views to the constructor. Callers then read the fields or call getRoot.
 */
package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.welvilio.veffecto.develop.R;

public final class FakeLayerFragBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Each row's id shares its suffix, is_show_center_point or is_show_out_rect, with one switch's
     * id. The two rows and two switches are separate views, each found by its own lookup.
     */
    public final LinearLayout llIsShowCenterPoint;
    public final LinearLayout llIsShowOutRect;
    public final LinearLayout rootView;
    public final SwitchCompat swIsShowCenterPoint;
    public final SwitchCompat swIsShowOutRect;

    /**
     * Both rows share the LinearLayout type and both switches share SwitchCompat, so swapping
     * either pair of arguments compiles but binds the wrong views.
     */
    public FakeLayerFragBinding(LinearLayout rootView, LinearLayout llIsShowCenterPoint, LinearLayout llIsShowOutRect, SwitchCompat swIsShowCenterPoint, SwitchCompat swIsShowOutRect) {
        this.rootView = rootView;
        this.llIsShowCenterPoint = llIsShowCenterPoint;
        this.llIsShowOutRect = llIsShowOutRect;
        this.swIsShowCenterPoint = swIsShowCenterPoint;
        this.swIsShowOutRect = swIsShowOutRect;
    }

    public static FakeLayerFragBinding bind(View view) {
        // Lookups run rows first, then switches. id holds the id being searched, so a missing
        // sw_is_show_out_rect is the name shown in the message.
        int id = R.id.ll_is_show_center_point;
        LinearLayout llIsShowCenterPoint = view.findViewById(R.id.ll_is_show_center_point);
        if (llIsShowCenterPoint != null) {
            id = R.id.ll_is_show_out_rect;
            LinearLayout llIsShowOutRect = view.findViewById(R.id.ll_is_show_out_rect);
            if (llIsShowOutRect != null) {
                id = R.id.sw_is_show_center_point;
                SwitchCompat swIsShowCenterPoint = view.findViewById(R.id.sw_is_show_center_point);
                if (swIsShowCenterPoint != null) {
                    id = R.id.sw_is_show_out_rect;
                    SwitchCompat swIsShowOutRect = view.findViewById(R.id.sw_is_show_out_rect);
                    if (swIsShowOutRect != null) {
                        // The cast happens only after all four lookups pass. A non-LinearLayout
                        // root with every id present therefore fails with ClassCastException
                        // rather than the missing-id message.
                        return new FakeLayerFragBinding((LinearLayout) view, llIsShowCenterPoint, llIsShowOutRect, swIsShowCenterPoint, swIsShowOutRect);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FakeLayerFragBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FakeLayerFragBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.develop_fake_layer_frag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
