/*
 * Binds the develop_fake_layer_act layout. inflate builds it, bind resolves a FrameLayout and a
 * toolbar under a LinearLayout root, and the resulting holder exposes them as fields and the root
 * through getRoot.
 */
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
     * Found under R.id.fl, not an id matching the field name, so a failure at this lookup is
     * reported as fl.
     */
    public final FrameLayout frameContainer;
    public final LinearLayout rootView;
    public final Toolbar toolbar;

    public FakeLayerActBinding(LinearLayout rootView, FrameLayout frameContainer, Toolbar toolbar) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    public static FakeLayerActBinding bind(View view) {
        int id = R.id.fl;
        FrameLayout frameContainer = view.findViewById(R.id.fl);
        if (frameContainer != null) {
            id = R.id.toolbar;
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // Reached only when both children exist. The cast requires the layout's top
                // element to be a LinearLayout.
                return new FakeLayerActBinding((LinearLayout) view, frameContainer, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FakeLayerActBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FakeLayerActBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies layout params only. Attaching happens through addView, which needs a
        // non-null viewGroup whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.develop_fake_layer_act, viewGroup, false);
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
