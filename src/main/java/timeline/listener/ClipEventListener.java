/*
 * Callback contract through which a timeline clip reports its range, selection, touch, text and
 * update events to its owner.
 */
package timeline.listener;

import com.dordeno.jallarix.supertimeline.bean.ClipBean;

public interface ClipEventListener {

    void onRangeChanged(long start, long end);

    void onSelectedChanged(boolean isSelected);

    void onClipTouched();

    void onClipReleased();

    void onTextChanged(String content);

    void onClipUpdated(ClipBean currentClip, int touchMode, int currentIndex);
}
