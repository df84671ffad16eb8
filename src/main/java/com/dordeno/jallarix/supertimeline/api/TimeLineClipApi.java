package com.dordeno.jallarix.supertimeline.api;

import com.dordeno.jallarix.supertimeline.bean.ClipBean;

import java.util.List;

/** The clip track of the super timeline (TimelineUpdater mirrors the engine's clips onto it). */
public interface TimeLineClipApi {

    void addClip(int index, ClipBean clipBean);

    void removeAllClips();

    List<ClipBean> getClipBeans();
}
