/*
 * Binds the AI point panel layout, edit_music_layout_ai_point, to a holder of typed views,
 * including a draggable frame, a MusicAiPointView, the switch row and the rhythm labels. inflate
 * builds the tree and passes its root to bind, which requires thirteen child IDs and a
 * ConstraintLayout root. The root is stored twice, as root and as container, so callers reach the
 * same ConstraintLayout under either name. All references are final and fixed at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.tab.music.view.MusicAiPointView;
import com.welvilio.veffecto.base.widget.DragFrameLayout;

/**
 * ai点
 */
public final class MusicAiPointBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout clContent;

    /**
     * Same object as root: bind fills it by casting the root view rather than by an ID lookup.
     */
    public final ConstraintLayout container;

    public final DragFrameLayout dragView;

    public final ImageView ivArrow;

    public final ImageView ivPoint;

    public final ImageView ivSwitch;

    public final FrameLayout layoutAiPoint;

    public final MusicAiPointView layoutPoint;

    public final LinearLayout layoutSwitch;

    public final View maskView;

    public final ConstraintLayout root;

    /**
     * Holds a RelativeLayout, not a TextView, because that is the type bind assigns for the
     * tvAddPoint ID.
     */
    public final RelativeLayout tvAddPoint;

    public final TextView tvPoint;

    public final TextView tvRhythm1;

    public final TextView tvRhythm2;

    /**
     * Parameter order differs from field order. container comes after layoutSwitch, so code
     * calling this constructor directly must pass the root ConstraintLayout in that slot.
     */
    public MusicAiPointBinding(ConstraintLayout rootView, ConstraintLayout clContent,
            DragFrameLayout dragView, ImageView ivArrow, ImageView ivPoint,
            ImageView ivSwitch, FrameLayout layoutAiPoint,
            MusicAiPointView layoutPoint, LinearLayout layoutSwitch,
            ConstraintLayout container, View maskView, RelativeLayout tvAddPoint,
            TextView tvPoint, TextView tvRhythm1, TextView tvRhythm2) {
        this.root = rootView;
        this.clContent = clContent;
        this.dragView = dragView;
        this.ivArrow = ivArrow;
        this.ivPoint = ivPoint;
        this.ivSwitch = ivSwitch;
        this.layoutAiPoint = layoutAiPoint;
        this.layoutPoint = layoutPoint;
        this.layoutSwitch = layoutSwitch;
        this.container = container;
        this.maskView = maskView;
        this.tvAddPoint = tvAddPoint;
        this.tvPoint = tvPoint;
        this.tvRhythm1 = tvRhythm1;
        this.tvRhythm2 = tvRhythm2;
    }

    /**
     * Walks the thirteen IDs in a fixed order from cl_content to tvRhythm2, each lookup nested
     * inside the previous success. On the first null, the matching else branch stores that ID and
     * control falls to the throw. Example: with layoutPoint absent, lookups stop after
     * layoutAiPoint and the message names layoutPoint, whatever later views exist.
     */
    public static MusicAiPointBinding bind(View rootView) {
        int id;
        ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
        if (clContent != null) {
            DragFrameLayout dragView = rootView.findViewById(R.id.dragView);
            if (dragView != null) {
                ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
                if (ivArrow != null) {
                    ImageView ivPoint = rootView.findViewById(R.id.ivPoint);
                    if (ivPoint != null) {
                        ImageView ivSwitch = rootView.findViewById(R.id.ivSwitch);
                        if (ivSwitch != null) {
                            FrameLayout layoutAiPoint = rootView.findViewById(R.id.layoutAiPoint);
                            if (layoutAiPoint != null) {
                                // The assignment casts the found view to MusicAiPointView, so a
                                // view with this ID of another class raises ClassCastException
                                // rather than the missing-view exception.
                                MusicAiPointView layoutPoint = rootView.findViewById(R.id.layoutPoint);
                                if (layoutPoint != null) {
                                    LinearLayout layoutSwitch = rootView.findViewById(R.id.layoutSwitch);
                                    if (layoutSwitch != null) {
                                        // This cast runs after the layoutSwitch check. A root that
                                        // is not a ConstraintLayout therefore fails with
                                        // ClassCastException only once the first eight children
                                        // are found, and earlier missing children are reported
                                        // first.
                                        ConstraintLayout container = (ConstraintLayout) rootView;
                                        View maskView = rootView.findViewById(R.id.maskView);
                                        if (maskView != null) {
                                            RelativeLayout tvAddPoint = rootView.findViewById(R.id.tvAddPoint);
                                            if (tvAddPoint != null) {
                                                TextView tvPoint = rootView.findViewById(R.id.tvPoint);
                                                if (tvPoint != null) {
                                                    TextView tvRhythm1 = rootView.findViewById(R.id.tvRhythm1);
                                                    if (tvRhythm1 != null) {
                                                        TextView tvRhythm2 = rootView.findViewById(R.id.tvRhythm2);
                                                        if (tvRhythm2 != null) {
                                                            // The first argument repeats the cast of rootView,
                                                            // which gives root and container the same object.
                                                            return new MusicAiPointBinding(
                                                                    (ConstraintLayout) rootView, clContent,
                                                                    dragView, ivArrow, ivPoint, ivSwitch,
                                                                    layoutAiPoint, layoutPoint, layoutSwitch,
                                                                    container, maskView, tvAddPoint,
                                                                    tvPoint, tvRhythm1, tvRhythm2);
                                                        }
                                                        id = R.id.tvRhythm2;
                                                    } else {
                                                        id = R.id.tvRhythm1;
                                                    }
                                                } else {
                                                    id = R.id.tvPoint;
                                                }
                                            } else {
                                                id = R.id.tvAddPoint;
                                            }
                                        } else {
                                            id = R.id.maskView;
                                        }
                                    } else {
                                        id = R.id.layoutSwitch;
                                    }
                                } else {
                                    id = R.id.layoutPoint;
                                }
                            } else {
                                id = R.id.layoutAiPoint;
                            }
                        } else {
                            id = R.id.ivSwitch;
                        }
                    } else {
                        id = R.id.ivPoint;
                    }
                } else {
                    id = R.id.ivArrow;
                }
            } else {
                id = R.id.dragView;
            }
        } else {
            id = R.id.cl_content;
        }
        // Reached only from a failed lookup; by then id holds the first missing ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MusicAiPointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MusicAiPointBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, so parent supplies only layout parameters. When attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.edit_music_layout_ai_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
