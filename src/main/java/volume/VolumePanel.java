/*
 * Board tab that edits a timeline clip's audio volume with a seek bar, applied to that clip or to
 * all clips through an AudioVolumeOperate. Volume is a whole number, and a muted selected clip is
 * shown as 0. The selected clip and the volume come from board entry data, from bindWorkSpace,
 * from onHide, and from a player seek listener that follows the clip under the playhead. Dragging
 * pauses playback and updates the label and field. Releasing applies the value, and apply-all
 * reuses the last value and logs a user event.
 */
package volume;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.widget.SeekbarWrapperView;
import com.welvilio.veffecto.base.widget.SeekView;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.jallarix.common.UserBehaviorLog;
import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.bean.SelectBean;
import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine;

import app.edit.board.BoardTab;
import app.engine.effect.AudioVolumeOperate;
import app.export.player.SeekCallback;
import app.timeline.util.ClipLocator;

import java.util.HashMap;

public class VolumePanel extends BoardTab {

    public View rootView;
    public SeekbarWrapperView seekBar;
    public RelativeLayout seekContainer;
    public View mainLayout;
    /**
     * Engine clip last found under the playhead or given at entry; updateClip compares against it
     * by reference.
     */
    public ElteRelV2 clip;
    public ClipBean selectedClip;
    /**
     * Value shown on the bar; set to 0 whenever the selected clip is muted at refresh.
     */
    public int volume;

    /**
     * Re-reads the clip under the playhead for seeks begun from the timeline and for player seek
     * progress; end and cancel do nothing.
     */
    public SeekCallback seekListener = new SeekCallback() {
        @Override
        public void onSeekBegin(int pos, PlayerAPI.Control.SeekBoy seekBoy) {
            if (seekBoy == PlayerAPI.Control.SeekBoy.TIME_LINE) {
                updateClip();
            }
        }

        @Override
        public void onSeekProgress(int pos, PlayerAPI.Control.SeekBoy seekBoy) {
            if (seekBoy == PlayerAPI.Control.SeekBoy.PLAYER) {
                updateClip();
            }
        }

        @Override
        public void onSeekEnd(int pos, PlayerAPI.Control.SeekBoy seekBoy) {

        }

        @Override
        public void onSeekCancel(int pos, PlayerAPI.Control.SeekBoy seekBoy) {

        }
    };

    public VolumePanel(HashMap<Class<?>, Object> map) {
        super(map);
        rootView = LayoutInflater.from(activity).inflate(R.layout.edit_layout_volume_tab, null);
        seekBar = rootView.findViewById(R.id.seekView);
        seekContainer = rootView.findViewById(R.id.seekView_container);

        mainLayout = rootView.findViewById(R.id.mainLayout);
        // Tapping outside the bar closes the board, but only while the bar container is visible.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seekContainer.getVisibility() == View.VISIBLE) {
                    boardListener.closeBoard(boardListener.getCurrentBoard());
                }
            }
        });

        // Range values 200 and 1. The callbacks truncate each reported progress to an int, e.g.
        // 57.8 becomes 57.
        seekBar.setRange(200, 1);
        seekBar.setFinishVisible(true);
        seekBar.setCallback(new SeekbarWrapperView.Callback2() {
            @Override
            public void onSeekStart() {
                // Pausing on drag start keeps the clip under the playhead fixed while the user
                // edits.
                if (workSpace != null) {
                    workSpace.getPlayerAPI().getControl().pause();
                }
            }

            @Override
            public void onFinish() {
                boardListener.closeBoard(boardListener.getCurrentBoard());
            }

            @Override
            public void onSeekEnd(SeekView seekView, float progress) {
                int newVolume = (int) progress;
                seekView.updateProgressText(String.valueOf(newVolume));
                volume = newVolume;
                // Only the release sends the change; moving updates the label and the field alone.
                applyVolumeChange(newVolume, false);
            }

            @Override
            public void onApplyAll(View view) {
                // Apply-all sends the last stored volume to every clip, closes the board and logs
                // an event with no extra parameters.
                applyVolumeChange(volume, true);
                boardListener.closeBoard(boardListener.getCurrentBoard());
                UserBehaviorLog.onKVEvent("VideoEdit_Volume_All_Apply", new HashMap<>());
            }

            @Override
            public void onSeekMove(SeekView seekView, float progress) {
                int newVolume = (int) progress;
                seekView.updateProgressText(String.valueOf(newVolume));
                volume = newVolume;
            }
        });
        // Consumes taps on the bar so views beneath it do not handle them.
        seekBar.setOnClickListener(v -> {
        });
    }

    /**
     * Reads the engine clip's audio volume; a null workspace, an empty id or an unknown clip gives
     * 100.
     */
    public static int getClipVolume(IQEWorkSpace workSpace, String clipId) {
        if (workSpace == null || TextUtils.isEmpty(clipId)) {
            return 100;
        }
        ElteRelV2 clip = workSpace.getClipAPI().getClipById(clipId);
        if (clip == null) {
            return 100;
        }
        return clip.getAudioVolume();
    }

    /**
     * Returns without change for a null workspace, a selection that is not a ClipBean, a negative
     * volume, or an id with no engine clip. Otherwise it sets the value on the engine clip, then
     * submits the operation when the clip has an index of 0 or more. The previous volume is passed
     * only when recordOldVolume is true, else -1, along with the clip's current mute flag.
     */
    public static void applyVolumeToClip(IQEWorkSpace workSpace, SelectBean selectBean, int volume, boolean applyToAll, boolean recordOldVolume) {
        if (workSpace == null || !(selectBean instanceof ClipBean) || volume < 0) {
            return;
        }
        ClipBean selectedClip = (ClipBean) selectBean;
        int index = workSpace.getClipAPI().getClipIndexById(selectedClip.engineId);
        ElteRelV2 elteRel = workSpace.getClipAPI().getClipById(selectedClip.engineId);
        if (elteRel == null) {
            return;
        }
        int oldVolume = elteRel.getAudioVolume();
        elteRel.setAudioVolume(volume);
        if (index < 0) {
            return;
        }
        workSpace.handleOperate(new AudioVolumeOperate(index, elteRel, volume, recordOldVolume ? oldVolume : -1, elteRel.isMute(), applyToAll));
    }

    /**
     * Re-reads the clip under the playhead and reloads volume and selection from it, returning
     * early when the same clip object is found. When no clip is found, clip becomes null and the
     * bar is refreshed with the old values.
     */
    public void updateClip() {
        if (workSpace == null) {
            return;
        }
        ElteRelV2 curClip = workSpace.getClipAPI().getClipByTime(workSpace.getPlayerAPI().getControl().getCurrentTime());
        if (curClip == clip) {
            return;
        }
        clip = curClip;
        if (clip != null) {
            volume = clip.getAudioVolume();
            selectedClip = editState.getClipApi().getClip(clip.getUniqueId());
        }
        refreshSeekBar();
    }

    /**
     * Showing slides the bar container up from 30% of its own height below while fading in; hiding
     * reverses this. Both use getShowDelay() ms, and the container is set gone only when hiding
     * ends.
     */
    public final void animatePanel(boolean isShow) {
        if (isShow) {
            TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0f);
            trans.setDuration(getShowDelay());

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
            alphaAnimation.setDuration(getShowDelay());

            AnimationSet animationSet = new AnimationSet(activity, null);
            animationSet.addAnimation(trans);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    seekContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    seekContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            seekContainer.startAnimation(animationSet);
        } else {
            TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.3f);
            trans.setDuration(getShowDelay());

            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setDuration(getShowDelay());

            AnimationSet animationSet = new AnimationSet(activity, null);
            animationSet.addAnimation(trans);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    seekContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    seekContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            seekContainer.startAnimation(animationSet);
        }
    }

    @Override
    public View createView() {
        return rootView;
    }

    @Override
    public int getShowDelay() {
        return 200;
    }

    @Override
    public int getHideDelay() {
        return 200;
    }

    /**
     * Needs a non-null selectedClip. A muted clip forces the field to 0 before display, so a later
     * apply-all sends 0.
     */
    public final void refreshSeekBar() {
        if (selectedClip.muted) {
            volume = 0;
        }
        seekBar.setVolumeProgress(volume);
        seekBar.setSeekText(String.valueOf(volume));
    }

    /**
     * ClipLocator is used only as a gate: a change goes through when a clip with a non-empty
     * unique id is at the current position. The clip changed is selectedClip, not the located one,
     * and its old volume is always recorded.
     */
    public final void applyVolumeChange(int newVolume, boolean applyToAll) {
        if (workSpace == null) {
            return;
        }
        ClipLocator.ClipHit hit = ClipLocator.getCurrentClip(workSpace);
        boolean selected = hit != null
                && hit.clip != null
                && !TextUtils.isEmpty(hit.clip.getUniqueId());
        if (selected) {
            applyVolumeToClip(workSpace, selectedClip, newVolume, applyToAll, true);
        }
    }

    /**
     * ClipBean entry data becomes the selection directly; the engine clip is resolved only if a
     * workspace is already bound.
     */
    @Override
    public void onEnterWithData(Object data) {
        super.onEnterWithData(data);
        if (data instanceof ClipBean) {
            selectedClip = (ClipBean) data;
            if (workSpace != null) {
                clip = workSpace.getClipAPI().getClipById(selectedClip.engineId);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop plays the show animation.
        animatePanel(true);
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // onDestroyed plays the hide animation.
        animatePanel(false);
    }

    @Override
    public void onShow(Object data) {
        super.onShow(data);
        if (workSpace != null) {
            // Removes the seek listener; onHide registers it again, so it is active from onHide
            // until the next onShow.
            workSpace.getPlayerAPI().getPlayerListeners().unRegister(seekListener);
        }
    }

    /**
     * Puts the timeline into volume state. If nothing is selected, the clip under the playhead is
     * used. Its volume is loaded and shown, or 0 if muted, and the panel then starts following
     * seeks.
     */
    @Override
    public void onHide() {
        super.onHide();
        editState.setState(BaseSuperTimeLine.State.Volume);

        if (workSpace != null) {
            if (selectedClip == null) {
                ElteRelV2 cur = workSpace.getClipAPI().getClipByTime(this.workSpace.getPlayerAPI().getControl().getCurrentTime());
                if (cur != null) {
                    selectedClip = editState.getClipApi().getClip(cur.getUniqueId());
                }
            }
            if (selectedClip != null) {
                volume = getClipVolume(workSpace, selectedClip.engineId);
                if (selectedClip.muted) {
                    volume = 0;
                }
                seekBar.setVolumeProgress(volume);
                seekBar.setSeekText(String.valueOf(volume));
            }
            workSpace.getPlayerAPI().getPlayerListeners().register(seekListener);
        }
    }

    @Override
    public void bindWorkSpace(IQEWorkSpace workSpace) {
        // The lines below use this.workSpace without a null check, so they depend on the base call
        // having stored it. The listener is registered only if attached is already set.
        super.bindWorkSpace(workSpace);
        if (selectedClip == null) {
            ElteRelV2 cur = this.workSpace.getClipAPI().getClipByTime(this.workSpace.getPlayerAPI().getControl().getCurrentTime());
            if (cur != null) {
                selectedClip = editState.getClipApi().getClip(cur.getUniqueId());
            }
        }
        if (attached) {
            this.workSpace.getPlayerAPI().getPlayerListeners().register(seekListener);
        }
    }
}
