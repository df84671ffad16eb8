/*
 * Wraps a SeekView together with an apply-all button, a finish icon and two side views inflated
 * from one layout. Seek start, move and stop, apply-all taps and finish taps are all forwarded to
 * one optional Callback2 and dropped while it is null. The remaining methods pass range, step,
 * text and visibility settings through to the child views. setVolumeProgress and
 * setVolumeProgressForSpeed move the bar and write its label in one call.
 */
package com.velmetix.egm_editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velmetix.egm_editor.R;
import com.welvilio.veffecto.base.widget.SeekView;

public class SeekbarWrapperView extends LinearLayout {
    public SeekView seekBar;
    public ApplyAllBtn applyAllBtn;
    public ImageView finishIcon;
    public View leftView, rightView;
    /**
     * May be null; every forwarder checks it before calling.
     */
    public Callback2 callback;

    /**
     * One listener for all events, with the SeekView and the float progress passed along on move
     * and end.
     */
    public interface Callback2 {
        void onSeekStart();

        void onSeekMove(SeekView seekView, float progress);

        void onSeekEnd(SeekView seekView, float progress);

        void onApplyAll(View v);

        void onFinish();
    }

    /**
     * Empty implementation, so callers can override only the events they need.
     */
    public static class NoOpCallback implements Callback2 {
        @Override
        public void onSeekStart() {
        }

        @Override
        public void onSeekEnd(SeekView seekView, float progress) {
        }

        @Override
        public void onSeekMove(SeekView seekView, float progress) {
        }

        @Override
        public void onApplyAll(View v) {
        }

        @Override
        public void onFinish() {
        }
    }

    public SeekbarWrapperView(Context context) {
        super(context);
        initView(context);
    }

    public SeekbarWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SeekbarWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // The casts below need the layout to hold these ids with these view types, or
        // initialisation throws.
        LayoutInflater.from(context).inflate(R.layout.edit_layout_volum_seek, this, true);
        seekBar = (SeekView) findViewById(R.id.seekBar);
        applyAllBtn = (ApplyAllBtn) findViewById(R.id.ivApplyAll);
        finishIcon = (ImageView) findViewById(R.id.ivFinish);
        leftView = findViewById(R.id.viewLeft);
        rightView = findViewById(R.id.viewRight);

        applyAllBtn.setApplyAllListener(new ApplyAllBtn.ApplyAllListener() {
            @Override
            public void onApply() {
                if (SeekbarWrapperView.this.callback != null) {
                    // The button itself is passed as the View argument.
                    SeekbarWrapperView.this.callback.onApplyAll(SeekbarWrapperView.this.applyAllBtn);
                }
            }
        });

        seekBar.setSeekListener(new SeekView.SeekListener() {
            @Override
            public void onSeekStart() {
                if (SeekbarWrapperView.this.callback != null) {
                    SeekbarWrapperView.this.callback.onSeekStart();
                }
            }

            @Override
            public void onSeekChanged(float progress) {
                if (SeekbarWrapperView.this.callback != null) {
                    SeekbarWrapperView.this.callback.onSeekMove(SeekbarWrapperView.this.seekBar, progress);
                }
            }

            @Override
            public void onSeekStop(float progress) {
                if (SeekbarWrapperView.this.callback != null) {
                    SeekbarWrapperView.this.callback.onSeekEnd(SeekbarWrapperView.this.seekBar, progress);
                }
            }
        });

        finishIcon.setOnClickListener(v -> {
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    public void setMode(int mode){
    }

    public void setFinishVisible(boolean show){
        // GONE also removes the icon's space from the layout.
        finishIcon.setVisibility(show?VISIBLE:GONE);
    }

    /**
     * 设置文本，如音量大小，倍速
     * @param text 文本
     */
    public void setSeekText(String text){
        seekBar.updateProgressText(text);
    }

    /**
     * @return 当前进度
     */
    public float getVolumeProgress() {
        return seekBar.getCurrentProgress();
    }

    /**
     * 设置总长度，以及进度步长
     * @param total 总长度
     * @param step 步长
     */
    public void setRange(float total,float step){
        seekBar.setTotalAndStep(total,step);
    }

    /**
     * 设置总长度
     * @param total 总长度
     */
    public void setMaxProgress(float total){
        seekBar.setTotalValue(total);
    }

    public void setMaxDot(int dot){
        seekBar.setMaxDot(dot);
    }

    /**
     * 是否显示Seekbar
     * @param vis 是否显示
     */
    public void setSeekbarVis(boolean vis){
        seekBar.setVisibility(vis?VISIBLE:GONE);
    }

    /**
     * 是否显示全部应用按钮
     * @param vis 是否显示
     */
    public void setApplyVis(boolean vis){
        applyAllBtn.setVisibility(vis?VISIBLE:GONE);
    }

    public void setStepValue(int step){
        seekBar.setStepValue(step);
    }

    /**
     * 设置进度
     */
    public void setVolumeProgress(float volume){
        // The label is the plain float text, e.g. 0.5 becomes "0.5" and 1 becomes "1.0".
        seekBar.scrollToProgress(volume);
        seekBar.updateProgressText(String.valueOf(volume));
    }

    /**
     * 设置进度
     */
    public void setVolumeProgressForSpeed(float speed){
        // Same as setVolumeProgress but with an "X" suffix, so 1.5 becomes "1.5X".
        seekBar.scrollToProgress(speed);
        seekBar.updateProgressText(String.valueOf(speed) + "X");
    }

    public void setCallback(Callback2 callback) {
        // Passing null silences every event, since each forwarder checks for null.
        this.callback = callback;
    }

    public void setLeftRightBg(int leftRes, int rightRes){
        // Both arguments are drawable resource ids applied to the two side views.
        leftView.setBackgroundResource(leftRes);
        rightView.setBackgroundResource(rightRes);
    }
}
