package app.develop.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welvilio.veffecto.develop.R;

/**
 * Binding for develop_action_item. bind fills every field, and none of them may be null.
 */
public final class ActionItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView content;
    public final AppCompatTextView currentContent;
    public final AppCompatImageView icon;
    public final AppCompatTextView tip;

    public ActionItemBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3) {
        this.rootView = linearLayout;
        this.content = appCompatTextView;
        this.currentContent = appCompatTextView2;
        this.icon = appCompatImageView;
        this.tip = appCompatTextView3;
    }

    public static ActionItemBinding bind(View view) {
        // i follows each lookup, so the exception names the first missing id. For example, if
        // content is found but currentContent is absent, it names currentContent.
        int i = R.id.content;
        AppCompatTextView appCompatTextView = view.findViewById(R.id.content);
        if (appCompatTextView != null) {
            i = R.id.currentContent;
            AppCompatTextView appCompatTextView2 = view.findViewById(R.id.currentContent);
            if (appCompatTextView2 != null) {
                i = R.id.icon;
                AppCompatImageView appCompatImageView = view.findViewById(R.id.icon);
                if (appCompatImageView != null) {
                    i = R.id.tip;
                    AppCompatTextView appCompatTextView3 = view.findViewById(R.id.tip);
                    if (appCompatTextView3 != null) {
                        // The cast assumes the layout root is a LinearLayout. Any other root type
                        // throws ClassCastException.
                        return new ActionItemBinding((LinearLayout) view, appCompatTextView, appCompatTextView2, appCompatImageView, appCompatTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActionItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false so bind receives the item itself, because attaching would
        // return the parent instead. viewGroup still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.develop_action_item, viewGroup, false);
        // If attachToParent is true and viewGroup is null, this throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
