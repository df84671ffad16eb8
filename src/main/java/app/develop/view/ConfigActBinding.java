/*
 * Binds the develop_config_act layout. An inflate overload builds the tree, then bind finds the
 * content LinearLayout and then the toolbar under the LinearLayout root, and the constructor
 * stores both with the root for getRoot.
 */
package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.welvilio.veffecto.develop.R;

public final class ConfigActBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout content;
    public final LinearLayout rootView;
    public final Toolbar toolbar;

    public ConfigActBinding(LinearLayout rootView, LinearLayout content, Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
    }

    public static ConfigActBinding bind(View view) {
        // content is checked before toolbar, so when both are absent the message names content
        // only.
        int id = R.id.content;
        LinearLayout content = view.findViewById(R.id.content);
        if (content != null) {
            id = R.id.toolbar;
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                return new ConfigActBinding((LinearLayout) view, content, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ConfigActBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ConfigActBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without attaching, and viewGroup only shapes layout params. The
        // addView below needs a non-null viewGroup whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.develop_config_act, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
