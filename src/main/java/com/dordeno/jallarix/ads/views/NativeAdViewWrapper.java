/*
 * Holds the views that make up one native ad layout: root ad view, icon, title, background image,
 * call-to-action, description and close button. Each is a public field with a getter, and only the
 * root view has a setter.
 */
package com.dordeno.jallarix.ads.views;

import android.view.View;

public class NativeAdViewWrapper {
    /**
     * The fields are public and may be assigned directly; every getter returns whatever was last
     * stored there, which is null until it is set.
     */
    public View iconView;
    public View titleView;
    public View adView;
    public View bgImageView;
    public View callToActionView;
    public View descriptionView;
    public View closeBtn;

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public View getCloseBtn() {
        return closeBtn;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public View getBgImageView() {
        return bgImageView;
    }

    public View getDescriptionView() {
        return descriptionView;
    }

    public View getTitleView() {
        return titleView;
    }

    public View getIconView() {
        return iconView;
    }

}
