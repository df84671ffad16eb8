/*
 * Binds the focus-lock screen layout to a holder of typed view references. inflate creates the
 * view tree from edit_activity_focus_lock and passes its root to bind. bind must find all eight
 * child views by ID before it builds the holder, and the root itself must be a RelativeLayout.
 * Every field is final and set once in the constructor, so a binding reflects the tree as it stood
 * at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmetix.egm_editor.R;

public final class FocusLockBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView bgImageView;

    public final ImageView ivBg;

    public final ImageView ivClose;

    public final RelativeLayout layoutFollow;

    public final RelativeLayout layoutImage;

    public final RelativeLayout root;

    public final TextView tvFollow;

    public final TextView tvTip;

    public final TextView tvTitle;

    public FocusLockBinding(RelativeLayout rootView, ImageView bgImageView,
            ImageView ivBg, ImageView ivClose, RelativeLayout layoutFollow,
            RelativeLayout layoutImage, TextView tvFollow, TextView tvTip,
            TextView tvTitle) {
        this.root = rootView;
        this.bgImageView = bgImageView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.layoutFollow = layoutFollow;
        this.layoutImage = layoutImage;
        this.tvFollow = tvFollow;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    /**
     * Checks the eight IDs in a fixed order, bgImageView first and tvTitle last, nesting each
     * lookup inside the previous success. The else branches record which ID failed first so the
     * single throw at the end can name it. Example: if ivClose and tvTip are both missing, the
     * message names ivClose.
     */
    public static FocusLockBinding bind(View rootView) {
        int id;
        ImageView bgImageView = rootView.findViewById(R.id.bgImageView);
        if (bgImageView != null) {
            ImageView ivBg = rootView.findViewById(R.id.ivBg);
            if (ivBg != null) {
                ImageView ivClose = rootView.findViewById(R.id.ivClose);
                if (ivClose != null) {
                    RelativeLayout layoutFollow = rootView.findViewById(R.id.layoutFollow);
                    if (layoutFollow != null) {
                        RelativeLayout layoutImage = rootView.findViewById(R.id.layoutImage);
                        if (layoutImage != null) {
                            TextView tvFollow = rootView.findViewById(R.id.tvFollow);
                            if (tvFollow != null) {
                                TextView tvTip = rootView.findViewById(R.id.tvTip);
                                if (tvTip != null) {
                                    TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                    if (tvTitle != null) {
                                        // Casts the root to RelativeLayout. A root of any other
                                        // type raises ClassCastException here even though every
                                        // child was found.
                                        return new FocusLockBinding((RelativeLayout) rootView,
                                                bgImageView, ivBg, ivClose, layoutFollow,
                                                layoutImage, tvFollow, tvTip, tvTitle);
                                    }
                                    id = R.id.tvTitle;
                                } else {
                                    id = R.id.tvTip;
                                }
                            } else {
                                id = R.id.tvFollow;
                            }
                        } else {
                            id = R.id.layoutImage;
                        }
                    } else {
                        id = R.id.layoutFollow;
                    }
                } else {
                    id = R.id.ivClose;
                }
            } else {
                id = R.id.ivBg;
            }
        } else {
            id = R.id.bgImageView;
        }
        // getResourceName turns the integer ID back into its package:type/name form for the
        // message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FocusLockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FocusLockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater only uses parent for layout parameters. The explicit
        // addView below does the attaching, and a null parent with attachToParent true fails
        // there.
        View root = inflater.inflate(R.layout.edit_activity_focus_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
