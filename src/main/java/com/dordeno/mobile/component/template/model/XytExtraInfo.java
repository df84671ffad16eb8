package com.dordeno.mobile.component.template.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class XytExtraInfo {




    @SerializedName("subTemplateID")
    public int subTemplateID;


    @SerializedName("fileID")
    public int fileID;


    @SerializedName("fileName")
    public String fileName;


    /**
     * filePath has no @SerializedName annotation, unlike the three fields above.
     */
    public String  filePath;

}
