/*
 * Binds the views of the video crop screen layout to typed fields. inflate builds the view tree
 * from the layout and hands it to bind. bind looks up every required child by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find. Callers
 * reach the views through the public final fields and use getRoot for the RelativeLayout to
 * display.
 */
package app.databinding;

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

import com.velmetix.crop.view.VideoTrimView;
import com.velmetix.egm_editor.R;
import com.welvilio.veffecto.base.widget.RatioTextureView;

public final class VideoCropBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final VideoTrimView trimView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvTime1;

  @NonNull
  public final AppCompatTextView tvTime2;

  @NonNull
  public final RatioTextureView videoView;

  public VideoCropBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llView1, @NonNull VideoTrimView trimView,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvTime1, @NonNull AppCompatTextView tvTime2,
      @NonNull RatioTextureView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTime = llTime;
    this.llView1 = llView1;
    this.trimView = trimView;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below.
    // attachToParent set to true therefore requires a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.edit_video_crop_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order, so when several views are absent the reported id is the
    // earliest in this sequence. id is reassigned before each lookup, so it always holds the id
    // that just failed.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_view1;
      LinearLayout llView1 = rootView.findViewById(id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.trim_view;
      VideoTrimView trimView = rootView.findViewById(id);
      if (trimView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      AppCompatTextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      AppCompatTextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.video_view;
      RatioTextureView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast here, so bind requires the layout's root to be a RelativeLayout. Any
      // other root type throws ClassCastException even when every child was found.
      return new VideoCropBinding((RelativeLayout) rootView, ivBack, llTime, llView1, trimView,
          tvDesc, tvNext, tvTime1, tvTime2, videoView);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
