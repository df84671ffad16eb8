/*
 * Static entry points over the MediaSourceManager singleton: init starts background
 * initialization, shutdown triggers the one-time source report, and isMapValid passes the map to a
 * media source's attribution check.
 */
package app.platform.mobile.sdk.mediasource;

import android.content.Context;

import mediasource.impl.MediaSourceTiktok;

import java.util.Map;

public class MediaSourceFacade {

    public static void init(Context context, boolean listenerEnabled, MediaSourceCallback callback){
        MediaSourceManager.getInstance().initAsync(context, listenerEnabled, callback);
    }

    public static void shutdown(){
        MediaSourceManager.getInstance().reportSource();
    }

    public static boolean isMapValid(Map<String, Object> param){
        return MediaSourceTiktok.tryAttributeTiktok(param);
    }
}
