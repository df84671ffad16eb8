package com.dordeno.mobile.platform.mediasource.version;

/** The install and this launch: when and with which version it was installed, the last version run. */
public class _MediaSourceInfo {
    public enum Type {
        FirstInstallLaunch,
        NormalLaunch,
        UpgradeLaunch
    }

    public long installTime;
    public String installVersionName;
    public long installVersionCode;
    public String lastVersionName;
    public long lastVersionCode;
    public Type type;
}
