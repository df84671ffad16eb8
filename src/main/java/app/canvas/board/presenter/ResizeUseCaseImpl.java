package app.canvas.board.presenter;

import com.dordeno.mobile.engine.model.effect.EffectPosInfo;

import app.EditProject;
import app.base.usecase.CommonUseCase;
import app.timeline.util.ClipLocator;

public final class ResizeUseCaseImpl implements ResizeUseCase {
    public EffectPosInfo effectPosInfo;

    public ResizeUseCaseImpl(CommonUseCase commonUseCase) {
        super();

        ClipLocator.ClipHit elteRel = ClipLocator.getCurrentClip(EditProject.INSTANCE.getIQEWorkSpace());
        if (elteRel != null) {
            EffectPosInfo effectPosInfo = new EffectPosInfo();
            effectPosInfo.readClip(elteRel.elteRel.getClipBgParamData());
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
