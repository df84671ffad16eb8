/*
 * Turns horizontal touches into an integer progress from 0 to totalProgress, with edgeMargin of
 * dead space on each side. It reports press, drag and release to a ProgressListener.
 */
package com.velmetix.egm_editor.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 小时间轴触摸view
 *
 */
public class SmallProgressTouchView extends View {

    public int totalProgress;
    public ProgressListener listener;
    /**
     * 15dp converted to pixels with the screen density, set the same way in every constructor.
     */
    public float edgeMargin;

    public SmallProgressTouchView(Context context) {
        super(context);
        edgeMargin = 15* getResources().getDisplayMetrics().density;
    }

    public SmallProgressTouchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        edgeMargin = 15* getResources().getDisplayMetrics().density;
    }

    public SmallProgressTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edgeMargin = 15 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener the view declines the gesture, so it gets none of that gesture's later
        // events.
        if (listener == null) return false;
        // Example: density 2 gives a margin of 30; in a 630-wide view with a total of 1000, x =
        // 330 gives 300/570*1000 = 526. Touches inside the margins clamp to 0 or totalProgress.
        int progress = (int) ((event.getX() - edgeMargin)  / (getWidth() - edgeMargin * 2) * totalProgress);
        progress = progress < 0 ? 0 : progress;
        progress = progress > totalProgress ? totalProgress : progress;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onPress(progress);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onDrag(progress);
                break;
            // Cancel is treated as release, so every handled drag ends with onRelease.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                listener.onRelease(progress);
                break;
        }
        return true;
    }

    public interface ProgressListener {
        void onPress(int progress);

        void onDrag(int progress);

        void onRelease(int progress);
    }

    /**
     * 设置监听
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * 设置总进度大小
     */
    public void setTotalProgress(int progress) {
        // Defaults to 0, and while it is 0 every touch reports 0.
        this.totalProgress = progress;
    }
}
