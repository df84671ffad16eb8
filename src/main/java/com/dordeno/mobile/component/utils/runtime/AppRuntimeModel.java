/*
 * Public-field holder for app start time and version code and name, kept by @Keep.
 */
package com.dordeno.mobile.component.utils.runtime;

import androidx.annotation.Keep;

@Keep
public class AppRuntimeModel {
    // app 启动时间
    public long startTime;
    public long versionCode;
    public String versionName;
}
