/*
 * Selection bean holding a labelled, tagged time span from startTime to endTime and whether it is
 * selected.
 */
package editor.timeline.bean;

import com.dordeno.jallarix.supertimeline.bean.SelectBean;

public class SelectState implements SelectBean {
    public String label;
    public String tag;
    public long startTime;
    public long endTime;
    public boolean selected;

    static {
        SelectBean.SelectType type = SelectBean.SelectType.Cross;
    }
}
