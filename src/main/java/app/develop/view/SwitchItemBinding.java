package app.develop.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.welvilio.veffecto.develop.R;

/**
 * Binding for a switch row. It has no inflate, so callers pass a view that already holds these
 * four children.
 */
public final class SwitchItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept as a plain View and never cast, so the root may be any view type.
     */
    public final View rootView;
    public final AppCompatTextView content;
    public final AppCompatImageView icon;
    public final SwitchCompat sw;
    public final AppCompatTextView tip;

    public SwitchItemBinding(View view, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, SwitchCompat switchCompat, AppCompatTextView appCompatTextView2) {
        this.rootView = view;
        this.content = appCompatTextView;
        this.icon = appCompatImageView;
        this.sw = switchCompat;
        this.tip = appCompatTextView2;
    }

    public static SwitchItemBinding bind(View view) {
        // i tracks the current id, so the exception names the first absent child. For example, if
        // content and icon exist but the switch does not, it names sw.
        int i = R.id.content;
        AppCompatTextView appCompatTextView = view.findViewById(R.id.content);
        if (appCompatTextView != null) {
            i = R.id.icon;
            AppCompatImageView appCompatImageView = view.findViewById(R.id.icon);
            if (appCompatImageView != null) {
                i = R.id.sw;
                SwitchCompat switchCompat = view.findViewById(R.id.sw);
                if (switchCompat != null) {
                    i = R.id.tip;
                    AppCompatTextView appCompatTextView2 = view.findViewById(R.id.tip);
                    if (appCompatTextView2 != null) {
                        return new SwitchItemBinding(view, appCompatTextView, appCompatImageView, switchCompat, appCompatTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
