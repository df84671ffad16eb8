/*
 * Reads the EffectPosInfo once, at construction, from the background parameters of the workspace's
 * current clip. If ClipLocator finds no clip, the field stays null, and getEffectPosInfo returns
 * null until setEffectPosInfo stores a value.
 */
package app.canvas.board.presenter;

import com.dordeno.mobile.engine.model.effect.EffectPosInfo;

import app.lifecycle.CommonUseCase;
import editor.project.WorkSpaceManager;
import app.timeline.util.ClipLocator;

public final class ResizeUseCaseImpl implements ResizeUseCase {
    public EffectPosInfo effectPosInfo;

    public ResizeUseCaseImpl(CommonUseCase commonUseCase) {
        super();

        ClipLocator.ClipHit elteRel = ClipLocator.getCurrentClip(WorkSpaceManager.INSTANCE.getWorkSpace());
        if (elteRel != null) {
            EffectPosInfo effectPosInfo = new EffectPosInfo();
            effectPosInfo.readClip(elteRel.clip.getClipBgParamData());
            setEffectPosInfo(effectPosInfo);
        }
    }

    @Override
    public EffectPosInfo getEffectPosInfo() {
        return effectPosInfo;
    }

    public void setEffectPosInfo(EffectPosInfo effectPosInfo) {
        this.effectPosInfo = effectPosInfo;
    }

}
