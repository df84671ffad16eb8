/*
 * Mutable timeline clip model holding its engine id, text, source path, timing, playback flags and
 * head and tail theme selections. getDuration derives the playable length from totalLength by
 * cutting theme time from each end. The tail comes from getActiveTail, which prefers tailTheme
 * over defaultTail. Every instance reports the shared Clip select type.
 */
package com.dordeno.jallarix.supertimeline.bean;

import editor.timeline.bean.SelectState;

import java.util.ArrayList;

public class ClipBean implements SelectBean {
    //素材类型
    public enum FileType {
        Video,
        Gif,
        Pic,
    }

    //ClipType代表该片段为正片段或片头片尾
    public enum ClipType {
        NORMAL,      //正片段
        THEME_START, //片头
        THEME_END,   //片尾
        ENDING,      //尾帧片段
        PIP_SCENE,   //pip场景片段
    }

    // the engine clip's unique id (ElteRelV2.getUniqueId), or THEME_START / THEME_END
    public String engineId;
    //label，文本分类
    public String label;
    //title，文本内容
    public String title;
    public String path;

    public long startTime;
    public long totalLength;
    public long trimStart;
    public long sourceOffset;
    public long sourceDuration;
    //变速
    public float speed = 1.0f;
    //是否静音
    public boolean muted;
    public boolean locked;
    // 倒放状态
    public boolean reversed;

    public FileType fileType;
    //ClipType代表该片段为正片段或片头片尾
    public ClipType clipType = ClipType.NORMAL;

    public SelectState headTheme;
    public SelectState tailTheme;
    //没有tailTheme时使用的默认片尾
    public SelectState defaultTail = new SelectState();

    //在暂停模式的时候，编辑时，当前选择的Clip
    public boolean selected;

    //在多层电影风格的时候，如果支持多层的风格，那就用
    public int layer;
    // the clip's audio waveform, as far as it has been read
    public Float[] waveform;

    public static String TAIL_TEXT = "片尾";
    public static final SelectType CLIP_SELECT_TYPE = SelectType.Clip;


    public ClipBean() {
        new ArrayList<>();
    }

    public long getDuration() {
        long defStart = 0;
        long defEnd = 0;
        // Example: for a THEME_END clip only defaultTail.endTime is removed, so totalLength 10000
        // with defaultTail.endTime 2000 gives 8000.
        if (clipType == ClipType.THEME_END) {
            if (defaultTail != null) {
                defEnd = defaultTail.endTime;
            }
        } else {
            if (headTheme != null) {
                defStart = headTheme.endTime;
            }

            // Example: totalLength 10000, headTheme.endTime 1000 and active tail startTime 500
            // give 10000 - 1000 - 500 = 8500.
            defEnd = getActiveTail().startTime;
        }
        return totalLength - defStart - defEnd;
    }

    public SelectState getActiveTail() {
        return tailTheme != null ? tailTheme : defaultTail;
    }

    public SelectType getSelectType() {
        return CLIP_SELECT_TYPE;
    }
}
