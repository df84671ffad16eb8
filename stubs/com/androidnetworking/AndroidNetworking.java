/* Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry serves:
 * the members the app calls, handing downloads on to OkHttp. */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

/** Holds the client requests go through; download builds a request for one file. */
public class AndroidNetworking {
    static OkHttpClient client = new OkHttpClient();

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        if (okHttpClient != null) {
            client = okHttpClient;
        }
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
