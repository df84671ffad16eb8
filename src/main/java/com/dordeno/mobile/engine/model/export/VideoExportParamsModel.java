package com.dordeno.mobile.engine.model.export;

import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.mobile.engine.model.GifExpModel;

/**
 * What an export produces: the output file, its type (expType 3 = GIF), size, rate and codecs.
 */
public class VideoExportParamsModel {
    public String assignedPath;
    public int expType;
    public int actionType;
    public GifExpModel gifParam;
    public VeMSize mStreamSizeVe;
    public int mDuration;
    public int fps;
    public int decodeType;
    public int encodeType;
    public boolean isSingleHW;
    public boolean isExportLocal;
    public boolean bShowWaterMark;
    public boolean bNeedUpdatePathToPrj = true;

    public boolean isGifExp() {
        return expType == 3 && gifParam != null;
    }
}
