/*
 * Wraps one template entry, either local, described by XytInfo, or cloud, described by a
 * QETemplateInfo record, together with a progress value. The mode is fixed when the object is
 * built and decides which source getTTid and getTitle read. A cloud entry also asks XytFacade for
 * matching local info by its template code. When that info is found, progress starts at 100;
 * otherwise it stays 0.
 */
package com.dordeno.jallarix.templatex.entity;

import androidx.annotation.Keep;

import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import java.util.Locale;

import app.engine.symbol.StyleJsonUtils;
import app.template.xyt.XytFacade;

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

    /**
     * Lets a caller pick the mode, including None, which the getters treat the same as Local.
     */
    public TemplateChild(XytInfo xytInfo, TemplateMode templateMode){
        mTemplateMode = templateMode;
        mXytInfo = xytInfo;
    }

    public TemplateChild(QETemplateInfo qeTemplateInfo){
        mTemplateMode = TemplateMode.Cloud;
        mQETemplateInfo = qeTemplateInfo;

        // The cloud template code goes through ttidHexToLong before the lookup; a non-null XytInfo
        // here sets progress to 100.
        mXytInfo = XytFacade.getInfo(XytFacade.ttidHexToLong(qeTemplateInfo.templateCode));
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
     * Returns -1 when the source object for the current mode is null.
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
                return XytFacade.ttidHexToLong(mQETemplateInfo.getTemplateCode());
        }
        return -1;
    }

    public TemplateMode getTemplateMode() {
        return mTemplateMode;
    }

    /**
     * Local titles are localized for the device's default locale, and an empty string is returned
     * when there is no XytInfo; Cloud titles come from the record.
     */
    public String getTitle(){
        switch (mTemplateMode){
            case None:
            case Local:
                if(mXytInfo == null)
                    return "";
                return StyleJsonUtils.getLocalizedTitle(mXytInfo.getTitle(), Locale.getDefault());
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
