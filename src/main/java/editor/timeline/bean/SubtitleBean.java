/*
 * Pop bean typed Subtitle that also carries its subtitle text.
 */
package editor.timeline.bean;

import com.dordeno.jallarix.supertimeline.bean.PopBean;

public class SubtitleBean extends PopBean {
    public SubtitleBean() {
        super(Type.Subtitle);
    }

    public String subtitleText;
}
