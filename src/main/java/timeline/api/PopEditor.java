/*
 * Contract for pop beans: adding at a millisecond time returns a TimedItem, and pops can be
 * retimed, selected, locked, given TimedItem effects, found by id or removed.
 */
package timeline.api;

import com.dordeno.jallarix.supertimeline.bean.PopBean;

import editor.timeline.bean.TimedItem;

import java.util.List;

public interface PopEditor {
    void removePop(PopBean pop);

    TimedItem addPopAt(PopBean pop, long timeInMs);

    PopBean findPop(String id);

    void clearPops();

    void updatePopTime(PopBean pop, long startTime, long endTime, int btnPos);

    void selectPop(PopBean pop);

    void deletePop(PopBean pop);

    void setPopEffects(PopBean pop, List<TimedItem> effects);

    void lockPop(PopBean pop);

    int[] getPopRange(PopBean pop);
}
