/*
 * Binds a follow-up agreement dialog, exposing its root, an agree text and an exit text; unlike
 * GpSecretDialogBinding it has no web view. bind checks both children before construction, so a
 * returned binding has no null fields.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velmetix.egm_home.R;

public final class GpSecretSecondDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Alias of rootView, not a separate child view.
     */
    public final LinearLayout contentLayout;

    public final TextView agreeText;

    public final AppCompatTextView exitText;

    public GpSecretSecondDialogBinding(LinearLayout rootView, LinearLayout contentLayout,
                                        TextView agreeText, AppCompatTextView exitText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.agreeText = agreeText;
        this.exitText = exitText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GpSecretSecondDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GpSecretSecondDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToParent true with a null parent throws at addView, because the parent is only
        // used for layout params during inflation.
        View view = inflater.inflate(R.layout.home_gp_sercet_second_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Casts the root to LinearLayout before any lookup, then checks the agree text and then the
     * exit text; the first missing id is reported by its resource name.
     */
    public static GpSecretSecondDialogBinding bind(View rootView) {
        // Breaks out to the error below when a required view is missing.
        int id;
        missingId: {
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tvAgree;
            TextView agreeText = rootView.findViewById(id);
            if (agreeText == null) {
                break missingId;
            }

            id = R.id.tvExit;
            AppCompatTextView exitText = rootView.findViewById(id);
            if (exitText == null) {
                break missingId;
            }

            return new GpSecretSecondDialogBinding((LinearLayout) rootView, contentLayout,
                    agreeText, exitText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
