/*
 * Binds the title text view and the title_content LinearLayout under any root view, throwing a
 * NullPointerException with the resource name of the first one that is missing.
 */
package app.develop.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvilio.veffecto.develop.R;

public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final AppCompatTextView title;
    public final LinearLayout titleContent;

    public TitleBinding(View rootView, AppCompatTextView title, LinearLayout titleContent) {
        this.rootView = rootView;
        this.title = title;
        this.titleContent = titleContent;
    }

    public static TitleBinding bind(View view) {
        // title is checked first, so if both are absent the message names title.
        int id = R.id.title;
        AppCompatTextView title = view.findViewById(R.id.title);
        if (title != null) {
            id = R.id.title_content;
            LinearLayout titleContent = view.findViewById(R.id.title_content);
            if (titleContent != null) {
                // The root is stored as a View without a cast, and getRoot returns that same
                // object.
                return new TitleBinding(view, title, titleContent);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
