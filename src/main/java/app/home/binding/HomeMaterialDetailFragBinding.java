/*
 * Holds direct references to the views of the home_material_detail_frag layout, so callers reach
 * them through typed fields instead of repeated id lookups. A binding comes from inflate, which
 * creates the layout and hands its root to bind, or from bind called on a view tree the caller
 * already has. bind looks up fourteen child ids in a fixed order. It builds the binding only when
 * all fourteen are found; otherwise it throws, naming the first id it could not find. Every field
 * is final and is set once in the constructor.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velmetix.egm_home.R;

public final class HomeMaterialDetailFragBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to RelativeLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView insFollow;

  @NonNull
  public final AppCompatImageView ivArrowLeft;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFinger;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPre;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView tiktokFollow;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ViewPager vp;

  /**
   * Stores each argument without checking it. Only bind confirms that every view was actually
   * found in one tree, so a direct caller takes on that guarantee itself.
   */
  public HomeMaterialDetailFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView insFollow, @NonNull AppCompatImageView ivArrowLeft,
      @NonNull AppCompatImageView ivArrowRight, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivFinger, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPre, @NonNull LinearLayout llName,
      @NonNull RelativeLayout rlGuide, @NonNull AppCompatImageView share,
      @NonNull AppCompatImageView tiktokFollow, @NonNull AppCompatTextView tvCreate,
      @NonNull AppCompatTextView tvName, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.insFollow = insFollow;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.ivFinger = ivFinger;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.llName = llName;
    this.rlGuide = rlGuide;
    this.share = share;
    this.tiktokFollow = tiktokFollow;
    this.tvCreate = tvCreate;
    this.tvName = tvName;
    this.vp = vp;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMaterialDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMaterialDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent then only supplies layout
    // params, and bind receives the layout's own root rather than the parent that inflate would
    // return with true.
    View root = inflater.inflate(R.layout.home_material_detail_frag, parent, false);
    if (attachToParent) {
      // Adding the view by hand happens after inflation. It needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMaterialDetailFragBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // Each step writes its id before the lookup, so after a break, id names exactly the absent
    // view. For example, if iv_back is missing but ins_follow and both arrow ids resolve, id holds
    // R.id.iv_back when the block is left.
    missingId: {
      id = R.id.ins_follow;
      AppCompatImageView insFollow = rootView.findViewById(id);
      if (insFollow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      AppCompatImageView ivArrowLeft = rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      AppCompatImageView ivFinger = rootView.findViewById(id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      AppCompatImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = rootView.findViewById(id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tiktok_follow;
      AppCompatImageView tiktokFollow = rootView.findViewById(id);
      if (tiktokFollow == null) {
        break missingId;
      }

      id = R.id.tv_create;
      AppCompatTextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new HomeMaterialDetailFragBinding((RelativeLayout) rootView, insFollow, ivArrowLeft,
          ivArrowRight, ivBack, ivFinger, ivNext, ivPre, llName, rlGuide, share, tiktokFollow,
          tvCreate, tvName, vp);
    }
    // Turns the integer id into its resource name, so the exception message identifies the missing
    // view by name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
