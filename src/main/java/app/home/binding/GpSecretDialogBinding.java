/*
 * Binds a two-button dialog layout that also carries a WebView, exposing the root, the agree and
 * disagree texts and the web view as final fields. bind checks every required child before the
 * constructor runs, so all fields are non-null afterwards, whichever inflate overload produced the
 * view.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velmetix.egm_home.R;

public final class GpSecretDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Same object as rootView: bind passes the root, cast to LinearLayout, for both.
     */
    public final LinearLayout contentLayout;

    public final TextView agreeText;

    public final AppCompatTextView disagreeText;

    public final WebView webView;

    public GpSecretDialogBinding(LinearLayout rootView, LinearLayout contentLayout,
                                  TextView agreeText, AppCompatTextView disagreeText,
                                  WebView webView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.agreeText = agreeText;
        this.disagreeText = disagreeText;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GpSecretDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GpSecretDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating without attaching lets parent provide layout params; with attachToParent true
        // the parent must be non-null, since it is added by hand.
        View view = inflater.inflate(R.layout.home_gp_sercet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run agree, disagree, then web view; the first that returns null stops the rest, and
     * its resource name goes into the NullPointerException. A root that is not a LinearLayout
     * throws ClassCastException before any lookup.
     */
    public static GpSecretDialogBinding bind(View rootView) {
        // Breaks out to the error below when a required view is missing.
        int id;
        missingId: {
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tvAgree;
            TextView agreeText = rootView.findViewById(id);
            if (agreeText == null) {
                break missingId;
            }

            id = R.id.tvDisAgree;
            AppCompatTextView disagreeText = rootView.findViewById(id);
            if (disagreeText == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new GpSecretDialogBinding((LinearLayout) rootView, contentLayout, agreeText,
                    disagreeText, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
