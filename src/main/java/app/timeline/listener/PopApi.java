/*
 * Sets the pop listener, sets a PopBean's range on an edit layer, sets and reads its timed items,
 * and looks up pops by id.
 */
package app.timeline.listener;

import com.dordeno.jallarix.supertimeline.bean.PopBean;

import editor.timeline.bean.TimedItem;

import java.util.List;

public interface PopApi {
    void setPopListener(PopListener callback);
    void setPopRange(PopBean pop, long start, long end, int editLayer);
    void setPopItems(PopBean pop, List<TimedItem> items);
    TimedItem getPopItem(PopBean pop, long start);

    PopBean getPop(String id);
}
