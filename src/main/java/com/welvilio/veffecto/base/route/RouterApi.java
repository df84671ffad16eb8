/*
 * Declares navigation routes for the router library. Each method names a host/path, and each
 * annotated parameter names the key its value travels under; RouterApiRouterApiGenerated builds
 * the actual requests. fastExport, videoPreview and videoTrim navigate at once, while
 * inputMusicName returns a Call that still has to be navigated. RouterApiDefaults lets callers
 * leave out fastExport's callback.
 */
package com.welvilio.veffecto.base.route;

import android.content.Context;

import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.xiaojinzi.component.anno.ParameterAnno;
import com.xiaojinzi.component.anno.router.HostAndPathAnno;
import com.xiaojinzi.component.anno.router.RouterApiAnno;

import java.util.ArrayList;

@RouterApiAnno
public interface RouterApi {
    @HostAndPathAnno("home/fastExport")
    void fastExport(final Context context, @ParameterAnno("clipData") final ArrayList<TrimedClipItemDataModel> clipData, @ParameterAnno("ttid") final String ttid, final com.xiaojinzi.component.impl.Callback callback);

    /**
     * Returns the request without navigating, so the caller decides when and how to navigate it.
     */
    @HostAndPathAnno("editor/inputMusicName")
    com.xiaojinzi.component.impl.Call inputMusicName(final Context context, @ParameterAnno("musicFilePath") final String musicFilePath);

    @HostAndPathAnno("editor/videoPreview")
    void videoPreview(final Context context, @ParameterAnno("clipData") final TrimedClipItemDataModel clipData);

    @HostAndPathAnno("editor/crop")
    void videoTrim(final Context context, @ParameterAnno("videoFilePath") final String videoFilePath, @ParameterAnno("clipData") final TrimedClipItemDataModel clipData, @ParameterAnno("ttid") final String ttid);

    public static final class RouterApiDefaults {
        // Bit 8 of the mask means the callback was left out and defaults to null.
        public static void fastExport$default(RouterApi routerApi, Context context, ArrayList clipData, String ttid, com.xiaojinzi.component.impl.Callback callback, int mask, Object obj) {
            // A non-null obj marks a super call, which this helper rejects with
            // UnsupportedOperationException.
            if (obj == null) {
                if ((mask & 8) != 0) {
                    callback = null;
                }
                routerApi.fastExport(context, clipData, ttid, callback);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fastExport");
        }
    }
}
