/*
 * Stand-in for the MSA OAID SDK's JLibrary (com.bun.miitmdid), which no registry serves: its
 * library set-up, which has nothing to load here.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
