/*
 * Timeline pop bean created with its type fixed to Mosaic.
 */
package editor.timeline.bean;

import com.dordeno.jallarix.supertimeline.bean.PopBean;

public class MosaicBean extends PopBean {
    public MosaicBean() {
        super(Type.Mosaic);
    }
}
