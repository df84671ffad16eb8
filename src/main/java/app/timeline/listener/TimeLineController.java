/*
 * Controls a SuperTimeLine: sets its state, current line, long-line button type and scrolling,
 * resets it, gets, selects and updates the selected SelectBean, and hands out the pop, clip and
 * music APIs that act on its items.
 */
package app.timeline.listener;

import com.dordeno.jallarix.supertimeline.api.TimeLineOtherApi;
import com.dordeno.jallarix.supertimeline.bean.SelectBean;
import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;

public interface TimeLineController {
    void setState(BaseSuperTimeLine.State state);
    void setCurrentLine(int line);
    int getCurrentLine();

    void setLineLong(TimeLineOtherApi.LineLong buttonType);
    void setScrollEnabled(boolean isEnabled);

    void reset();
    SelectBean getSelected();
    void selectBean(SelectBean selectBean);
    void updateSelection(SelectBean selectBean, boolean updateView);
    void updateSelectionState(SelectBean selectBean, boolean changed);

    SuperTimeLine getTimeLine();
    PopApi getPopApi();
    ClipApi getClipApi();
    MusicApi getMusicApi();
}
