package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.welvilio.veffecto.develop.R;

/**
 * Binding for develop_fake_layer_frag. It has two rows, each with its own switch, and all four
 * children are required.
 */
public final class FakeLayerFragBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout llIsShowCenterPoint;
    public final LinearLayout llIsShowOutRect;
    public final LinearLayout rootView;
    public final SwitchCompat swIsShowCenterPoint;
    public final SwitchCompat swIsShowOutRect;

    /**
     * Parameter order is root, both rows, then both switches. The rows share a type and so do the
     * switches, so swapping either pair compiles but binds the wrong view.
     */
    public FakeLayerFragBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, SwitchCompat switchCompat, SwitchCompat switchCompat2) {
        this.rootView = linearLayout;
        this.llIsShowCenterPoint = linearLayout2;
        this.llIsShowOutRect = linearLayout3;
        this.swIsShowCenterPoint = switchCompat;
        this.swIsShowOutRect = switchCompat2;
    }

    public static FakeLayerFragBinding bind(View view) {
        // Lookups run rows first, then switches. i holds the id being searched, so a missing
        // sw_is_show_out_rect is the name shown in the message.
        int i = R.id.ll_is_show_center_point;
        LinearLayout linearLayout = view.findViewById(R.id.ll_is_show_center_point);
        if (linearLayout != null) {
            i = R.id.ll_is_show_out_rect;
            LinearLayout linearLayout2 = view.findViewById(R.id.ll_is_show_out_rect);
            if (linearLayout2 != null) {
                i = R.id.sw_is_show_center_point;
                SwitchCompat switchCompat = view.findViewById(R.id.sw_is_show_center_point);
                if (switchCompat != null) {
                    i = R.id.sw_is_show_out_rect;
                    SwitchCompat switchCompat2 = view.findViewById(R.id.sw_is_show_out_rect);
                    if (switchCompat2 != null) {
                        return new FakeLayerFragBinding((LinearLayout) view, linearLayout, linearLayout2, switchCompat, switchCompat2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FakeLayerFragBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FakeLayerFragBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.develop_fake_layer_frag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
