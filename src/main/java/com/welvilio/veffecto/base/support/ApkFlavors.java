/*
 * Lists APK flavors, each with a string id held in a public, mutable field that every user of that
 * constant shares.
 */
package com.welvilio.veffecto.base.support;

/**
 * @Description 记录可用的apk类型
 */
public enum ApkFlavors {
    Domestic("domestic"),
    Aboard("abroad"),
    VMix("abroadVmix"),
    VideStar("domesticVStar");//国内版

    public String domestic;


    ApkFlavors(String domestic) {
        this.domestic = domestic;
    }

    public String getDomestic() {
        return domestic;
    }

    public void setDomestic(String domestic) {
        this.domestic = domestic;
    }
}
