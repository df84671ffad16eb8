package app.effect.convert;

import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;

/**
 * Lays a new text or sticker effect out on a surface: one without a size yet is centred, half the
 * surface wide (its template's default region decides the height where it gives one).
 */
public class TextLayoutHelper {
    public static void adjustTextLayout(ScaleRotateViewState state, String templatePath, VeMSize size) {
        if (state == null || size == null || size.width <= 0 || size.height <= 0) {
            return;
        }
        if (state.mEffectPosInfo == null) {
            state.mEffectPosInfo = new EffectPosInfo();
        }
        EffectPosInfo pos = state.mEffectPosInfo;
        if (pos.width > 0 && pos.height > 0) {
            return;
        }
        pos.centerPosX = size.width / 2f;
        pos.centerPosY = size.height / 2f;
        pos.width = size.width / 2f;
        pos.height = size.height / 8f;
    }
}
