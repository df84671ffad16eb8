/*
 * Binds the transition panel layout, edit_layout_transition, to final typed references: a
 * draggable frame, an apply-all button, a RecyclerView, loading and error views, a mask, and a
 * SeekView with its click area. inflate builds the tree from that layout and passes the root to
 * bind, which requires eleven child IDs and a ConstraintLayout root. Any missing view throws
 * before a holder exists, so every field of a binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.widget.ApplyAllBtn;
import com.welvilio.veffecto.base.widget.DragFrameLayout;
import com.welvilio.veffecto.base.widget.SeekView;
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView;

/**
 * 转场
 */
public final class TransitionLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout clContent;

    public final DragFrameLayout dragView;

    public final ApplyAllBtn ivApplyAll;

    public final ImageView ivArrow;

    public final DynamicLoadingImageView ivLoading;

    public final ImageView ivRefresh;

    public final ConstraintLayout layoutError;

    public final View maskView;

    public final RecyclerView recyclerView;

    /**
     * A RelativeLayout found under seekClickView, separate from the SeekView itself.
     */
    public final RelativeLayout seekClickView;

    /**
     * Looked up under the lowercase ID seekbar, while the field is seekBar.
     */
    public final SeekView seekBar;

    public final ConstraintLayout root;

    public TransitionLayoutBinding(ConstraintLayout rootView,
            ConstraintLayout clContent, DragFrameLayout dragView,
            ApplyAllBtn ivApplyAll, ImageView ivArrow,
            DynamicLoadingImageView ivLoading, ImageView ivRefresh,
            ConstraintLayout layoutError, View maskView, RecyclerView recyclerView,
            RelativeLayout seekClickView, SeekView seekBar) {
        this.root = rootView;
        this.clContent = clContent;
        this.dragView = dragView;
        this.ivApplyAll = ivApplyAll;
        this.ivArrow = ivArrow;
        this.ivLoading = ivLoading;
        this.ivRefresh = ivRefresh;
        this.layoutError = layoutError;
        this.maskView = maskView;
        this.recyclerView = recyclerView;
        this.seekClickView = seekClickView;
        this.seekBar = seekBar;
    }

    /**
     * Walks the eleven IDs in a fixed order, cl_content first and seekbar last, nesting each
     * lookup inside the previous success. The failing branch stores its ID and control drops to
     * the throw. Example: if layoutError is missing, maskView through seekbar are never looked up
     * and the message names layoutError.
     */
    public static TransitionLayoutBinding bind(View rootView) {
        int id;
        ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
        if (clContent != null) {
            DragFrameLayout dragView = rootView.findViewById(R.id.dragView);
            if (dragView != null) {
                // The assignment casts to ApplyAllBtn, so a view with this ID of another class
                // raises ClassCastException instead of the missing-view exception.
                ApplyAllBtn ivApplyAll = rootView.findViewById(R.id.ivApplyAll);
                if (ivApplyAll != null) {
                    ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
                    if (ivArrow != null) {
                        // The same holds for DynamicLoadingImageView: the found view must be of
                        // that class or the assignment fails.
                        DynamicLoadingImageView ivLoading = rootView.findViewById(R.id.ivLoading);
                        if (ivLoading != null) {
                            ImageView ivRefresh = rootView.findViewById(R.id.ivRefresh);
                            if (ivRefresh != null) {
                                ConstraintLayout layoutError = rootView.findViewById(R.id.layoutError);
                                if (layoutError != null) {
                                    View maskView = rootView.findViewById(R.id.maskView);
                                    if (maskView != null) {
                                        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
                                        if (recyclerView != null) {
                                            RelativeLayout seekClickView = rootView.findViewById(R.id.seekClickView);
                                            if (seekClickView != null) {
                                                SeekView seekBar = rootView.findViewById(R.id.seekbar);
                                                if (seekBar != null) {
                                                    // The root is cast to ConstraintLayout only after
                                                    // all eleven children are found.
                                                    return new TransitionLayoutBinding(
                                                            (ConstraintLayout) rootView, clContent, dragView,
                                                            ivApplyAll, ivArrow, ivLoading, ivRefresh,
                                                            layoutError, maskView, recyclerView,
                                                            seekClickView, seekBar);
                                                }
                                                id = R.id.seekbar;
                                            } else {
                                                id = R.id.seekClickView;
                                            }
                                        } else {
                                            id = R.id.recyclerView;
                                        }
                                    } else {
                                        id = R.id.maskView;
                                    }
                                } else {
                                    id = R.id.layoutError;
                                }
                            } else {
                                id = R.id.ivRefresh;
                            }
                        } else {
                            id = R.id.ivLoading;
                        }
                    } else {
                        id = R.id.ivArrow;
                    }
                } else {
                    id = R.id.ivApplyAll;
                }
            } else {
                id = R.id.dragView;
            }
        } else {
            id = R.id.cl_content;
        }
        // By this point id holds the first missing ID, and getResourceName turns it into its
        // package:type/name form for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TransitionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransitionLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; parent supplies only layout parameters.
        // The addView below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.edit_layout_transition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
