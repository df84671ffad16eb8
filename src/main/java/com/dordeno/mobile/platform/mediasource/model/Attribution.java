/*
 * Enumerates the media sources an install can be attributed to, each carrying a numeric type, a
 * name string and a flag for bought users. Lookup by type or name goes through the Companion
 * helper. Each lookup walks a fixed chain of comparisons against the constants' current values and
 * falls back to Custom when nothing matches.
 */
package com.dordeno.mobile.platform.mediasource.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public enum Attribution {
    /**
     * ORGANIC uses -1 and a null name rather than a real source type and name.
     */
    ORGANIC(-1, null, false),
    UAC(2, "googleadwords_int", true),
    Facebook(3, "Facebook Ads", true),
    Firebase(4, "Firebase", false),
    Lme(5, "Lme", false),
    DouYin(6, "bytedance_int", true),
    TikTok(7, "bytedanceglobal_int", true),
    Change(8, "Change", false),
    AppLink(9, "AppLink", false),
    Share(11, "Share", false),
    KuaiShou(12, "kuaishou_int", true),
    HUAWEI(13, "huaweiglobal", true),
    Custom(999, "Custom", false);


    public int mediaSourceType;
    public String mediaSourceName;
    //市场部买量用户
    public boolean isAudienceBuyUser;

    Attribution(int mediaSourceType, String mediaSourceName, boolean isAudienceBuyUser) {
        this.mediaSourceType = mediaSourceType;
        this.mediaSourceName = mediaSourceName;
        this.isAudienceBuyUser = isAudienceBuyUser;
    }

    public final int getMediaSourceType() {
        return mediaSourceType;
    }

    public final String getMediaSourceName() {
        return mediaSourceName;
    }

    public final boolean isAudienceBuyUser() {
        return isAudienceBuyUser;
    }

    /**
     * Enum constants are single shared instances, so these setters change the value for every user
     * of the constant, and later lookups compare against the changed value.
     */
    public final void setMediaSourceType(int mediaSourceType) {
        this.mediaSourceType = mediaSourceType;
    }

    public final void setMediaSourceName(String mediaSourceName) {
        this.mediaSourceName = mediaSourceName;
    }

    public final void setAudienceBuyUser(boolean audienceBuyUser) {
        isAudienceBuyUser = audienceBuyUser;
    }

    // 按媒体来源类型或名称查找，未匹配时返回 Custom
    public static final class AttributionLookup {
        public AttributionLookup() {

        }

        public AttributionLookup(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null name with an exception, then compares by equality in declaration order
         * and returns the first constant whose name matches. ORGANIC's name is null, so a non-null
         * name never selects it; "Facebook Ads" yields Facebook, while "foo" falls through to
         * Custom.
         */
        public final Attribution fromMediaSourceName(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return Intrinsics.areEqual(name, ORGANIC.getMediaSourceName()) ?
                    ORGANIC : Intrinsics.areEqual(name, UAC.getMediaSourceName()) ?
                    UAC : Intrinsics.areEqual(name, Facebook.getMediaSourceName()) ?
                    Facebook : Intrinsics.areEqual(name, Firebase.getMediaSourceName()) ?
                    Firebase : Intrinsics.areEqual(name, Lme.getMediaSourceName()) ?
                    Lme : Intrinsics.areEqual(name, DouYin.getMediaSourceName()) ?
                    DouYin : Intrinsics.areEqual(name, TikTok.getMediaSourceName()) ?
                    TikTok : Intrinsics.areEqual(name, Change.getMediaSourceName()) ?
                    Change : Intrinsics.areEqual(name, Share.getMediaSourceName()) ?
                    Share : Intrinsics.areEqual(name, KuaiShou.getMediaSourceName()) ?
                    KuaiShou : Custom;
        }

        /**
         * Same comparison chain on the numeric type: 7 yields TikTok, -1 yields ORGANIC, and 10
         * yields Custom.
         */
        public final Attribution fromMediaSourceType(int type) {
            return type == ORGANIC.getMediaSourceType() ?
                    ORGANIC : type == UAC.getMediaSourceType() ?
                    UAC : type == Facebook.getMediaSourceType() ?
                    Facebook : type == Firebase.getMediaSourceType() ?
                    Firebase : type == Lme.getMediaSourceType() ?
                    Lme : type == DouYin.getMediaSourceType() ?
                    DouYin : type == TikTok.getMediaSourceType() ?
                    TikTok : type == Change.getMediaSourceType() ?
                    Change : type == Share.getMediaSourceType() ?
                    Share : type == KuaiShou.getMediaSourceType() ?
                    KuaiShou : Custom;
        }

    }

    /**
     * Static entry point for the lookups; the marker argument is ignored and the constructor only
     * delegates to the no-argument constructor.
     */
    public static final AttributionLookup Companion = new AttributionLookup(null);

}
