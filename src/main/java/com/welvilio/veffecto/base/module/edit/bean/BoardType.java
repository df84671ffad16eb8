/*
 * Lists the edit page's function panels. Each constant carries two fixed flags, isPermanent and
 * isReuse, which the constructor sets and the fields or getters read back. Only BLANK has both
 * flags set to true; every other panel has both false.
 */
package com.welvilio.veffecto.base.module.edit.bean;

/**
 * 编辑页功能面板
 * isPermanent 是否为常驻按钮
 */
public enum BoardType {
    UNKNOWN(false, false),
    BLANK(true, true),// 空白点击
    FILTER(false, false),
    CANVAS(false, false),
    MUSIC(false, false),
    MUSIC_OPTION(false, false),
    SPEED(false, false),
    EFFECT_FX(false, false),//媒体素材上特效添加
    EFFECT_SUBTITLE(false, false),//媒体素材上上字幕添加
    EFFECT_STICKER(false, false),//媒体素材上贴纸添加
    VOLUME(false, false),
    TRANSITION(false, false),
    PEOPLE_FILTER(false, false),
    MUSIC_AI_POINT(false, false);

    public boolean isPermanent;
    public boolean isReuse;

    BoardType(boolean isPermanent, boolean isReuse) {
        this.isPermanent = isPermanent;
        this.isReuse = isReuse;
    }

    public boolean isPermanent() {
        return isPermanent;
    }

    public boolean isReuse() {
        return isReuse;
    }
}
