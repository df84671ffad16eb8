package app.timeline.listener;

import com.dordeno.jallarix.supertimeline.bean.ClipBean;

import editor.timeline.bean.TextStyle;

/**
 * Clip operations on the timeline. Clips are looked up by string id, and a range is set as start
 * and end longs.
 */
public interface ClipApi {
    void setClipListener(ClipListener listener);
    void setClipItemCallback(TextStyle textStyle);
    void setClipRange(ClipBean clip, long start, long end);

    ClipBean getClip(String id);
    void deleteClip(ClipBean clip);
    void clearClips();
    /** Every clip is drawn again. */
    void refresh();

    /** The clip is drawn again. */
    void refreshClip(ClipBean clip);
}
