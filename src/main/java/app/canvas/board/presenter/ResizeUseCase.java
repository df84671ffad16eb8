/*
 * Supplies one EffectPosInfo to CanvasPresenter.
 */
package app.canvas.board.presenter;

import com.dordeno.mobile.engine.model.effect.EffectPosInfo;

public interface ResizeUseCase {
    EffectPosInfo getEffectPosInfo();
}
