/*
 * Mutable holder for one attribution outcome: the media source, campaign, ad set, ad, origin, an
 * optional deep-link configuration, and the From channel that produced it. A fresh instance means
 * no attribution yet, starting at ORGANIC from Null.
 */
package com.dordeno.mobile.platform.mediasource.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.report.api.model.DeepLinkConfigVO;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AttributionResult {

    public Attribution attribution;
    public String campaign;
    public String adset;
    public String ad;
    public String origin;
    public DeepLinkConfigVO deepLinkConfigVO;
    public From from;

    /**
     * These defaults give attribution and from non-null values, so readers can test them without a
     * null check.
     */
    public AttributionResult() {
        attribution = Attribution.ORGANIC;
        from = From.Null;
    }

    public final Attribution getAttribution() {
        return this.attribution;
    }

    /**
     * Rejects null with an exception, keeping the non-null value set by the constructor when
     * assigning through this setter.
     */
    public final void setAttribution(Attribution attribution) {
        Intrinsics.checkNotNullParameter(attribution, "<set-?>");
        this.attribution = attribution;
    }

    public final String getCampaign() {
        return this.campaign;
    }

    public final void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public final String getAdset() {
        return this.adset;
    }

    public final void setAdset(String adset) {
        this.adset = adset;
    }

    public final String getAd() {
        return this.ad;
    }

    public final void setAd(String ad) {
        this.ad = ad;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final void setOrigin(String origin) {
        this.origin = origin;
    }

    public final DeepLinkConfigVO getDeepLinkConfigVO() {
        return this.deepLinkConfigVO;
    }

    public final void setDeepLinkConfigVO(DeepLinkConfigVO deepLinkConfigVO) {
        this.deepLinkConfigVO = deepLinkConfigVO;
    }

    public final From getFrom() {
        return this.from;
    }

    /**
     * Same null rejection as setAttribution, keeping the Null default's guarantee of a non-null
     * value.
     */
    public final void setFrom(From from) {
        Intrinsics.checkNotNullParameter(from, "<set-?>");
        this.from = from;
    }
}
