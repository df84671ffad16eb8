/*
 * Implements RouterApi by building one Router request per method: it sets the host/path, puts each
 * argument under its annotated key, and navigates. @Keep stops code shrinking from removing the
 * class.
 */
package com.welvilio.veffecto.base.route;

import android.content.Context;

import androidx.annotation.Keep;

import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.impl.Router;

@Keep
@ComponentGeneratedAnno
public final class RouterApiRouterApiGenerated implements RouterApi {

    @Override
    public void fastExport(final Context context, final java.util.ArrayList<TrimedClipItemDataModel> clipData, final String ttid, final com.xiaojinzi.component.impl.Callback callback) {
        // The clip list goes in as a parcelable array list, and the outcome of navigation is
        // reported to the given callback.
        Router.with(context).hostAndPath("home/fastExport").putParcelableArrayList("clipData", clipData).putString("ttid", ttid).navigate(callback);
    }

    @Override
    public com.xiaojinzi.component.impl.Call inputMusicName(final Context context, final String musicFilePath) {
        // There is no navigate call here, so the returned Call must be navigated by the caller.
        return Router.with(context).hostAndPath("editor/inputMusicName").putString("musicFilePath", musicFilePath);
    }

    @Override
    public void videoPreview(final Context context, final TrimedClipItemDataModel clipData) {
        Router.with(context).hostAndPath("editor/videoPreview").putParcelable("clipData", clipData).navigate();
    }

    @Override
    public void videoTrim(final Context context, final String videoFilePath, final TrimedClipItemDataModel clipData, final String ttid) {
        Router.with(context).hostAndPath("editor/crop").putString("videoFilePath", videoFilePath).putParcelable("clipData", clipData).putString("ttid", ttid).navigate();
    }
}
