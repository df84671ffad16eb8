/*
 * Timeline pop bean created with its type fixed to Sticker.
 */
package editor.timeline.bean;

import com.dordeno.jallarix.supertimeline.bean.PopBean;

public class StickerBean extends PopBean {
    public StickerBean() {
        super(Type.Sticker);
    }
}
