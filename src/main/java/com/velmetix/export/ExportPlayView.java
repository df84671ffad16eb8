/*
 * Preview view for an exported video, built by inflating a layout with a SurfaceView, a play
 * button and a cover image, and driving a PlayerController that reports back through the
 * PlayerView callbacks. Every constructor runs initView, so the player exists and is bound to the
 * surface before setSource can be called. The callbacks hide the play button once the video is
 * prepared or starts, and show it again when playback stops. When registered as a lifecycle
 * observer, the view passes pause, resume and destroy on to the player. Video size changes resize
 * the surface and cover only after setHasCover(false).
 */
package com.velmetix.export;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.SizeUtils;
import app.player2.PlayerController;
import app.player2.PlayerView;
import app.util2.AppUtils;
import app.util.DensityUtils;

import com.velmetix.egm_base.size.MSize;
import com.velmetix.egm_editor.R;
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView;

/**
 * 预览
 *
 */
public class ExportPlayView extends ConstraintLayout implements PlayerView, LifecycleObserver {
  public SurfaceView surfaceView;
  public ImageView playButton;
  public DynamicLoadingImageView coverImage;
  public PlayerController player;
  public boolean hasCover = true;
  public FrameLayout surfaceLayout;

  public ExportPlayView(Context context) {
    super(context);
    initView(context);
  }

  public ExportPlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ExportPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * Inflates with attachToRoot true, so the layout's children become children of this view and
   * findViewById can reach them right away.
   */
  public final void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.edit_export_view, this, true);
    surfaceView = findViewById(R.id.surfaceView);
    playButton = findViewById(R.id.iv_start);
    coverImage = findViewById(R.id.ivCover);
    surfaceLayout = findViewById(R.id.layoutSurface);
    // Putting the surface on top with a translucent pixel format lets transparent video pixels
    // show whatever is drawn beneath it.
    surfaceView.setZOrderOnTop(true);
    surfaceView.setZOrderMediaOverlay(true);
    surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
    player = new PlayerController();
      player.setView(this);
      player.attachSurfaceView(surfaceView);
  }

  public void setSource(String path) {
      // Paths ending in ".gif" are ignored, so the player gets no file and is never prepared; path
      // must not be null.
      if(path.endsWith(".gif"))return;
      player.setFilePath(path);
      player.prepare(0L);
  }

  /**
   * 预览播放完成
   */
  @Override
  public void onCompletion() {
  }

  @Override
  public void onProgressChanged(int curPosition) {
  }

  // Fit the video size into the available preview area
  public void resizeViews(int width, int height) {
    int vertical= AppUtils.getApplication().getResources().
            getDisplayMetrics().heightPixels;
    int horizontal= AppUtils.getApplication().getResources().
            getDisplayMetrics().widthPixels;
    // The height limit is a fixed pair of DensityUtils.dp values and does not depend on the screen
    // height; only the width limit follows the screen.
    int maxHeight = DensityUtils.dp( 384)
            - DensityUtils.dp( 24);
    int maxWidth = horizontal - DensityUtils.dp( 30);
    MSize mSize = new MSize(width, height);
    // The fitted size goes to both the surface and the cover image, so the two always take the
    // same width and height.
    mSize = SizeUtils.fitSize(mSize,new MSize(maxWidth,maxHeight));
    ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
    lp.width = mSize.width;
    lp.height = mSize.height;
    surfaceView.setLayoutParams(lp);
    lp = coverImage.getLayoutParams();
    lp.width = mSize.width ;
    lp.height = mSize.height;
    coverImage.setLayoutParams(lp);
  }

  /**
   * 准备好了
   */
  @Override
  public void onPrepared() {
      playButton.setVisibility(INVISIBLE);
  }

  @Override
  public void onVideoSizeChanged(int width, int height) {
      // With the default hasCover of true, size reports are ignored and the views keep their
      // layout size.
      if(!hasCover) {
          resizeViews(width, height);
      }
  }

  /**
   * 开始播放
   */
  @Override
  public void onPlaybackStarted() {
      playButton.setVisibility(INVISIBLE);
  }

  /**
   * Runs only when this view has been added as an observer to a lifecycle; both calls are guarded,
   * so a missing player is skipped.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onActivityDestroy() {
    if (player != null) {
        player.detachView();
    }
    if (player != null) {
        player.detachView();
    }
  }

  /**
   * Forwards an activity pause to the player so playback does not continue in the background.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onActivityPause() {
    if (player != null) {
        player.handlePause();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onActivityResume() {
    if (player != null) {
        player.handleResume();
    }
  }

  public void setHasCover(boolean hasCover) {
      this.hasCover = hasCover;
  }

    /**
     * The only callback here that makes the play button visible; onPrepared and onPlaybackStarted
     * both hide it.
     */
    @Override
    public void onPlaybackStopped() {
        playButton.setVisibility(VISIBLE);
    }
}
