/*
 * Sets the music listener, adjusts a MusicBean's range and edit start, and looks up music by id.
 */
package app.timeline.listener;

import com.dordeno.jallarix.supertimeline.bean.MusicBean;

public interface MusicApi {
    void setMusicListener(MusicListener listener);
    void setMusicRange(MusicBean music, long start, long end, long editStart);

    MusicBean getMusic(String id);
}
