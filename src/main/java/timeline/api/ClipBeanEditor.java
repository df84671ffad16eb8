/*
 * Contract for editing the timeline's clip beans: changing the clip list, moving, retiming or
 * swapping clips, and applying selection, locks, keyframes and text style. Queries return all
 * clips, the selected clips or a clip found by string id; times are long values except in
 * setSelection, which takes int start and end times.
 */
package timeline.api;

import com.dordeno.jallarix.supertimeline.bean.ClipBean;

import editor.timeline.bean.TextStyle;

import java.util.List;

public interface ClipBeanEditor {
    void addClip(ClipBean clip);

    void removeClip(ClipBean clip);

    void insertClip(int index, ClipBean clip);

    void clearClips();

    void moveClip(ClipBean clip, long startTime, long endTime, boolean notifyLisener);

    void updateClipTime(ClipBean clip, long startTime, long endTime);

    void swapClips(ClipBean clipA, ClipBean clipB);

    void selectClip(ClipBean clip);

    void setSelection(int startTime, int endTime, boolean b);

    List<ClipBean> getSelectedClips();

    void setKeyframes(ClipBean clip, int type, Float[] values);

    void resetClip(ClipBean clip);

    void lockClip(ClipBean clip);

    void applyTextStyle(TextStyle style);

    List<ClipBean> getClips();

    void refreshClip(ClipBean clip);

    ClipBean findClipById(String id);
}
