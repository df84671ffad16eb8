/*
 * Mutable model of one audio track on the timeline. It holds the engine id, file metadata,
 * placement and trim points, looping, volume and fade settings, level and waveform data, and an
 * audio type that defaults to MUSIC.
 */
package com.dordeno.jallarix.supertimeline.bean;

import java.util.ArrayList;
import java.util.List;

public class MusicBean implements SelectBean {
    // the engine effect's unique id (EffectDataModel.getUniqueId)
    public String engineId;
    public String filePath;
    public String title;
    public String artist;
    public long startTime;
    //起始点，相对于文件音的起始点
    public long inPoint;
    // 文件音的持续时间
    public long duration;
    // 截取音乐结束点在音乐播放的持续时间 == 音乐片段的持续时间
    public long outPoint;
    // 在视频片段中的结束时间
    public long endTime;
    public boolean looping;
    public int trimOffset;
    public List<Float> levels = new ArrayList<>();
    public Float[] waveform;
    public int volume = 100;

    public enum AudioType{
        MUSIC,
        RECORD,
        EFFECT,
    }
    public AudioType audioType =  AudioType.MUSIC;
    public int fadeDuration = 0;
}
