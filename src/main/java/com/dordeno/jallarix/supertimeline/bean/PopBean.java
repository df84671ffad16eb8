package com.dordeno.jallarix.supertimeline.bean;

import editor.timeline.bean.TimedItem;

import java.util.ArrayList;
import java.util.List;

public abstract class PopBean implements SelectBean, Cloneable {
    public static final SelectType POP_SELECT_TYPE = SelectType.Pop;
    // the engine effect's unique id (EffectDataModel.getUniqueId)
    public String engineId;
    // the effect's length on the timeline (ms), from startTime
    public long length;
    // when the effect was made
    public long createTime;
    // the template's icon
    public String icon;
    // a sticker made from a gif
    public boolean gif;
    //文件路径
    public String imagePath;
    //文字内容
    public String text;
    //注意，这里时间是相对于selectClip的时间
    public long startTime;
    public long endTime;
    //字体
    public String fontName;
    //裁切用的
    public long trimStart;
    public long trimEnd;

    //是否被选中调整时间
    public boolean selected;
    //类型
    public Type popType;
    //预留分层使用
    public int layer = 0;
    //keyFrame
    public List<TimedItem> keyFrames = new ArrayList<>();

    public enum Type {
        Pic_pip,
        Video_pip,
        Gif_pip,
        Subtitle,
        Sticker,
        Gif,
        Giltch,
        SpecialSticker,
        //遮罩效果
        Mosaic
    }


    /**
     * getSelectType returns Pop for every popType.
     */
    public PopBean(Type popType) {
        this.popType = popType;
    }

    public SelectType getSelectType() {
        return POP_SELECT_TYPE;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is shallow, so it shares the keyFrames list with the original. Adding a key
        // frame to one also adds it to the other.
        return super.clone();
    }

}
