package com.dordeno.mobile.engine.model;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

/**
 * GIF export settings: the size to fit the output in.
 */
public class GifExpModel {
    public VeMSize expSize;
}
