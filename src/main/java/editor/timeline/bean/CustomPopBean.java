package editor.timeline.bean;

import com.dordeno.jallarix.supertimeline.bean.PopBean;

/**
 * PopBean of caller-chosen type with lock flag and duration.
 */
public class CustomPopBean extends PopBean {
    public CustomPopBean(Type type) {
        super(type);
    }

    public boolean locked;
    public long duration;
    // the pip video plays silent (its volume is 0)
    public boolean mute;
}
