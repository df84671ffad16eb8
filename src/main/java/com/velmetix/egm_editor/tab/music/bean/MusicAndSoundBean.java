/*
 * Pairs a list of music and sound items with a totalCount, which is stored as given rather than
 * taken from the list's size.
 */
package com.velmetix.egm_editor.tab.music.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MusicAndSoundBean {
    public int totalCount;
    public List<MusicAndSoundItemBean> list;

    public MusicAndSoundBean(int totalCount, List<MusicAndSoundItemBean> list) {
        this.totalCount = totalCount;
        this.list = list;
    }
}
