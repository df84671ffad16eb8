/*
 * Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid), which no registry serves. The
 * OAID comes from a phone maker's identifier service; this machine has none, so InitSdk answers
 * "device not supported" and never calls the listener.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
