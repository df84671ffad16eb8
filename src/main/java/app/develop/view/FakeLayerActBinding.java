package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.welvilio.veffecto.develop.R;

public final class FakeLayerActBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Bound from R.id.fl, so a missing container is reported as fl, not as frameContainer.
     */
    public final FrameLayout frameContainer;
    public final LinearLayout rootView;
    public final Toolbar toolbar;

    public FakeLayerActBinding(LinearLayout linearLayout, FrameLayout frameLayout, Toolbar toolbar2) {
        this.rootView = linearLayout;
        this.frameContainer = frameLayout;
        this.toolbar = toolbar2;
    }

    public static FakeLayerActBinding bind(View view) {
        int i = R.id.fl;
        FrameLayout frameLayout = view.findViewById(R.id.fl);
        if (frameLayout != null) {
            i = R.id.toolbar;
            Toolbar toolbar2 = view.findViewById(R.id.toolbar);
            if (toolbar2 != null) {
                return new FakeLayerActBinding((LinearLayout) view, frameLayout, toolbar2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FakeLayerActBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FakeLayerActBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach false so bind gets the inflated LinearLayout itself. A null viewGroup with
        // attachToParent true throws.
        View inflate = layoutInflater.inflate(R.layout.develop_fake_layer_act, viewGroup, false);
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
