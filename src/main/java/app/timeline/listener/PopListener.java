/*
 * Callbacks for pops: a changed PopBean, the enabled state, and moves reported with absolute start
 * and end, an offset, a layer, the TimeLineAction and a Location.
 */
package app.timeline.listener;

import com.dordeno.jallarix.supertimeline.TimeLineAction;
import com.dordeno.jallarix.supertimeline.bean.PopBean;
import com.dordeno.jallarix.supertimeline.listener.TimeLinePopListener;

public interface PopListener {
    void onPopChanged(PopBean pop);
    void onPopEnabled(boolean isEnabled);
    void onPopMoved(PopBean pop, long absStart, long absEnd, int offset, int layer,
                    TimeLineAction action, TimeLinePopListener.Location location);
}
