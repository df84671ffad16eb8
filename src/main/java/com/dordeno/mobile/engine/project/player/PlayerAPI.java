/*
 * Declares the preview player contract that callers program against. A player exposes two Output
 * listener sets, one of SeekCallback and one of RectCallback, plus a Control for display, timing
 * and playback calls. Lifecycle calls load a QStoryboard onto a surface texture id, swap the
 * storyboard or callback, and finally destroy the player; an ErrorCallback observer receives
 * errors.
 */
package com.dordeno.mobile.engine.project.player;

import android.graphics.Rect;

import com.dordeno.mobile.engine.work.PlayerRefreshListener;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.export.player.PreviewPlayer;
import app.export.player.ErrorCallback;
import app.export.player.SeekCallback;
import app.export.player.RectCallback;

import jallarix.engine.storyboard.QStoryboard;

public interface PlayerAPI {
    Output<SeekCallback> getPlayerListeners();

    Output<RectCallback> getStateListeners();

    /**
     * Returns the nested Control view, which groups the calls that act on a loaded player rather
     * than on its lifecycle.
     */
    Control getControl();

    VeMSize getVideoSize();

    void load(QStoryboard storyboard, int surfaceTextureID);

    void destroy();

    PlayerRefreshListener getRefreshListener();

    PreviewPlayer getPlayCallback();

    void setStoryboard(QStoryboard mStoryboard);

    void seekTo(int time);

    void stop();

    void setCallback(PreviewPlayer previewPlayer, int surfaceTextureID);

    void setObserver(ErrorCallback observer);

    /**
     * Playback and display operations; times are int values, and seekTo(msTime, sleepTime) reports
     * success as a boolean, as pause does.
     */
    interface Control {
        void setDisplayRect(Rect rect);

        int getDuration();

        int getCurrentTime();

        int getStatus();

        boolean isReady();

        boolean isPlaying();

        void seekFrom(int time, SeekBoy requestFrom);

        void seekFromSync(int time, SeekBoy requestFrom, boolean isAnnimOpen);

        boolean seekTo(int msTime, int sleepTime);

        boolean pause();

        void play();

        void refreshFrame();

        /**
         * Tags who asked for a seek; seekFrom and seekFromSync take one so an implementation can
         * treat callers such as the timeline, a button or the engine differently.
         */
        enum SeekBoy {
            PLAYER,
            TIME_LINE,
            TIME_LINE_SMALL,
            CLIP_BOARD,
            ENGINE,
            FINE_TURN,
            TEMP_RESTORE,
            TRANS_SEEK_PLAY,
            EFFECT,
            THEME,
            Button,
            MINI_PROGRESS_BAR,
            SURFACE_CHANGED,
            MAGIC_VOICE,
            EFFECT_MAGIC_VOICE,
            AUDIO_CLICK,
            CLIP_CLICK,
            VIDEO_TRIM_LINE,
            VIDEO_TRIM_BAR,
            COPY_AUDIO,
            KIT_TEXT,
            KIT_TRIM,
            PIP,
            BLANK_NO_ANIM,
            BLANK_ANIM,
            MUSIC
        }
    }
}
