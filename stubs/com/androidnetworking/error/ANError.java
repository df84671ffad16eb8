/* Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry serves:
 * the members the app calls, handing downloads on to OkHttp. */
package com.androidnetworking.error;

/** Why a request failed: the HTTP code (0 when no answer came) and the cause. */
public class ANError extends Exception {
    private final int errorCode;

    public ANError(int errorCode, Throwable cause) {
        super(cause == null ? "HTTP " + errorCode : cause.toString(), cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
