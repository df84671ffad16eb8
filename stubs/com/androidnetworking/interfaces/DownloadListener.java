/* Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry serves:
 * the members the app calls, handing downloads on to OkHttp. */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError error);
}
