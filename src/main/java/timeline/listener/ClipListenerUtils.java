package timeline.listener;

import android.content.Context;

import com.dordeno.jallarix.supertimeline.listener.TimeLineClipListener;

/**
 * Utils for {@link TimeLineClipListener}
 */

public final class ClipListenerUtils {

    /**
     * Hook for attaching a clip listener, currently does nothing
     *
     * @param clipListener a clip listener
     * @param context      context
     */
    public static void attachClipListener(TimeLineClipListener clipListener, Context context) {

    }
}
