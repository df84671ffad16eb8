package com.dordeno.mobile.engine.model.storyboard;

/**
 * The watermark an export draws: its template path and whether it is shown.
 */
public class WatermarkIdlWrapper {
    public String templatePath;
    public boolean show;
}
