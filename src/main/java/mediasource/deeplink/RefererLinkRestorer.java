package mediasource.deeplink;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads a Play install referrer ("utm_source=share&utm_campaign=..&extra=..") back into the share
 * link it came from: a share link has the source "share"; its campaign, ad set, ad and extra ride
 * in the utm_campaign, utm_medium, utm_content and extra parameters.
 */
public class RefererLinkRestorer {

    public static final class Result {
        public boolean isShareModel;
        public String campaign;
        public String adset;
        public String ad;
        public String extra;
    }

    public static Result restoreFromReferer(String referrer) {
        Result result = new Result();
        if (TextUtils.isEmpty(referrer)) {
            return result;
        }
        Uri uri = Uri.parse("referrer://install?" + referrer);
        result.isShareModel = "share".equals(uri.getQueryParameter("utm_source"));
        result.campaign = uri.getQueryParameter("utm_campaign");
        result.adset = uri.getQueryParameter("utm_medium");
        result.ad = uri.getQueryParameter("utm_content");
        result.extra = uri.getQueryParameter("extra");
        return result;
    }
}
