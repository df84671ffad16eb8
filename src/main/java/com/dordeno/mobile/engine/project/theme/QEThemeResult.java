/*
 * Holds the outcome of applying a template to a project: client and engine error codes, a
 * missing-template flag and the set of project areas the template affected, filled through
 * addImpact; success() needs both codes to be zero.
 */
package com.dordeno.mobile.engine.project.theme;

import androidx.annotation.Keep;

import java.util.HashSet;

/**
 * 模板加工结果
 */
@Keep
public class QEThemeResult {

    public static int MSG_BASE = 100;
    public static final int SUCCESS = 0;

    /**
     * Set once at class load from MSG_BASE, so it is 102 with the default base.
     */
    public static int ERROR_LOAD = MSG_BASE + 2;

    //客户端错误
    public int clientErrorCode = 0;

    //引擎错误
    public int engineErrorCode = 0;

    //模板是否缺失
    public boolean isTemplateMissing;

    //模板对工程项目影响
    public HashSet<ThemeImpact> mThemeImpactSet = new HashSet<>();

    /**
     * The impacts are kept in a set, so adding the same one twice stores it once.
     */
    public void addImpact(ThemeImpact impact) {
        mThemeImpactSet.add(impact);
    }

    public boolean success() {
        return clientErrorCode == 0 && engineErrorCode == 0;
    }

    /**
     * 模板对项目的影响
     */
    public enum ThemeImpact {
        FILTER,        //滤镜
        TRANSITION,    //转场
        COVER,         //封面
        SUBTITLE,      //字幕
        MUSIC,         //音乐
        FX,           //特效
        STICKER,      //贴纸
        UNKNOW        //未知
    }

    @Override
    public String toString() {
        return "QEThemeResult{" +
                "clientErrorCode=" + clientErrorCode +
                ", engineErrorCode=" + engineErrorCode +
                ", isTemplateMissing=" + isTemplateMissing;
    }
}
