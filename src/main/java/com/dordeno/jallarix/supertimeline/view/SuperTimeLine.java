package com.dordeno.jallarix.supertimeline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewConfiguration;

import com.dordeno.jallarix.supertimeline.api.TimeLineClipApi;
import com.dordeno.jallarix.supertimeline.api.TimeLineMusicApi;
import com.dordeno.jallarix.supertimeline.api.TimeLineOtherApi;
import com.dordeno.jallarix.supertimeline.api.TimeLineProgressApi;
import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.bean.MusicBean;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.supertimeline.bean.SelectBean;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import editor.timeline.bean.SelectState;
import thumbnail.source.ThumbnailSource;
import timeline.listener.SelectListener;
import timeline.thumbnail.ThumbnailManager;

/**
 * The super timeline the editor lays out under its player: the clip track, one block a clip, as
 * wide as its share of the project, filled with the clip's thumbnails, and the play cursor.
 * Dragging the cursor seeks; a tap on a clip selects it (a tap on the selected one lets it go), a
 * drag that starts on an edge of the selected clip trims it, and one that starts inside it moves it
 * to where it is let go; a tap on the mark between two clips selects that join (the cross after the
 * first clip, filled when it holds a transition). It also keeps the pops (effects) and music that the boards lay over it.
 */
public class SuperTimeLine extends BaseSuperTimeLine {

    /** Told where the user dragged the cursor to (ms). */
    public interface SeekListener {
        void onSeek(long progress);
    }

    /** Told that the user dragged the clip at from to the place of the clip at to. */
    public interface MoveListener {
        void onClipMoved(int from, int to);
    }

    /** Told that the user dragged an edge of the clip at index: its start or end moves by that much (ms). */
    public interface TrimListener {
        void onClipTrimmed(int index, long startDelta, long endDelta);
    }

    private final List<ClipBean> clips = new ArrayList<>();
    private final List<PopBean> pops = new ArrayList<>();
    private final List<MusicBean> musics = new ArrayList<>();
    private TrimListener trimListener;
    /** -1 no trim, 0 the selected clip's start edge, 1 its end edge. */
    private int trimEdge = -1;
    private final Paint selectPaint = new Paint();
    private final Paint crossPaint = new Paint();
    private final ThumbnailManager thumbnailManager = new ThumbnailManager();
    private final Map<ClipBean, ClipThumbnails> requests = new IdentityHashMap<>();
    private ClipBean selectedClip;
    private ClipBean startClip;
    private ClipBean endClip;
    private SelectListener selectListener;
    private MoveListener moveListener;
    private float downX;
    private boolean moved;
    private int movingFrom = -1;
    private final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint();
    private final Paint musicPaint = new Paint();
    private int curProgress;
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
            selectedClip = null;
            invalidate();
        }

        @Override
        public List<ClipBean> getClipBeans() {
            return new ArrayList<>(clips);
        }

        @Override
        public ClipBean findClip(String engineId) {
            for (ClipBean clip : clips) {
                if (clip.engineId != null && clip.engineId.equals(engineId)) {
                    return clip;
                }
            }
            return null;
        }

        @Override
        public void removeClip(ClipBean clipBean) {
            clips.remove(clipBean);
            if (selectedClip == clipBean) {
                selectedClip = null;
            }
            invalidate();
        }

        @Override
        public void replaceClip(ClipBean oldBean, ClipBean newBean) {
            int index = clips.indexOf(oldBean);
            if (index >= 0) {
                clips.set(index, newBean);
                if (selectedClip == oldBean) {
                    selectedClip = newBean;
                }
                invalidate();
            }
        }

        @Override
        public void moveClip(int from, int to, boolean notify) {
            if (from < 0 || from >= clips.size() || to < 0 || to >= clips.size()) {
                return;
            }
            clips.add(to, clips.remove(from));
            invalidate();
        }

        @Override
        public void updateClip(ClipBean clipBean) {
            invalidate();
        }

        @Override
        public void updateTrim(ClipBean clipBean, long trimStart, long trimLength) {
            clipBean.trimStart = trimStart;
            clipBean.totalLength = trimLength;
            invalidate();
        }

        @Override
        public void updateCross(ClipBean clipBean, long leftDuration, long rightDuration, boolean hasCross) {
            clipBean.defaultTail.startTime = leftDuration;
            clipBean.defaultTail.endTime = rightDuration;
            clipBean.defaultTail.selected = hasCross;
            invalidate();
        }

        @Override
        public void refreshThumbnails(ClipBean clipBean) {
            thumbnailManager.updateTask(requestOf(clipBean), true);
            invalidate();
        }

        @Override
        public void setStartClip(ClipBean clipBean) {
            startClip = clipBean;
        }

        @Override
        public void setEndClip(ClipBean clipBean) {
            endClip = clipBean;
        }

        @Override
        public void setWaveform(ClipBean clipBean, int processedLen, Float[] data) {
            clipBean.waveform = data;
            invalidate();
        }
    };

    private final TimeLineMusicApi musicApi = (musicBean, processedLen, data) -> {
        musicBean.waveform = data;
        invalidate();
    };

    private final TimeLineOtherApi otherApi = new TimeLineOtherApi() {
        @Override
        public void refresh() {
            invalidate();
        }

        @Override
        public void setLineStyle(LineLong lineLong) {
        }

        @Override
        public void setEditable(boolean bEditable) {
            setEnabled(bEditable);
        }

        @Override
        public void onClipChanged(ClipBean clipBean) {
            invalidate();
        }

        @Override
        public void refreshClip(ClipBean clipBean) {
            invalidate();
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
        selectPaint.setColor(0xFFFFB300);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(6);
        crossPaint.setColor(0xFFFFFFFF);
        crossPaint.setStrokeWidth(3);
        musicPaint.setColor(0xFF2EBD6B);
    }

    public TimeLineClipApi getClipApi() {
        return clipApi;
    }

    public TimeLineMusicApi getMusicApi() {
        return musicApi;
    }

    public TimeLineOtherApi getOtherApi() {
        return otherApi;
    }

    public TimeLineProgressApi getProgressApi() {
        return progressApi;
    }

    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setTrimListener(TrimListener trimListener) {
        this.trimListener = trimListener;
    }

    /** The pops (effects, stickers, texts) laid over the clips; the boards add and remove them. */
    public List<PopBean> getPopBeans() {
        return pops;
    }

    /** The music laid under the clips; the editor page lays it from the project's music effects. */
    public List<MusicBean> getMusicBeans() {
        return musics;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public int getCurProgress() {
        return curProgress;
    }

    public ClipBean getSelectedClip() {
        return selectedClip;
    }

    /** Selects the clip (null: none); notify tells the select listener. */
    public void selectClip(ClipBean clip, boolean notify) {
        ClipBean previous = selectedClip;
        selectedClip = clip != null && clips.contains(clip) ? clip : null;
        invalidate();
        if (notify && selectListener != null) {
            selectListener.onSelectChanged(selectedClip, previous, true);
        }
    }

    /** The clips are laid out again; scrollToProgress is kept for the callers' sake (the whole project shows). */
    public void refreshTimeline(boolean scrollToProgress) {
        invalidate();
    }

    /** Moves the cursor to the player's position, unless the user is dragging it. */
    public void setProgress(long progress) {
        if (!dragging) {
            curProgress = (int) progress;
            invalidate();
        }
    }

    /** A clip's length in the project: its trimmed length at its speed. */
    public static long lengthOf(ClipBean clip) {
        return clip.speed > 0 ? Math.round(clip.getDuration() / (double) clip.speed) : clip.getDuration();
    }

    /** The project's length: the clips' lengths added up. */
    public long getTotalDuration() {
        long total = 0;
        for (ClipBean clip : clips) {
            total += lengthOf(clip);
        }
        return total;
    }

    /** The index of the clip at x on the track, or -1. */
    public int clipIndexAt(float x) {
        long total = getTotalDuration();
        if (total <= 0 || getWidth() == 0) {
            return -1;
        }
        long time = (long) (x / getWidth() * total);
        long start = 0;
        for (int i = 0; i < clips.size(); i++) {
            start += lengthOf(clips.get(i));
            if (time < start) {
                return i;
            }
        }
        return clips.size() - 1;
    }

    private ClipThumbnails requestOf(ClipBean clip) {
        ClipThumbnails request = requests.get(clip);
        if (request == null) {
            request = new ClipThumbnails(clip);
            requests.put(clip, request);
        }
        return request;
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
        float top = getHeight() * 0.2f;
        float bottom = getHeight() * 0.8f;
        Rect src = new Rect();
        RectF dst = new RectF();
        for (ClipBean clip : clips) {
            float w = lengthOf(clip) * scale;
            canvas.drawRect(x + gap, top, x + w - gap, bottom, clipPaint);
            // thumbnails, square tiles along the block, each the frame at its place in the clip
            float tile = bottom - top;
            canvas.save();
            canvas.clipRect(x + gap, top, x + w - gap, bottom);
            for (float tx = x + gap; tx < x + w - gap; tx += tile) {
                long time = clip.trimStart + (long) ((tx - x) / scale * clip.speed);
                Bitmap frame = thumbnailManager.getBitmap(requestOf(clip), time);
                if (frame != null && !frame.isRecycled()) {
                    src.set(0, 0, frame.getWidth(), frame.getHeight());
                    dst.set(tx, top, tx + tile, bottom);
                    canvas.drawBitmap(frame, src, dst, null);
                }
            }
            canvas.restore();
            if (clip == selectedClip) {
                canvas.drawRect(x + gap, top, x + w - gap, bottom, selectPaint);
            }
            x += w;
            if (clip != clips.get(clips.size() - 1)) {
                float half = (bottom - top) / 6;
                crossPaint.setStyle(clip.defaultTail.selected ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawRect(x - half, (top + bottom) / 2 - half, x + half, (top + bottom) / 2 + half, crossPaint);
            }
        }
        // the music, a strip under the clips from its start for its length (inPoint, as the music boards read it)
        for (MusicBean music : musics) {
            canvas.drawRect(music.startTime * scale, bottom + gap * 2, (music.startTime + music.inPoint) * scale, getHeight() - gap, musicPaint);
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
                downX = event.getX();
                moved = false;
                int at = clipIndexAt(downX);
                movingFrom = selectedClip != null && at >= 0 && clips.get(at) == selectedClip ? at : -1;
                trimEdge = movingFrom >= 0 ? edgeAt(movingFrom, downX, total) : -1;
                if (movingFrom < 0) {
                    seekTo(event.getX(), total);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                if (movingFrom < 0) {
                    seekTo(event.getX(), total);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (trimEdge >= 0 && moved) {
                    long delta = (long) ((event.getX() - downX) / getWidth() * total);
                    if (trimListener != null) {
                        trimListener.onClipTrimmed(movingFrom, trimEdge == 0 ? delta : 0, trimEdge == 1 ? delta : 0);
                    }
                } else if (movingFrom >= 0 && moved) {
                    // the selected clip was dragged: it goes to the place of the clip it was let go on
                    int to = clipIndexAt(event.getX());
                    if (to >= 0 && to != movingFrom && moveListener != null) {
                        moveListener.onClipMoved(movingFrom, to);
                    }
                } else if (!moved && joinAt(event.getX(), total) >= 0) {
                    SelectState cross = clips.get(joinAt(event.getX(), total)).defaultTail;
                    if (selectListener != null && selectListener.isSelectionAllowed(cross, selectedClip, true)) {
                        selectListener.onSelectChanged(cross, selectedClip, true);
                    }
                } else if (!moved) {
                    // a tap selects the clip under it; a tap on the selected clip lets it go
                    int index = clipIndexAt(event.getX());
                    ClipBean tapped = index >= 0 ? clips.get(index) : null;
                    selectClip(tapped == selectedClip ? null : tapped, true);
                }
                movingFrom = -1;
                progressApi.stopScroll();
                return true;
            case MotionEvent.ACTION_CANCEL:
                movingFrom = -1;
                progressApi.stopScroll();
                return true;
            default:
                return false;
        }
    }

    /** The index of the clip whose end, the join with the next clip, is within a tap of x, or -1. */
    private int joinAt(float x, long total) {
        float end = 0;
        float slop = 16 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < clips.size() - 1; i++) {
            end += lengthOf(clips.get(i)) * getWidth() / (float) total;
            if (Math.abs(x - end) <= slop) {
                return i;
            }
        }
        return -1;
    }

    /** 0 when x is on the start edge of the clip at index, 1 on its end edge, else -1. */
    private int edgeAt(int index, float x, long total) {
        float scale = getWidth() / (float) total;
        float start = 0;
        for (int i = 0; i < index; i++) {
            start += lengthOf(clips.get(i)) * scale;
        }
        float end = start + lengthOf(clips.get(index)) * scale;
        float slop = 16 * getResources().getDisplayMetrics().density;
        if (Math.abs(x - start) <= slop) {
            return 0;
        }
        return Math.abs(x - end) <= slop ? 1 : -1;
    }

    private void seekTo(float x, long total) {
        dragging = true;
        curProgress = (int) Math.max(0, Math.min(total, (long) (x / getWidth() * total)));
        invalidate();
        if (seekListener != null) {
            seekListener.onSeek(curProgress);
        }
    }

    /** The thumbnails of one clip: its media, as the thumbnail loader asks for it. */
    private final class ClipThumbnails implements ThumbnailManager.ThumbnailRequest {
        private final ClipBean clip;

        ClipThumbnails(ClipBean clip) {
            this.clip = clip;
        }

        @Override
        public ThumbnailSource getTimeLineBeanData() {
            return clip.path == null ? null : new ThumbnailSource(clip.path, clip.path, SelectBean.SelectType.Clip, 0);
        }

        @Override
        public void onFinished() {
            invalidate();
        }

        @Override
        public long getTotalTime() {
            return clip.sourceDuration;
        }
    }
}
