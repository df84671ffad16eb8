package com.dordeno.mobile.component.template.model;

import androidx.annotation.Keep;

import e.k.e.t.c_2;

@Keep
public class XytExtraInfo {




    @c_2("subTemplateID")
    public int subTemplateID;


    @c_2("fileID")
    public int fileID;


    @c_2("fileName")
    public String fileName;


    /**
     * filePath has no c_2 annotation, unlike the three fields above.
     */
    public String  filePath;

}
