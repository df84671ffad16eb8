/*
 * Holds one template entry for a latest list, tagged with its source mode. Cloud entries carry
 * their record; both constructors leave the other fields at their defaults.
 */
package com.dordeno.jallarix.templatex.latest;

import androidx.annotation.Keep;

import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.entity.TemplateMode;

@Keep
public class LatestData {
    public TemplateMode templateMode;
    public QETemplateInfo mCloudData;
    public String templateCode;
    public boolean latest;//是否是最新
    public String filePath;
    public String title;

    /**
     * A cloud entry requires a record; null throws before any field is set.
     */
    public LatestData(QETemplateInfo cloudData){
        if(cloudData == null){
            throw new NullPointerException("SpecificTemplateGroupResponse.Data is null");
        }

        templateMode = TemplateMode.Cloud;
        mCloudData = cloudData;
    }

    public LatestData(TemplateMode mode){
        templateMode = mode;
    }
}
