/*
 * Binds a material detail layout that has no required children: the FrameLayout root itself serves
 * as the content container, so both fields refer to one view.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.velmetix.egm_home.R;

public final class HomeMaterialDetailBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout contentLayout;

    public HomeMaterialDetailBinding(FrameLayout rootView, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HomeMaterialDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent must be non-null when attachToParent is true, because it is added to by hand
     * after inflation.
     */
    public static HomeMaterialDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View view = inflater.inflate(R.layout.home_material_detail_act2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * There is no id lookup here; the explicit null check gives a named error, and a root that is
     * not a FrameLayout throws ClassCastException.
     */
    public static HomeMaterialDetailBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout contentLayout = (FrameLayout) rootView;

        return new HomeMaterialDetailBinding((FrameLayout) rootView, contentLayout);
    }
}
