/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * AdError: a code and a message. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
