/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * MediaView: the frame a native ad's main image or video goes in. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
