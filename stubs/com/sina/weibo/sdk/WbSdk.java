/* Stand-in for the Weibo share SDK's WbSdk (the old SDK that the app calls is served by no registry; the served
 * io.github.sinaweibosdk:core has no such class). Only the install check that the app calls: whether the Weibo
 * app is on the device. */
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public final class WbSdk {
    private WbSdk() {}

    public static boolean isWbInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
