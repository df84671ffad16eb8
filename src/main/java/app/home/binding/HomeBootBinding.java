/*
 * Binds the boot screen layout, a FrameLayout root with one required progress bar. bind refuses to
 * build an instance when the progress bar is missing, and both inflate overloads end in bind.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.velmetix.egm_home.R;

public final class HomeBootBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ProgressBar progressBar;

    public HomeBootBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HomeBootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the view is added to parent afterwards, so attachToParent
     * true needs a real parent.
     */
    public static HomeBootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.home_boot_act, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Only one id is checked, so the error always names the progress bar resource; the FrameLayout
     * cast runs after that lookup.
     */
    public static HomeBootBinding bind(View rootView) {
        // Breaks out to the error below when a required view is missing.
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            return new HomeBootBinding((FrameLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
