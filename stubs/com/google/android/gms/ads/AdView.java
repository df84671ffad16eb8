/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * AdView: a banner view that never loads; it only keeps its listener. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** No request was answered, so there is no response info. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
