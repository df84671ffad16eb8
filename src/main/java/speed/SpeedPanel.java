/*
 * Board tab that changes a timeline clip's playback speed with a seek bar and applies it to that
 * clip or to all clips. The bar shows speed multipliers, while the engine stores time scales;
 * SpeedUtil converts between them as reciprocals. The selected clip and the speed are held in
 * fields. They are set from board entry data, from bindWorkSpace, from onHide, and from a player
 * seek listener that follows the clip under the playhead. Seek bar callbacks pause playback, store
 * the speed and send a ClipSpeedOperate to the workspace.
 */
package speed;

import android.text.TextUtils;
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
import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine;

import app.base.ToastUtils;
import app.edit.board.BoardTab;
import app.engine.effect.ClipSpeedOperate;
import app.export.player.SeekCallback;
import app.common.core.helper.math.MathUtil;

import java.util.HashMap;

public class SpeedPanel extends BoardTab {

    public View rootView;
    public SeekbarWrapperView seekBar;
    public RelativeLayout seekContainer;
    public View mainLayout;
    /**
     * Engine clip last found under the playhead or given at entry; updateClip compares against it
     * by reference to skip repeated refreshes.
     */
    public ElteRelV2 clip;
    /**
     * Timeline bean of the clip being edited, looked up by its engineId when applying; while it is
     * null no speed change is sent.
     */
    public ClipBean selectedClip;
    /**
     * Multiplier shown on the bar, the reciprocal of the clip's time scale, e.g. 2.0 for a time
     * scale of 0.5.
     */
    public float speed;


    /**
     * Follows the playhead: a seek begun from the timeline, or seek progress reported by the
     * player, re-reads the clip at the current time; end and cancel do nothing.
     */
    public SeekCallback seekListener = new SeekCallback() {
        @Override
        public void onSeekBegin(int pos, PlayerAPI.Control.SeekBoy seekBoy) {
            if (seekBoy == PlayerAPI.Control.SeekBoy.TIME_LINE) {
                updateClip(false);
            }
        }

        @Override
        public void onSeekProgress(int pos, PlayerAPI.Control.SeekBoy seekBoy) {
            if (seekBoy == PlayerAPI.Control.SeekBoy.PLAYER) {
                updateClip(false);
            }
        }

        @Override
        public void onSeekEnd(int pos, PlayerAPI.Control.SeekBoy seekBoy) {
        }

        @Override
        public void onSeekCancel(int pos, PlayerAPI.Control.SeekBoy seekBoy) {

        }
    };

    public SpeedPanel(HashMap<Class<?>, Object> map) {
        super(map);
        rootView = View.inflate(activity, R.layout.edit_speed_board_layout, null);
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

        // The bar works in speed multipliers, so its range is given as 10 and 0.1 rather than as
        // time scales.
        seekBar.setRange(10, 0.1f);
        seekBar.setFinishVisible(true);
        seekBar.setMaxDot(1);
        seekBar.setCallback(new SeekbarWrapperView.Callback2() {
            @Override
            public void onSeekStart() {
                // Pausing when dragging starts keeps the playhead, and with it the clip the seek
                // listener picks, in place while the user edits.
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
                seekView.updateProgressText(progress + "X");
                // Only releasing the bar sends a change to the engine; moving just updates the
                // label and the field.
                speed = progress;
                applySpeedToClip(progress, false);
            }

            @Override
            public void onApplyAll(View view) {
                // Apply-all reuses the last speed stored by a move or release, then closes the
                // board.
                applySpeedToClip(speed, true);
                boardListener.closeBoard(boardListener.getCurrentBoard());
            }

            @Override
            public void onSeekMove(SeekView seekView, float progress) {
                seekView.updateProgressText(progress + "X");
                // The label shows the exact value, but the field keeps it truncated to a whole
                // number, e.g. 2.7 is stored as 2.0; a following release overwrites it with the
                // exact value.
                speed = (int) progress;

            }
        });
        seekBar.setOnClickListener(v -> {
            //空实现阻断事件透传
        });
    }

    /**
     * Inverts the clip's time scale, e.g. 0.25 gives 4. A null workspace, an empty id or an
     * unknown clip gives 5.
     */
    public static float getClipSpeed(IQEWorkSpace workSpace, String clipId) {
        if (workSpace == null || TextUtils.isEmpty(clipId)) {
            return 5;
        }
        ElteRelV2 clip = workSpace.getClipAPI().getClipById(clipId);
        if (clip == null) {
            return 5;
        }
        return SpeedUtil.invertTimeScale(clip.getTimeScale());
    }

    /**
     * Re-reads the clip under the playhead and reloads the speed and selected bean from it.
     * Without force it returns when the same clip object is found again. applySpeedToClip passes
     * true to put the clip's real speed back on the bar after a rejected change. When no clip is
     * found, clip becomes null, the old speed and bean stay, and the bar is still refreshed.
     */
    public void updateClip(boolean force) {
        if (workSpace == null) {
            return;
        }
        ElteRelV2 curClip = workSpace.getClipAPI().getClipByTime(workSpace.getPlayerAPI().getControl().getCurrentTime());
        if (curClip == clip && !force) {
            return;
        }
        clip = curClip;
        if (clip != null) {
            speed = SpeedUtil.invertTimeScale(clip.getTimeScale());
            selectedClip = editState.getClipApi().getClip(clip.getUniqueId());
        }
        refreshSeekBar();
    }

    /**
     * Showing slides the bar container up from 30% of its own height below while fading in; hiding
     * does the reverse while fading out. Both run for getShowDelay() ms. The container is made
     * visible at the start either way and set gone only when hiding ends, so it stays on screen
     * for the whole fade.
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

    @Override
    public boolean isBackIntercepted() {
        return false;
    }

    /**
     * Converts the multiplier back to a time scale and asks the workspace to apply it. For a
     * single clip it first rejects any result where source length times scale is under 500. For
     * example, source length 1200 at speed 3 gives 1200 × 0.333 ≈ 400, so a toast is shown and
     * updateClip(true) restores the bar. Apply-all skips this check.
     */
    public final void applySpeedToClip(float speed, boolean applyAll) {
        if (selectedClip == null) {
            return;
        }
        float scale = SpeedUtil.invertSpeed(speed);
        ElteRelV2 oriClip = null;
        if (!applyAll) {
            oriClip = workSpace.getClipAPI().getClipById(selectedClip.engineId);
            if (oriClip == null) {
                return;
            }
            if (oriClip.getSrcLength() * scale < 500) {
                ToastUtils.showToast("The video duration has reached the minimum.Cannot be shortened.");
                updateClip(true);
                return;
            }
        }
        if (workSpace == null) {
            return;
        }
        // The operation receives the full clip list and finds its target by this index.
        int index = workSpace.getClipAPI().getClipIndexById(selectedClip.engineId);
        workSpace.handleOperate(new ClipSpeedOperate(workSpace.getClipAPI().getClipList(), index, scale, applyAll, true, false));
    }

    public final void refreshSeekBar() {
        seekBar.setVolumeProgressForSpeed(speed);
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
    public void release() {
        super.release();
    }

    @Override
    public void onDataUpdated(Object data) {
        super.onDataUpdated(data);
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
        // Removes the seek listener; onHide registers it again, so it is active from onHide until
        // the next onShow.
        workSpace.getPlayerAPI().getPlayerListeners().unRegister(seekListener);
    }

    /**
     * Puts the timeline into speed state. If nothing is selected, the clip under the playhead is
     * used. Its speed is rounded to two decimals and shown (time scale 0.3 gives 3.3333, then
     * 3.33), and the panel then starts following seeks.
     */
    @Override
    public void onHide() {
        super.onHide();
        editState.setState(BaseSuperTimeLine.State.Speed);

        if (workSpace != null) {
            if (selectedClip == null) {
                ElteRelV2 cur = workSpace.getClipAPI().getClipByTime(workSpace.getPlayerAPI().getControl().getCurrentTime());
                if (cur != null) {
                    selectedClip = editState.getClipApi().getClip(cur.getUniqueId());
                }
            }
            if (selectedClip != null) {
                speed = getClipSpeed(workSpace, selectedClip.engineId);
                speed = MathUtil.DecimalFormatter.round(speed, 2);
                seekBar.setVolumeProgressForSpeed(speed);
            }
            workSpace.getPlayerAPI().getPlayerListeners().register(seekListener);
        }

    }

    @Override
    public void bindWorkSpace(IQEWorkSpace workSpace) {
        // The lines below use this.workSpace without a null check, so they depend on the base call
        // having stored the workspace.
        super.bindWorkSpace(workSpace);
        if (selectedClip == null) {
            ElteRelV2 cur = this.workSpace.getClipAPI().getClipByTime(this.workSpace.getPlayerAPI().getControl().getCurrentTime());
            if (cur != null) {
                selectedClip = editState.getClipApi().getClip(cur.getUniqueId());
            }
        }
        // The seek listener is registered here only if attached is already set.
        if (attached) {
            this.workSpace.getPlayerAPI().getPlayerListeners().register(seekListener);
        }
    }

}
