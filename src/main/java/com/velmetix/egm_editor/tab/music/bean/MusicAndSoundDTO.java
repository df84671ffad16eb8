/*
 * Pairs a total count with one list of MusicAndSoundItemDTO; totalCount is stored as passed and is
 * never computed from the list's size.
 */
package com.velmetix.egm_editor.tab.music.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep()
public class MusicAndSoundDTO {

    //共多少条数据
    public int totalCount;
    /**
     * 数据源
     */
    public List<MusicAndSoundItemDTO> list;

    /**
     *
     * @param totalCount 共多少条数据
     * @param list 数据源
     */
    public MusicAndSoundDTO(int totalCount, List<MusicAndSoundItemDTO> list){
        this.totalCount = totalCount;
        this.list = list;
    }


}
