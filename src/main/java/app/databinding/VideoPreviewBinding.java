/*
 * Binds the views of the video preview screen layout to typed fields: the play button, the
 * progress view and its container, the footer, the cancel and choose texts and the video surface.
 * inflate creates the view tree and passes it to bind. bind resolves each required child by id in
 * turn and returns a populated binding, or throws with the resource name of the first child it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velmetix.egm_editor.R;
import com.velmetix.module.music.extract.preview.view.ProgressView;
import com.welvilio.veffecto.base.widget.RatioTextureView;

public final class VideoPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvChoose;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final RelativeLayout rlProgressView;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final RatioTextureView videoView;

  public VideoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvChoose, @NonNull AppCompatImageView ivPlay,
      @NonNull ProgressView progressView, @NonNull RelativeLayout rlFoot,
      @NonNull RelativeLayout rlProgressView, @NonNull AppCompatTextView tvProgress,
      @NonNull RatioTextureView videoView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.ivPlay = ivPlay;
    this.progressView = progressView;
    this.rlFoot = rlFoot;
    this.rlProgressView = rlProgressView;
    this.tvProgress = tvProgress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater but done with addView afterwards. Passing
    // attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_video_preview_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Field names do not always match the ids: tvCancel is found under cancel, tvChoose under
    // choose and videoView under videoView. Renaming an id in the layout means changing the
    // matching line here.
    missingId: {
      // Each step writes id before its lookup, so after a break id names the view that was absent.
      // When several are missing, the first in this order is the one reported.
      id = R.id.cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.choose;
      AppCompatTextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.rl_progressView;
      RelativeLayout rlProgressView = rootView.findViewById(id);
      if (rlProgressView == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.videoView;
      RatioTextureView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, even when all children were
      // found.
      return new VideoPreviewBinding((RelativeLayout) rootView, tvCancel, tvChoose, ivPlay,
          progressView, rlFoot, rlProgressView, tvProgress, videoView);
    }
    // Converts the failed numeric id into its resource name so the thrown message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
