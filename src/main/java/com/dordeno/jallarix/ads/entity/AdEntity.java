/*
 * Holds the media view of an ad, set after construction through setMediaView.
 */
package com.dordeno.jallarix.ads.entity;

import android.view.View;

public class AdEntity {
    public View mediaView;

    public AdEntity(String ampFlag, String title, String briefIntroduce, String actionBtnTx, String iconUrl) {
    }

    public void setMediaView(View mediaView, int width, int height) {
        this.mediaView = mediaView;
    }

}
