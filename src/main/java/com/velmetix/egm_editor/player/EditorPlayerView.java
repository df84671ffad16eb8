/*
 * Hosts the editor's preview: it inflates a layout holding a SurfaceView, a play/pause button and
 * an add-video area, and implements PreviewPlayer so a player can get the SurfaceHolder and work
 * out where the video should sit. Float padding given to setPadding is kept only in fields and
 * feeds getSurfaceRect, which fits the video's aspect ratio inside the padded area. getCropRect
 * returns that same rectangle measured from the bottom edge. SurfaceCallback keeps surfaceHolder
 * current and passes surface events to the PlayerListener, while taps on the button and the add
 * area go to the PlayBtnListener. Both listeners are read when an event arrives, so they may be
 * set after construction, and release detaches the callback.
 */
package com.velmetix.egm_editor.player;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velmetix.egm_editor.R;

import app.export.player.PreviewPlayer;

/**
 * 预览播放view
 *
 */
public class EditorPlayerView extends RelativeLayout implements PreviewPlayer {

    public ImageView playButton;            //播放暂停按钮
    public LinearLayout addLayout;          //添加视频layout;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;

    /**
     * Insets in pixels used only by getSurfaceRect; they are not applied as this View's own
     * padding.
     */
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;


    public PlayerListener playerListener;
    public SurfaceCallback surfaceCallback = new SurfaceCallback();
    public PlayBtnListener playBtnListener;

    public EditorPlayerView(Context context) {
        this(context, null);
    }

    public EditorPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * This is the float setPadding from PreviewPlayer, not View's int version, so it only records
     * the values and triggers no relayout; set it before asking for rectangles.
     */
    @Override
    public void setPadding(float left, float top, float right, float bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;

    }


    /**
     * 获取surface 应该显示的位置
     */
    @Override
    public Rect getSurfaceRect(int surfaceWidth,int surfaceHeight) {
        // Sizes come from getWidth and getHeight, so the result is meaningful only once the view
        // has been laid out.
        int viewWidth = getPreviewWidth();
        int viewHeight = getPreviewHeight();
        int innerWidth = (int) (viewWidth - paddingLeft - paddingRight);
        int innerHeight = (int) (viewHeight - paddingTop - paddingBottom);
        Rect rect = new Rect();
        // A surface wider than the padded area fills its width and gets equal bars above and
        // below; otherwise it fills the height with bars at the sides. Example: 1080x1920 view, no
        // padding, 1920x1080 surface: 1.78 > 0.56, so left 0, right 1080, scaled height 607, crop
        // (1920-607)/2 = 656, giving top 656 and bottom 1264.
        if ((surfaceWidth * 1.0f) / surfaceHeight > (innerWidth * 1.0f) / innerHeight) {
            rect.left = (int) paddingLeft;
            rect.right = (int) (viewWidth - paddingRight);
            int crop = (innerHeight - (int) (((innerWidth * 1.0f) * surfaceHeight) / surfaceWidth)) / 2;
            rect.top = (int) (paddingTop + crop);
            rect.bottom = (int) (viewHeight - paddingBottom - crop);
        } else {
            rect.top = (int) paddingTop;
            rect.bottom = (int) (viewHeight - paddingBottom);
            // Same centering on the horizontal axis; when the two ratios are equal this branch
            // runs and crop comes out about 0.
            int crop = (innerWidth - (int) (((innerHeight * 1.0f) * surfaceWidth) / surfaceHeight)) / 2;
            rect.left = (int) (paddingLeft + crop);
            rect.right = (int) (viewWidth - paddingRight - crop);
        }
        return rect;
    }

    // surface 的显示区域，纵向以底部为原点
    @Override
    public Rect getCropRect(int surfaceWidth, int surfaceHeight) {
        // Mirrors the vertical edges of getSurfaceRect about the view height and keeps the
        // horizontal ones. Example: in a 1920-high view, a rect from top 700 to bottom 1300
        // becomes top 620, bottom 1220.
        int viewWidth = getPreviewWidth();
        int viewHeight = getPreviewHeight();
        Rect surfaceRect=getSurfaceRect(surfaceWidth,surfaceHeight);
        Rect rectRet=new Rect();
        rectRet.top=viewHeight-surfaceRect.bottom;
        rectRet.bottom=viewHeight-surfaceRect.top;
        rectRet.left=surfaceRect.left;
        rectRet.right=surfaceRect.right;
        return rectRet;
    }

    public final void initViews() {
        // The inflated layout is attached to this view, so the findViewById calls below search it
        // directly.
        LayoutInflater.from(getContext()).inflate(R.layout.edit_player_view_layout, this, true);
        playButton = findViewById(R.id.iv_play);
        surfaceView = findViewById(R.id.surface_view);
        addLayout = findViewById(R.id.ll_add);
        surfaceHolder = surfaceView.getHolder();
        // Z-order and format are set in the constructor, before the view is attached to a window,
        // because SurfaceView applies these settings only at attach time.
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        if (surfaceHolder != null) {
            surfaceHolder.addCallback(surfaceCallback);
            // This replaces the TRANSLUCENT format set just above on the same holder, so RGBA_8888
            // is the format requested.
            surfaceHolder.setFormat(PixelFormat.RGBA_8888);
        }
        // Clicks only forward to the listener; the icon changes only when a caller invokes
        // setIsPlaying.
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playBtnListener != null) {
                    playBtnListener.onPlayClick();
                }
            }
        });
        addLayout.setOnClickListener(v->{
            if (playBtnListener != null) {
                playBtnListener.onAddClick();
            }
        });

    }

    @Override
    public int getPreviewHeight() {
        return getHeight();
    }

    @Override
    public int getPreviewWidth() {
        return getWidth();
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }


    /**
     * After this call getSurfaceHolder returns null and surface events no longer reach the
     * PlayerListener.
     */
    public void release() {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
            surfaceHolder = null;
        }

    }

    /**
     * GONE takes the add area out of layout instead of only hiding it.
     */
    public void setAddViewVisiable(boolean show) {
        addLayout.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setIPlayerListener(PlayerListener playerListerner) {
        this.playerListener = playerListerner;
    }

    public void setIsPlaying(boolean isPlaying) {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.edit_player_btn_pause);
        } else {
            playButton.setImageResource(R.drawable.edit_player_btn_play);
        }
    }

    public void setPlayBtnListener(PlayBtnListener playBtnListener) {
        this.playBtnListener = playBtnListener;
    }


    public interface PlayBtnListener {

        void onPlayClick();

        void onAddClick();

    }

    /**
     * An inner, non-static class, so at each event it reads the outer playerListener and writes
     * the outer surfaceHolder.
     */
    public class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            String message = "Surface --> surfaceChanged:SurfaceHolder==" + holder+"/lis:"+playerListener;
            // The holder is stored before the listener is notified, so getSurfaceHolder already
            // returns this holder during that call.
            EditorPlayerView.this.surfaceHolder = holder;
            if (playerListener != null) {
                playerListener.onStop();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            String message = "Surface --> surfaceCreated==" + holder;
            EditorPlayerView.this.surfaceHolder = holder;
        }


        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The stored surfaceHolder is kept here; only release clears it.
            String message = "Surface --> surfaceDestroyed==" + holder;
            if (playerListener != null) {
                playerListener.onStart();
            }
        }


    }
}
