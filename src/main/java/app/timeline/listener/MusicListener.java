/*
 * Callbacks for music: a changed MusicBean, the enabled state, and moves reported with absolute
 * start and end, an offset, the TimeLineAction and a Location.
 */
package app.timeline.listener;

import com.dordeno.jallarix.supertimeline.TimeLineAction;
import com.dordeno.jallarix.supertimeline.bean.MusicBean;
import com.dordeno.jallarix.supertimeline.listener.TimeLineMusicListener;

public interface MusicListener {
    void onMusicChanged(MusicBean music);
    void onMusicEnabled(boolean isEnabled);
    void onMusicMoved(MusicBean music, long absStart, long absEnd, long offset,
                      TimeLineAction action, TimeLineMusicListener.Location location);
}
