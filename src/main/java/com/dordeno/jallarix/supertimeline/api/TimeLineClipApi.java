package com.dordeno.jallarix.supertimeline.api;

import com.dordeno.jallarix.supertimeline.bean.ClipBean;

import java.util.List;

/** The timeline's clip track: the clips in project order, the theme's start and end clips. */
public interface TimeLineClipApi {

    void addClip(int index, ClipBean clipBean);

    void removeAllClips();

    List<ClipBean> getClipBeans();

    /** The clip of that engine id, or null. */
    ClipBean findClip(String engineId);

    void removeClip(ClipBean clipBean);

    void replaceClip(ClipBean oldBean, ClipBean newBean);

    /** Moves the clip at from to to; notify tells the clip listener. */
    void moveClip(int from, int to, boolean notify);

    /** The clip's look changed (label, mute, lock): it is drawn again. */
    void updateClip(ClipBean clipBean);

    void updateTrim(ClipBean clipBean, long trimStart, long trimLength);

    /** The transition after the clip: its overlap on the left and right clip, and whether one is set. */
    void updateCross(ClipBean clipBean, long leftDuration, long rightDuration, boolean hasCross);

    /** The clip's media changed: its thumbnails are made again. */
    void refreshThumbnails(ClipBean clipBean);

    void setStartClip(ClipBean clipBean);

    void setEndClip(ClipBean clipBean);

    /** The clip's audio waveform, as far as it has been read. */
    void setWaveform(ClipBean clipBean, int processedLen, Float[] data);
}
