package app.develop.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvilio.veffecto.develop.R;

/**
 * Title binding with no inflate. The root is the caller's view, stored uncast.
 */
public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final AppCompatTextView title;
    public final LinearLayout titleContent;

    public TitleBinding(View view, AppCompatTextView appCompatTextView, LinearLayout linearLayout) {
        this.rootView = view;
        this.title = appCompatTextView;
        this.titleContent = linearLayout;
    }

    /**
     * Checks title before title_content, and the exception names whichever is missing first.
     */
    public static TitleBinding bind(View view) {
        int i = R.id.title;
        AppCompatTextView appCompatTextView = view.findViewById(R.id.title);
        if (appCompatTextView != null) {
            i = R.id.title_content;
            LinearLayout linearLayout = view.findViewById(R.id.title_content);
            if (linearLayout != null) {
                return new TitleBinding(view, appCompatTextView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
