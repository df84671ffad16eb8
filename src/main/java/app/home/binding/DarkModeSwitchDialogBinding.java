/*
 * Holds typed references to the root and the cancel and confirm text views of the dark mode switch
 * dialog layout. Both inflate overloads go through bind, which looks up each required view and
 * throws if one is absent, so a constructed binding never holds a null view.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velmetix.egm_home.R;

public final class DarkModeSwitchDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView cancelButton;

    public final AppCompatTextView confirmButton;

    public DarkModeSwitchDialogBinding(LinearLayout rootView, AppCompatTextView cancelButton,
                                        AppCompatTextView confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DarkModeSwitchDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, so the parent only supplies layout params,
     * then it is added by hand when asked; passing true with a null parent fails at addView.
     */
    public static DarkModeSwitchDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        View view = inflater.inflate(R.layout.home_dark_mode_switch_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The root must be a LinearLayout or the cast throws. Views are checked in order, cancel then
     * confirm, and the first missing one is named in the error.
     */
    public static DarkModeSwitchDialogBinding bind(View rootView) {
        // Breaks out to the error below when a required view is missing.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            AppCompatTextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            return new DarkModeSwitchDialogBinding((LinearLayout) rootView, cancelButton,
                    confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
