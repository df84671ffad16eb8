/*
 * Contract for music beans: adding, removing, retiming with a trim start and fade level,
 * selecting, locking and keyframing, plus lookup by id and a linked list of all music.
 */
package timeline.api;

import com.dordeno.jallarix.supertimeline.bean.MusicBean;

import java.util.LinkedList;

public interface MusicEditor {
    void addMusic(MusicBean music);

    void removeMusic(MusicBean music);

    MusicBean findMusic(String id);

    void clearMusic();

    void updateMusic(MusicBean music, long startTime, long endTime, long trimStartTime, int fadeLevel);

    void selectMusic(MusicBean music);

    void setMusicKeyframes(MusicBean music, int type, Float[] values);

    void lockMusic(MusicBean music);

    LinkedList<MusicBean> getMusicList();
}
