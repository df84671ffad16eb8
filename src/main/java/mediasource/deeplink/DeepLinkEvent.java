package mediasource.deeplink;

import android.net.Uri;

/** A deep link an install came with, and the media source it came through. */
public class DeepLinkEvent {
    public final int mediaSourceType;
    public final String link;

    public DeepLinkEvent(int mediaSourceType, String link) {
        this.mediaSourceType = mediaSourceType;
        this.link = link;
    }

    public DeepLinkEvent(int mediaSourceType, Uri link) {
        this(mediaSourceType, link == null ? null : link.toString());
    }
}
