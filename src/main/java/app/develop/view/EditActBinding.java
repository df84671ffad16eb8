/*
 * Wraps the develop_edit_act layout, whose only bound view is its ConstraintLayout root; inflate
 * creates that root and bind casts and stores it.
 */
package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvilio.veffecto.develop.R;

public final class EditActBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public EditActBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static EditActBinding bind(View view) {
        // Nothing is looked up by id. The one check is that view is non-null; otherwise the
        // NullPointerException message is just rootView.
        if (view != null) {
            // A root of any other class throws ClassCastException here.
            return new EditActBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static EditActBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static EditActBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.develop_edit_act, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
