/*
 * Callback contract through which editing operations ask the player to refresh. onRefresh receives
 * a RefreshEvent that names how much to reload, and adjustDisplaySize lets the listener alter a
 * display size. BaseOperate.createRefreshEvent produces these events and uses TYPE_REBUILD for
 * changes that need a full rebuild.
 */
package com.dordeno.mobile.engine.work;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

import jallarix.engine.clip.QEffect;

public interface PlayerRefreshListener {

    class RefreshEvent {
        public OperaRefreshType refreshType;
        /**
         * Stays -1 unless a caller sets a time.
         */
        public int seekTime = -1;
        public boolean autoPlay = false;

        public QEffect effect;
        public int clipIndex;

        @Override
        public String toString() {
            return "RefreshEvent{" +
                    "refreshType=" + refreshType +
                    ", seekTime=" + seekTime +
                    ", isAutoPlay=" + autoPlay +
                    ", effect=" + effect +
                    ", clipIndex=" + clipIndex +
                    '}';
        }
    }

    enum OperaRefreshType {
        TYPE_REBUILD,      //工程需要重新load,点播器重建
        TYPE_REOPEN,       //点播器重新open
        TYPE_CLIP_REOPEN,  //片段重新替换open
        TYPE_REFRESH_DISPLAY,//仅刷新Display显示
        TYPE_REFRESH_CLIP,
        TYPE_REFRESH_CLIPEFFECT,
        TYPE_REFRESH_EFFECT,
        TYPE_REFRESH_EFFECT_ADD,
        TYPE_REFRESH_EFFECT_ALL,
        TYPE_REFRESH_EFFECT_AND_CLIP_ALL,
        TYPE_LOCK_EFFECT,//通知点播器锁定appEffect
        TYPE_UNLOCK_EFFECT//通知点播器解锁appEffect
    }

    void onRefresh(RefreshEvent event);

    VeMSize adjustDisplaySize(VeMSize displaySize);
}
