/*
 * Binds a view holding content, icon, sw and tip children. bind looks them up in that order under
 * any root view, throws naming the first missing id, and otherwise stores them for direct field
 * access.
 */
package app.develop.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.welvilio.veffecto.develop.R;

public final class SwitchItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept as a plain View, so no cast is applied and any root type is accepted.
     */
    public final View rootView;
    public final AppCompatTextView content;
    public final AppCompatImageView icon;
    public final SwitchCompat sw;
    public final AppCompatTextView tip;

    public SwitchItemBinding(View rootView, AppCompatTextView content, AppCompatImageView icon, SwitchCompat sw, AppCompatTextView tip) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.sw = sw;
        this.tip = tip;
    }

    /**
     * Works on a view created by the caller, since this class has no inflate method of its own.
     */
    public static SwitchItemBinding bind(View view) {
        // id holds the id being looked up, so the exception names the first absent child. For example, if
        // content and icon exist but the switch does not, it names sw.
        int id = R.id.content;
        AppCompatTextView content = view.findViewById(R.id.content);
        if (content != null) {
            id = R.id.icon;
            AppCompatImageView icon = view.findViewById(R.id.icon);
            if (icon != null) {
                id = R.id.sw;
                SwitchCompat sw = view.findViewById(R.id.sw);
                if (sw != null) {
                    id = R.id.tip;
                    AppCompatTextView tip = view.findViewById(R.id.tip);
                    if (tip != null) {
                        // The root passes through unchanged, and getRoot returns this same object.
                        return new SwitchItemBinding(view, content, icon, sw, tip);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
