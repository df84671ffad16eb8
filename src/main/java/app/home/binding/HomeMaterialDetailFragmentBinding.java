/*
 * Binds the material detail fragment layout: a RelativeLayout root holding a back image button and
 * a ViewPager2. Inflate produces the view tree and bind resolves both children, throwing on the
 * first one not found, so code holding this binding can use either field without null checks.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velmetix.egm_home.R;

public final class HomeMaterialDetailFragmentBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final AppCompatImageView backButton;

    public final ViewPager2 viewPager;

    public HomeMaterialDetailFragmentBinding(RelativeLayout rootView, AppCompatImageView backButton,
                                              ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HomeMaterialDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attachToRoot false, then added to parent only on request; a null parent with
     * attachToParent true throws at addView.
     */
    public static HomeMaterialDetailFragmentBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent,
                                                            boolean attachToParent) {
        View view = inflater.inflate(R.layout.home_material_detail_frag2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run back button first, then pager, and the failing id's resource name forms the
     * error message. The RelativeLayout cast happens only after both are found.
     */
    public static HomeMaterialDetailFragmentBinding bind(View rootView) {
        // Breaks out to the error below when a required view is missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new HomeMaterialDetailFragmentBinding((RelativeLayout) rootView, backButton,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
