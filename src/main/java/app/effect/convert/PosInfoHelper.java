package app.effect.convert;

import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.mobile.engine.editor.utils.QEClipEndUtils;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;

/**
 * Where the ending frame of a project goes on a preview of the given size.
 */
public class PosInfoHelper {
    /** The frame template's place, or null when the template gives none. */
    public static EffectPosInfo calcPosInfo(String frameTemplatePath, VeMSize previewSize) {
        if (previewSize == null) {
            return null;
        }
        return QEClipEndUtils.calcFramePosInfo(frameTemplatePath, previewSize, QEClipEndUtils.ClipEndEffectType.DIVIDER);
    }
}
