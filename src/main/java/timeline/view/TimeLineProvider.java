/*
 * Gives timeline views their shared typeface, bitmap cache, state, thumbnail data and enabled
 * flag.
 */
package timeline.view;

import android.graphics.Typeface;

import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine;

import timeline.thumbnail.ThumbnailManager;

public interface TimeLineProvider {

    Typeface getTypeface();

    BitmapCache getBitmapCache();

    BaseSuperTimeLine.State getState();

    ThumbnailManager getTimeLineData();

    boolean isEnabled();
}
