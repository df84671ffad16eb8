/*
 * Binds the billing_subscribe_abnormal_frag layout to typed fields: a close button, a title bar,
 * restore and state texts, two icon-and-text tip rows, a next area with an arrow, and a VideoView.
 * The inflate overloads inflate the layout without attaching it, optionally add it to the parent,
 * and then pass it to bind, which can also be called on an already inflated view. bind resolves
 * twelve child ids and casts the root to ConstraintLayout, so a binding is created only once every
 * view is found.
 */
package app.billing.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.veffecto.billing.R;

public final class BillingSubscribeAbnormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNext;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivItem1Tip1;

  @NonNull
  public final AppCompatImageView ivItem2Tip1;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final AppCompatTextView tvItem1Tip1;

  @NonNull
  public final AppCompatTextView tvItem2Tip1;

  @NonNull
  public final AppCompatTextView tvRestore;

  @NonNull
  public final AppCompatTextView tvSubscribeState;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores the views as given without checking them; bind supplies them only after confirming that
   * each lookup returned a view.
   */
  public BillingSubscribeAbnormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNext, @NonNull ImageView ivArrowRight,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivItem1Tip1,
      @NonNull AppCompatImageView ivItem2Tip1, @NonNull RelativeLayout rlNext,
      @NonNull RelativeLayout rlTitleBar, @NonNull AppCompatTextView tvItem1Tip1,
      @NonNull AppCompatTextView tvItem2Tip1, @NonNull AppCompatTextView tvRestore,
      @NonNull AppCompatTextView tvSubscribeState, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clNext = clNext;
    this.ivArrowRight = ivArrowRight;
    this.ivClose = ivClose;
    this.ivItem1Tip1 = ivItem1Tip1;
    this.ivItem2Tip1 = ivItem2Tip1;
    this.rlNext = rlNext;
    this.rlTitleBar = rlTitleBar;
    this.tvItem1Tip1 = tvItem1Tip1;
    this.tvItem2Tip1 = tvItem2Tip1;
    this.tvRestore = tvRestore;
    this.tvSubscribeState = tvSubscribeState;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout params from the XML are not applied until the
   * caller adds it somewhere.
   */
  @NonNull
  public static BillingSubscribeAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingSubscribeAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own root and not the parent; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.billing_subscribe_abnormal_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingSubscribeAbnormalBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, so a break leaves id holding the id of the
    // first missing view; lookups run in field order and stop at the first absence.
    missingId: {
      id = R.id.cl_next;
      ConstraintLayout clNext = rootView.findViewById(id);
      if (clNext == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_item1_tip1;
      AppCompatImageView ivItem1Tip1 = rootView.findViewById(id);
      if (ivItem1Tip1 == null) {
        break missingId;
      }

      id = R.id.iv_item2_tip1;
      AppCompatImageView ivItem2Tip1 = rootView.findViewById(id);
      if (ivItem2Tip1 == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = rootView.findViewById(id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_item1_tip1;
      AppCompatTextView tvItem1Tip1 = rootView.findViewById(id);
      if (tvItem1Tip1 == null) {
        break missingId;
      }

      id = R.id.tv_item2_tip1;
      AppCompatTextView tvItem2Tip1 = rootView.findViewById(id);
      if (tvItem2Tip1 == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      AppCompatTextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_state;
      AppCompatTextView tvSubscribeState = rootView.findViewById(id);
      if (tvSubscribeState == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws a ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new BillingSubscribeAbnormalBinding((ConstraintLayout) rootView, clNext, ivArrowRight,
          ivClose, ivItem1Tip1, ivItem2Tip1, rlNext, rlTitleBar, tvItem1Tip1, tvItem2Tip1,
          tvRestore, tvSubscribeState, videoView);
    }
    // Example: if cl_next and iv_arrow_right are found but iv_close is absent, id is R.id.iv_close
    // at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
