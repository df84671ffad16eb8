/*
 * Holds the integer resource ID for the app_name string as a compile-time constant.
 */
package com.dordeno.jallarix.plugin.downloader;

public final class R$string {
    public static final int app_name = 2131755047;
}
