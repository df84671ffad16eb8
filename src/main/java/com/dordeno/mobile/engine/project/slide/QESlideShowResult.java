/*
 * Holds the outcome of one slide-show processing step: a client error code, an engine error code,
 * the session it operated on and whether a template was missing; success() is true only when both
 * codes are zero.
 */
package com.dordeno.mobile.engine.project.slide;

import androidx.annotation.Keep;

import jallarix.engine.slideshowsession.QSlideShowSession;

/**
 * Slide数据加工结果
 */
@Keep
public class QESlideShowResult {
    /**
     * The error constants below are computed once, at class load, from this base, so the default
     * of 100 gives 101, 102 and 103.
     */
    public static int MSG_PROJECT_BASE = 100;
    public static final int SUCCESS = 0;
    public static int ERROR_INIT = MSG_PROJECT_BASE + 1;
    public static int ERROR_LOAD = MSG_PROJECT_BASE + 2;
    public static int ERROR_URL = MSG_PROJECT_BASE + 3;

    //客户端错误
    public int clientErrorCode = 0;
    //引擎错误
    public int engineErrorCode = 0;
    //操作的SlideShow Session
    public QSlideShowSession slideShowSession;
    //模板是否缺失
    public boolean templateMissing;

    public boolean success() {
        return clientErrorCode == 0 && engineErrorCode == 0;
    }

    @Override
    public String toString() {
        return "QESlideShowResult{" +
                "clientErrorCode=" + clientErrorCode +
                ", engineErrorCode=" + engineErrorCode +
                ", templateMissing=" + templateMissing +
                '}';
    }
}
