/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * LoadAdError: a failed load, with the response info of the request. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, ResponseInfo responseInfo) {
        super(code, message);
        this.responseInfo = responseInfo;
    }

    /** The only answer this stand-in gives to a load: no ad to show. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", new ResponseInfo(null));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
