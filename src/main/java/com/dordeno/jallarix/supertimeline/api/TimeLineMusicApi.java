package com.dordeno.jallarix.supertimeline.api;

import com.dordeno.jallarix.supertimeline.bean.MusicBean;

/** The timeline's music track. */
public interface TimeLineMusicApi {

    /** The music's waveform, as far as it has been read. */
    void setWaveform(MusicBean musicBean, int processedLen, Float[] data);
}
