/*
 * Plain data holder that bundles a ServerType, a logger switch, a test media source, IP and
 * country fields, and a reason.
 */
package com.dordeno.mobile.platform.viva_setting;

import androidx.annotation.Keep;

@Keep
public class SyreTixModel {
    public ServerType mServerType;
    public boolean mLoggerEnable;
    public TestMediaSource mediaSource;
    public String vivaIp;
    public String vivaCountryCode;
    public String vivaCountryName;
    public String reason;
}
