/*
 * Timeline operations beyond the core API: refreshing the view, choosing a line style, toggling
 * editing, and reacting to clip changes.
 */
package com.dordeno.jallarix.supertimeline.api;

import com.dordeno.jallarix.supertimeline.bean.ClipBean;

public interface TimeLineOtherApi {
    void refresh();

    enum LineLong {
        L122,
        L150,
        L198
    }

    void setLineStyle(LineLong lineLong);

    void setEditable(boolean bEditable);

    void onClipChanged(ClipBean clipBean);

    /** The clip is laid out and drawn again. */
    void refreshClip(ClipBean clipBean);
}
