package com.dordeno.jallarix.supertimeline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dordeno.jallarix.supertimeline.api.TimeLineClipApi;
import com.dordeno.jallarix.supertimeline.api.TimeLineProgressApi;
import com.dordeno.jallarix.supertimeline.bean.ClipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The super timeline the editor lays out under its player: the clip track, one block a clip, as
 * wide as its share of the project, and the play cursor. Dragging the cursor seeks.
 */
public class SuperTimeLine extends BaseSuperTimeLine {

    /** Told where the user dragged the cursor to (ms). */
    public interface SeekListener {
        void onSeek(long progress);
    }

    private final List<ClipBean> clips = new ArrayList<>();
    private final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint();
    private long curProgress;
    private boolean dragging;
    private SeekListener seekListener;

    private final TimeLineClipApi clipApi = new TimeLineClipApi() {
        @Override
        public void addClip(int index, ClipBean clipBean) {
            clips.add(Math.min(Math.max(index, 0), clips.size()), clipBean);
            invalidate();
        }

        @Override
        public void removeAllClips() {
            clips.clear();
            invalidate();
        }

        @Override
        public List<ClipBean> getClipBeans() {
            return new ArrayList<>(clips);
        }
    };

    private final TimeLineProgressApi progressApi = () -> dragging = false;

    public SuperTimeLine(Context context) {
        this(context, null);
    }

    public SuperTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        clipPaint.setColor(0xFF3D8BFF);
        cursorPaint.setColor(0xFFFFFFFF);
        cursorPaint.setStrokeWidth(4);
    }

    public TimeLineClipApi getClipApi() {
        return clipApi;
    }

    public TimeLineProgressApi getProgressApi() {
        return progressApi;
    }

    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public long getCurProgress() {
        return curProgress;
    }

    /** Moves the cursor to the player's position, unless the user is dragging it. */
    public void setProgress(long progress) {
        if (!dragging) {
            curProgress = progress;
            invalidate();
        }
    }

    /** The project's length: the clips' lengths added up. */
    public long getTotalDuration() {
        long total = 0;
        for (ClipBean clip : clips) {
            total += clip.getDuration();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long total = getTotalDuration();
        if (total <= 0) {
            return;
        }
        float scale = getWidth() / (float) total;
        float x = 0;
        float gap = 2;
        for (ClipBean clip : clips) {
            float w = clip.getDuration() * scale;
            canvas.drawRect(x + gap, getHeight() * 0.2f, x + w - gap, getHeight() * 0.8f, clipPaint);
            x += w;
        }
        float cursor = curProgress * scale;
        canvas.drawLine(cursor, 0, cursor, getHeight(), cursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long total = getTotalDuration();
        if (total <= 0 || getWidth() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                curProgress = Math.max(0, Math.min(total, (long) (event.getX() / getWidth() * total)));
                invalidate();
                if (seekListener != null) {
                    seekListener.onSeek(curProgress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                progressApi.stopScroll();
                return true;
            default:
                return false;
        }
    }
}
