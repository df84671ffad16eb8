/*
 * Pop bean typed SpecialSticker that carries an extra text2 string.
 */
package editor.timeline.bean;

import com.dordeno.jallarix.supertimeline.bean.PopBean;

public class SpecialStickerBean extends PopBean {
    public SpecialStickerBean() {
        super(Type.SpecialSticker);
    }

    public String text2;
}
