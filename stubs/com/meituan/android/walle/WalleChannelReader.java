/*
 * Stand-in for Walle's WalleChannelReader (com.meituan.android.walle), which no registry here serves.
 * Walle reads the channel that the build wrote into the APK's signing block; an install without that
 * block (as here) has no channel, and the reader answers null.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
