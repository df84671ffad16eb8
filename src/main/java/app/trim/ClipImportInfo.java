/*
 * Result holder filled by probeClip: the created clip, whether transcoding is needed, the import
 * format, the probed size and optional watermark data.
 */
package app.trim;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.video.watermark.WaterMarkUtil;

import jallarix.engine.base.QUtils;
import jallarix.engine.clip.QClip;

public class ClipImportInfo{
    public QClip clip;
    public volatile boolean needTranscode = false;
    public QUtils.QVideoImportFormat importFormat = null;
    public VeMSize size = null;
    public WaterMarkUtil.WaterMarkInfo watermarkInfo;
}
