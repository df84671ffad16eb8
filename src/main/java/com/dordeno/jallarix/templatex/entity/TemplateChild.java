package com.dordeno.jallarix.templatex.entity;

import androidx.annotation.Keep;

import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import app.common.base.config.AppConfig;
import app.platform.component.engine.utils.AppXytUtils;
import app.platform.component.template.xyt.XytManager;

/**
 * A template entry backed by either a local xyt info or a cloud record. mTemplateMode decides
 * which field getTTid and getTitle read.
 */
@Keep
public class TemplateChild {
    public int progress;

    public final TemplateMode mTemplateMode;

    public XytInfo mXytInfo;

    public QETemplateInfo mQETemplateInfo;

    public TemplateChild(XytInfo xytInfo){
        mTemplateMode = TemplateMode.Local;
        mXytInfo = xytInfo;
    }

    public TemplateChild(XytInfo xytInfo, TemplateMode templateMode){
        mTemplateMode = TemplateMode.None;
        mXytInfo = xytInfo;
    }

    /**
     * A cloud template starts at progress 100 when its hex template code already resolves to an
     * xyt info. Otherwise progress stays 0.
     */
    public TemplateChild(QETemplateInfo qeTemplateInfo){
        mTemplateMode = TemplateMode.Cloud;
        mQETemplateInfo = qeTemplateInfo;

        mXytInfo = XytManager.getXytInfo(XytManager.ttidHexStrToLong(qeTemplateInfo.templateCode));
        if(mXytInfo != null) {
            progress = 100;
        }
    }

    public int getProgress() {
        return progress;
    }

    public QETemplateInfo getQETemplateInfo(){
        return mQETemplateInfo;
    }

    /**
     * None is read the same way as Local. Returns -1 when the field that the mode relies on is
     * null.
     */
    public long getTTid(){
        switch (mTemplateMode){
            case None:
            case Local:
                if(mXytInfo == null)
                    return -1;
                return mXytInfo.getTtidLong();
            case Cloud:
                if(mQETemplateInfo == null)
                    return -1;
                return XytManager.ttidHexStrToLong(mQETemplateInfo.getTemplateCode());
        }
        return -1;
    }

    public TemplateMode getTemplateMode() {
        return mTemplateMode;
    }

    /**
     * Local titles are localized with the app locale. Cloud titles come from the template record.
     */
    public String getTitle(){
        switch (mTemplateMode){
            case None:
            case Local:
                if(mXytInfo == null)
                    return "";
                return AppXytUtils.getLocalizedXytTitle(mXytInfo.getTitle(), AppConfig.getLocale());
            case Cloud:
                return mQETemplateInfo.getTitleFromTemplate();
        }
        return null;
    }

    public XytInfo getXytInfo(){
        return mXytInfo;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setQETemplateInfo(QETemplateInfo info){
        mQETemplateInfo = info;
    }

    public void setXytInfo(XytInfo info){
        mXytInfo = info;
    }
}
