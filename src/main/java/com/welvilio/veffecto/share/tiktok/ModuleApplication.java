package com.welvilio.veffecto.share.tiktok;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

/**
 * The TikTok share module's start. TikTok's answer to a share comes back to the callback activity
 * (tiktokapi.TikTokEntryActivity, in the manifest), which makes its own API; the module has nothing
 * to set up at start.
 */
@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle {
    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onDestroy() {
    }
}
