package com.dordeno.mobile.engine.model.storyboard;

import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.mobile.engine.model.EffectDataModel;

/**
 * The watermark an export draws: its template path and whether it is shown.
 */
public class WatermarkIdlWrapper {
    public String templatePath;
    public boolean show;
    public boolean isCustomWaterMark;
    public EffectDataModel effectDataModel;
    public VeMSize surfaceSize;
    public VeMSize mStreamSizeVe;
}
