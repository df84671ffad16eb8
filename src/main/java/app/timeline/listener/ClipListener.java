/*
 * Callbacks for a changed clip and for clips being enabled or disabled.
 */
package app.timeline.listener;

import com.dordeno.jallarix.supertimeline.bean.ClipBean;

public interface ClipListener {
    void onClipChanged(ClipBean clip);
    void onClipEnabled(boolean isEnabled);
}
