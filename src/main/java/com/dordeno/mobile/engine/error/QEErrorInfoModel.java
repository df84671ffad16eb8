/*
 * Carries a template path and a flag saying whether that template must be downloaded, marked @Keep
 * so shrinking tools leave the class and its members in place.
 */
package com.dordeno.mobile.engine.error;

import androidx.annotation.Keep;

@Keep
public class QEErrorInfoModel {
    public String mTemplatePath;
    public boolean bNeedDownload;

    public boolean isbNeedDownload() {
        return bNeedDownload;
    }

    public String getmTemplatePath() {
        return mTemplatePath;
    }

    public void setbNeedDownload(boolean bNeedDownload) {
        this.bNeedDownload = bNeedDownload;
    }

    public void setmTemplatePath(String mTemplatePath) {
        this.mTemplatePath = mTemplatePath;
    }
}
