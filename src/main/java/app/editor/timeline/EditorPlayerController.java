/*
 * Runs the preview player area. It binds the player view, play button, add button and time label,
 * toggles play and pause on taps, opens the gallery from the add button, and sends watermark taps
 * to the remove-watermark subscription page. It gets the workspace through the WorkspaceTask from
 * setupWorkSpaceListener. detach stores the workspace, registers the seek and size listeners and
 * lays out the player for the canvas size. setActive unregisters those listeners before a
 * workspace is replaced. Seek callbacks drive the view's playing flag and a muted state that dims
 * the play button and blocks play taps.
 */
package app.editor.timeline;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.player.EditorPlayerView;
import com.velmetix.egm_editor.vm.EditViewModel;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.common.UserBehaviorLog;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.analytics.AnalyticsRecorder;
import app.export.player.PreviewPlayer;
import app.export.player.RectCallback;
import app.export.player.SeekCallback;

import app.gallery.GalleryModes;
import app.util.DensityUtils;
import app.legacy.base.vip.VipService;

import editor.engine.op.WorkspaceTask;
import editor.project.WorkSpaceManager;

import java.util.HashMap;

public class EditorPlayerController {

    public FragmentActivity activity;
    public EditViewModel viewModel;

    /**
     * Mirrors the seek-muted state; while true, play taps are ignored.
     */
    public boolean suppressPlayback = false;
    public WorkspaceTask workSpaceListener;

    /**
     * The activity layout must contain the epv, iv_play, ll_add and tv_time views. playerView is
     * used immediately, so a missing epv view throws NullPointerException here.
     */
    public EditorPlayerController(FragmentActivity activity, EditViewModel viewModel, TimelineHost timelineHost) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.timelineHost = timelineHost;

        playerView = activity.findViewById(R.id.epv);
        playButton = (ImageView) activity.findViewById(R.id.iv_play);
        addContainer = activity.findViewById(R.id.ll_add);
        timeLabel = activity.findViewById(R.id.tv_time);

        playerView.setPlayBtnListener(new EditorPlayerView.PlayBtnListener() {
            @Override
            public void onAddClick() {
                AnalyticsRecorder.recordAddClick();
                openGallery();
            }

            @Override
            public void onPlayClick() {
                // Taps before detach has delivered a workspace are ignored.
                if (workSpace == null) {
                    return;
                }

                if(suppressPlayback) {
                    return;
                }

                // Timeline scrolling is stopped before the play state changes.
                if(timelineHost.getTimeLine() != null){
                        timelineHost.getTimeLine().getProgressApi().stopScroll();
                }

                PlayerAPI player = workSpace.getPlayerAPI();
                if (player != null) {
                    // The play-click event is recorded only when isPlaying() is false, which is the same
                    // condition that sends the tap to play() below.
                    if (!player.getControl().isPlaying()) {
                        AnalyticsRecorder.recordPlayClick();
                    }
                    // isPlaying is read again to pick the branch: a playing player is paused, any
                    // other state starts playing.
                    if (player.getControl().isPlaying()) {
                        player.getControl().pause();
                    } else {
                        player.getControl().play();
                    }
                }
            }
        });

        IFakeLayerApi api = viewModel.requireFakeLayerApi();
        // watermarkListener is a field initializer, so it is already assigned when the constructor
        // body passes it here.
        api.setWaterListener(watermarkListener);
        api.setMode(IFakeLayerApi.Mode.LOCATION_SELECT);
        api.addFunction(IFakeLayerApi.FakeFunction.WATER_MASK_DELETE);

        // The playing flag is true only while seek progress is reported. Begin, end and cancel all
        // set it back to false.
        playStateListener = new SeekCallback() {
            @Override
            public void onSeekBegin(int targetTime, PlayerAPI.Control.SeekBoy seekBoy) {
                if (playerView != null) {
                    playerView.setIsPlaying(false);
                }
            }

            @Override
            public void onSeekProgress(int currentTime, PlayerAPI.Control.SeekBoy seekBoy) {
                if (playerView != null) {
                    playerView.setIsPlaying(true);
                }
            }

            @Override
            public void onSeekEnd(int targetTime, PlayerAPI.Control.SeekBoy seekBoy) {
                if (playerView != null) {
                    playerView.setIsPlaying(false);
                }
            }

            @Override
            public void onSeekCancel(int targetTime, PlayerAPI.Control.SeekBoy seekBoy) {
                if (playerView != null) {
                    playerView.setIsPlaying(false);
                }
            }

            @Override
            public void setSeekMuted(boolean isMuted) {
                // While muted, the play button is drawn at 0.7 alpha and play taps do nothing;
                // unmuting restores full alpha.
                super.setSeekMuted(isMuted);
                suppressPlayback = isMuted;
                if (playButton != null) {
                    if (isMuted) {
                        playButton.setAlpha(0.7f);
                    } else {
                        playButton.setAlpha(1f);
                    }
                }
            }
        };
        // Any size change reported by the state listeners re-runs the layout with the new width
        // and height.
        sizeChangeListener = (width, height, rect) -> updatePlayerLayout(new VeMSize(width, height));
    }

    public EditorPlayerView playerView;
    public TimelineHost timelineHost;
    public IQEWorkSpace workSpace;
    public RectCallback sizeChangeListener;
    public TextView timeLabel;

    public ImageView playButton;
    public LinearLayout addContainer;
    public SeekCallback playStateListener;
    /**
     * Tap and delete do the same work: log the event, give VipService the workspace held by
     * WorkSpaceManager, pause it, and open the remove-watermark route. Both use WorkSpaceManager's
     * workspace, not this class's workSpace field.
     */
    public IFakeLayerApi.WaterListener watermarkListener = new IFakeLayerApi.WaterListener(){
        @Override
        public void onWaterTap() {
            super.onWaterTap();
            UserBehaviorLog.onKVEvent("VideoEdit_Watermark_Delete_Click",new HashMap<String, String>());
            ServiceManager.get(VipService.class).setWorkSpace(WorkSpaceManager.INSTANCE.getWorkSpace());
            WorkSpaceManager.INSTANCE.getWorkSpace().getPlayerAPI().getControl().pause();
            Router.with(activity).hostAndPath("subscription/removeWaterMark").forward();
        }

        @Override
        public void onWaterDelete() {
            super.onWaterDelete();
            UserBehaviorLog.onKVEvent("VideoEdit_Watermark_Delete_Click",new HashMap<String, String>());
            ServiceManager.get(VipService.class).setWorkSpace(WorkSpaceManager.INSTANCE.getWorkSpace());
            WorkSpaceManager.INSTANCE.getWorkSpace().getPlayerAPI().getControl().pause();
            Router.with(activity).hostAndPath("subscription/removeWaterMark").forward();
        }
    };

    public PreviewPlayer getPlayerViewRef(){
        return playerView;
    }

    /**
     * The gallery opens in edit mode, and its result returns to the activity under this request
     * code.
     */
    public final void openGallery() {
        Router.with(activity)
                .hostAndPath("gallery/main")
                .requestCode(24581)
                .putInt("gallery_mode_key", GalleryModes.MODE_EDIT)
                .forward();
    }

    public void hideControls() {
        addContainer.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        timeLabel.setVisibility(View.GONE);
    }

    /**
     * Releases the view once. Later calls see null and do nothing.
     */
    public void releasePlayer() {
        if (playerView != null) {
            playerView.release();
            playerView = null;
        }
    }

    public void setupWorkSpaceListener() {
        // attach does nothing. All setup waits for detach, which EditorController sends once
        // ready, or at once if the editor is already ready when the task is added.
        workSpaceListener = new WorkspaceTask(100) {
            @Override
            public void attach(IQEWorkSpace workSpace) {
            }

            @Override
            public void detach(IQEWorkSpace workSpace) {
                EditorPlayerController.this.workSpace = workSpace;
                EditorPlayerController.this.workSpace.getPlayerAPI().getPlayerListeners().register(playStateListener);
                EditorPlayerController.this.workSpace.getPlayerAPI().getStateListeners().register(sizeChangeListener);
                // The canvas size from the theme API drives the first layout. Later sizes arrive
                // through sizeChangeListener.
                VeMSize size = workSpace.getThemeAPI().getCanvasSize();
                updatePlayerLayout(size);
            }

            @Override
            public void setActive(boolean initActive) {
                // Skipped if no workspace has arrived yet. The workSpace field is not cleared
                // here.
                if (EditorPlayerController.this.workSpace != null) {
                    EditorPlayerController.this.workSpace.getPlayerAPI().getPlayerListeners().unRegister(playStateListener);
                    EditorPlayerController.this.workSpace.getPlayerAPI().getStateListeners().unRegister(sizeChangeListener);
                }
            }
        };
        timelineHost.getEditorController().addObserver(workSpaceListener);
    }

    public void setAddViewVisible(boolean visible) {
        playerView.setAddViewVisiable(visible);
    }

    public void showControls() {
        addContainer.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        timeLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Requires a non-null workSpace. Padding of 44dp and 300dp is converted to pixels and set on
     * the play callback. The crop rect computed for the content size becomes the player's display
     * rect, and the surface rect sizes the fake layer.
     */
    public final void updatePlayerLayout(VeMSize size) {
        int topHeight = DensityUtils.dpToPx(300);
        int foldHeight = DensityUtils.dpToPx(44);
        // Without a play callback (the player view), the layout is left unchanged.
        if (workSpace.getPlayerAPI().getPlayCallback() == null) {
            return;
        }
        workSpace.getPlayerAPI().getPlayCallback().setPadding(0, foldHeight, 0, topHeight);
        Rect cropSize = workSpace.getPlayerAPI().getPlayCallback().getCropRect(size.width, size.height);
        workSpace.getPlayerAPI().getControl().setDisplayRect(cropSize);
        Rect surfaceSize = workSpace.getPlayerAPI().getPlayCallback().getSurfaceRect(size.width, size.height);
        viewModel.requireFakeLayerApi().setSize(surfaceSize);
    }

    public interface TimelineHost {
        EditorController getEditorController();
        SuperTimeLine getTimeLine();
    }
}
