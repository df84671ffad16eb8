/*
 * Plain data holder for a clip after editing: its URL, trimmed range, timeline insert position,
 * speed, and its creation time and place as strings.
 */
package com.dordeno.mobile.engine.model.clip;

import androidx.annotation.Keep;

@Keep
public class DataItemClip {
    //剪辑后的素材片段URL
    public String strClipURL = null;
    //剪辑后的素材片段起始时间
    public int nStartPos;
    //剪辑后的素材片段截止时间
    public int nEndPos;
    //剪辑后的素材插入时间线的位置
    public int nInsertPosition;
    //剪辑后的素材播放速率
    public float fTimeScale;

    public String strCreateTime = null;
    public String strClipCity = null;
    public String strCountry;
    public String strProvince;
}
