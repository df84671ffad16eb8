/*
 * A scrollable row of twelve editing entries. Each tap becomes either a panel request
 * (onTabSelected with a BoardType) or a one-shot action (onActionSelected with a Target), and each
 * handled tap records an analytics event. initViews inflates every item and makes this view the
 * click listener for all of them before the constructor returns. setFocusTab works the other way:
 * it highlights the item that matches a BoardType chosen elsewhere, using the same updateState
 * calls as setItemsSelected. scrollToEnd jumps to the last entries, using the content width from
 * getScrollRange.
 */
package com.velmetix.egm_editor.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.widget.NavigationItemView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import app.analytics.AnalyticsRecorder;

public class NavigationView extends HorizontalScrollView implements View.OnClickListener {

    public NavigationItemView aiEffectItem;    // 人物特效
    public NavigationItemView filterItem;      // 滤镜
    public NavigationItemView effectItem;      // 效果
    public NavigationItemView musicItem;       // 音乐
    public NavigationItemView canvasItem;      // 画布
    public NavigationItemView speedItem;       // 变速
    public NavigationItemView splitItem;       // 分割
    public NavigationItemView copyItem;        // 复制
    public NavigationItemView deleteItem;      // 删除
    public NavigationItemView volumeItem;      // 音量
    public NavigationItemView subtitleItem;    // 字幕
    public NavigationItemView stickerItem;     // 贴纸
    /**
     * Read at click time; while it is null, taps do nothing and record no analytics.
     */
    public NavigationListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Gives all twelve items one state; setFocusTab calls it with false to clear the row before
     * highlighting one item.
     */
    public final void setItemsSelected(boolean selected) {
        aiEffectItem.updateState(selected);
        filterItem.updateState(selected);
        effectItem.updateState(selected);
        musicItem.updateState(selected);
        canvasItem.updateState(selected);
        speedItem.updateState(selected);
        splitItem.updateState(selected);
        copyItem.updateState(selected);
        deleteItem.updateState(selected);
        volumeItem.updateState(selected);
        subtitleItem.updateState(selected);
        stickerItem.updateState(selected);
    }

    public final void initViews() {
        // HorizontalScrollView holds at most one direct child, so the inflated root becomes the
        // scrolled content that getScrollRange measures.
        LayoutInflater.from(getContext()).inflate(R.layout.edit_navigation_layout, this, true);
        aiEffectItem = findViewById(R.id.ai_effect_navigation);
        filterItem = findViewById(R.id.cl_filter_navigation);
        effectItem = findViewById(R.id.cl_effect_navigation);
        subtitleItem = findViewById(R.id.cl_subtitle_navigation);
        musicItem = findViewById(R.id.cl_music_navigation);
        canvasItem = findViewById(R.id.cl_canvas_navigation);
        speedItem = findViewById(R.id.cl_speed_navigation);
        splitItem = findViewById(R.id.cl_split_navigation);
        copyItem = findViewById(R.id.cl_copy_navigation);
        deleteItem = findViewById(R.id.cl_delete_navigation);
        volumeItem = findViewById(R.id.cl_volume_navigation);
        stickerItem = findViewById(R.id.cl_sticker_navigation);
        aiEffectItem.setOnClickListener(this);
        filterItem.setOnClickListener(this);
        effectItem.setOnClickListener(this);
        subtitleItem.setOnClickListener(this);
        musicItem.setOnClickListener(this);
        canvasItem.setOnClickListener(this);
        speedItem.setOnClickListener(this);
        splitItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        volumeItem.setOnClickListener(this);
        stickerItem.setOnClickListener(this);
    }

    /**
     * Width by which the content exceeds the viewport, never negative. Example: 1500-wide content
     * in a 1080-wide view gives 420; content narrower than the view, or no child at all, gives 0.
     */
    private int getScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            scrollRange = Math.max(0,
                    (child.getWidth() - getWidth()));
        }

        return scrollRange;
    }

    public void scrollToEnd() {
        // HorizontalScrollView clamps scrollTo to its range, so the overshoot from adding getWidth
        // is cut back and the view ends at the right edge.
        scrollTo(getScrollRange() + getWidth(), 0);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so only the twelve fields wired in initViews are handled;
        // any other view falls through with no call.
        if (listener == null) return;
        if (v == aiEffectItem) {
            listener.onTabSelected(BoardType.PEOPLE_FILTER);
            AnalyticsRecorder.recordMainFunClick2("AIeffect");
        } else if (v == filterItem) {
            listener.onTabSelected(BoardType.FILTER);
            AnalyticsRecorder.recordMainFunClick2("filter");
        } else if (v == effectItem) {
            listener.onTabSelected(BoardType.EFFECT_FX);
            AnalyticsRecorder.recordMainFunClick2("effect");
        } else if (v == stickerItem) {
            listener.onTabSelected(BoardType.EFFECT_STICKER);
            AnalyticsRecorder.recordMainFunClick2("sticker");
        } else if (v == subtitleItem) {
            listener.onTabSelected(BoardType.EFFECT_SUBTITLE);
            AnalyticsRecorder.recordMainFunClick2("text");
        } else if (v == musicItem) {
            // Music is sent as an action, not a tab, although setFocusTab can still highlight its
            // item for BoardType.MUSIC.
            listener.onActionSelected(Target.MUSIC);
            AnalyticsRecorder.recordMainFunClick2("music");
        } else if (v == canvasItem) {
            listener.onTabSelected(BoardType.CANVAS);
            AnalyticsRecorder.recordMainFunClick2("canvas");
        } else if (v == speedItem) {
            listener.onTabSelected(BoardType.SPEED);
            AnalyticsRecorder.recordMainFunClick2("speed");
        } else if (v == splitItem) {
            // Split, copy and delete are actions only; setFocusTab has no case for them, so they
            // never stay highlighted.
            listener.onActionSelected(Target.SPLIT);
            AnalyticsRecorder.recordMainFunClick2("split");
        } else if (v == copyItem) {
            listener.onActionSelected(Target.COPY);
            AnalyticsRecorder.recordMainFunClick2("copy");
        } else if (v == deleteItem) {
            listener.onActionSelected(Target.DELETE);
            AnalyticsRecorder.recordMainFunClick2("delete");
        } else if (v == volumeItem) {
            listener.onTabSelected(BoardType.VOLUME);
            AnalyticsRecorder.recordMainFunClick2("volume");
        }
    }

    public void setFocusTab(BoardType tabType) {
        // Every listed type clears the other items before adding its highlight, BLANK leaves
        // nothing selected, and an unlisted type changes nothing.
        if (tabType == BoardType.PEOPLE_FILTER) {
            setItemsSelected(false);
            aiEffectItem.updateState(true);
        } else if (tabType == BoardType.FILTER) {
            setItemsSelected(false);
            filterItem.updateState(true);
        } else if (tabType == BoardType.EFFECT_FX) {
            setItemsSelected(false);
            effectItem.updateState(true);
        } else if (tabType == BoardType.EFFECT_SUBTITLE) {
            setItemsSelected(false);
            subtitleItem.updateState(true);
        } else if (tabType == BoardType.EFFECT_STICKER) {
            setItemsSelected(false);
            stickerItem.updateState(true);
        } else if (tabType == BoardType.MUSIC) {
            setItemsSelected(false);
            musicItem.updateState(true);
        } else if (tabType == BoardType.CANVAS) {
            setItemsSelected(false);
            canvasItem.updateState(true);
        } else if (tabType == BoardType.SPEED) {
            setItemsSelected(false);
            speedItem.updateState(true);
        } else if (tabType == BoardType.BLANK) {
            setItemsSelected(false);
        } else if (tabType == BoardType.VOLUME) {
            setItemsSelected(false);
            volumeItem.updateState(true);
        }
    }

    /**
     * 操作对象
     */
    public enum Target {
        /**
         * Actions passed to onActionSelected; onClick sends SPLIT, MUSIC, COPY and DELETE.
         */
        SPLIT, MUSIC, COPY, DELETE, VOLUM;

        Target() {
        }
    }


    // 编辑导航监听
    public interface NavigationListener {

        /**
         * 点击action item
         */
        void onActionSelected(Target target);

        /**
         * 点击tab item
         */
        void onTabSelected(BoardType tabType);
    }


    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Lists ten editing functions, matching the navigation items above except subtitle and
     * sticker.
     */
    public enum Function {
        AI_EFFECt,  // 人物特效
        FILTER,     // 滤镜
        EFFECT_FX,  // 效果
        MUSIC,      // 音乐
        CANVAS,     // 画布
        SPEED,      // 变速
        SPILT,      // 分割
        COPY,       // 复制
        DELETE,     // 删除
        VOLUME;     // 音量

        Function() {
        }
    }
}
