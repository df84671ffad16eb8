/*
 * Holds direct references to the content, currentContent, icon and tip children of the
 * develop_action_item layout under a LinearLayout root. Either inflate overload builds the view
 * tree and hands its root to bind, which resolves the four ids in that order and either builds the
 * holder or throws a NullPointerException naming the first absent id. Callers then read the public
 * final fields, and getRoot gives back the same root object.
 */
package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welvilio.veffecto.develop.R;

public final class ActionItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView content;
    public final AppCompatTextView currentContent;
    public final AppCompatImageView icon;
    public final AppCompatTextView tip;

    public ActionItemBinding(LinearLayout rootView, AppCompatTextView content, AppCompatTextView currentContent, AppCompatImageView icon, AppCompatTextView tip) {
        this.rootView = rootView;
        this.content = content;
        this.currentContent = currentContent;
        this.icon = icon;
        this.tip = tip;
    }

    public static ActionItemBinding bind(View view) {
        // id follows each lookup, so the exception names the first missing id. For example, if
        // content is found but currentContent is absent, it names currentContent.
        int id = R.id.content;
        AppCompatTextView content = view.findViewById(R.id.content);
        if (content != null) {
            id = R.id.currentContent;
            AppCompatTextView currentContent = view.findViewById(R.id.currentContent);
            if (currentContent != null) {
                id = R.id.icon;
                AppCompatImageView icon = view.findViewById(R.id.icon);
                if (icon != null) {
                    id = R.id.tip;
                    AppCompatTextView tip = view.findViewById(R.id.tip);
                    if (tip != null) {
                        // The root is cast to LinearLayout, so a layout whose top element is
                        // another view type fails here with ClassCastException even when all four
                        // children exist.
                        return new ActionItemBinding((LinearLayout) view, content, currentContent, icon, tip);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActionItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ActionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, and viewGroup only supplies layout params.
        // Attaching is done by the explicit addView below, so viewGroup must be non-null whenever
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.develop_action_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
