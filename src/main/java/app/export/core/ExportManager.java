/*
 * Starts video export on a storyboard and reports failures through the callback given to the
 * constructor and through the static lastError. The constructor either shares the caller's
 * storyboard or exports a duplicate. startProducer, which startExportWithSize forwards to, takes
 * an explicit stream size and picks a codec flag. exportProject2 instead prepares effects and the
 * watermark on the storyboard, derives the size from it with ExportSizeUtils and falls back to the
 * storyboard's video info. Both paths reset lastError, validate the parameters, reset state, store
 * params and the export path, and end in produce, synchronized on the instance.
 */
package app.export.core;

import android.text.TextUtils;

import com.dordeno.mobile.engine.error.ExportErrModel;
import com.dordeno.mobile.engine.model.export.VideoExportParamsModel;
import com.dordeno.mobile.engine.model.storyboard.WatermarkIdlWrapper;
import com.dordeno.mobile.engine.project.export._BaseExportManager;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.effect.convert.EffectDataLoader;
import app.effect.convert.StoryboardSizeUtils;
import app.engine.EngineFacade;
import app.video.size.Logger;
import app.video.size.SizeUtil;

import jallarix.engine.base.QUtils;
import jallarix.engine.base.QVideoInfo;
import jallarix.engine.storyboard.QStoryboard;

/**
 * SDK 导出管理器，继承自 _BaseExportManager。
 */
public class ExportManager
        extends _BaseExportManager {

    /**
     * Shared by every instance and replaced at the start of each startProducer or exportProject2
     * call, so it only describes the latest attempt; volatile makes the new reference visible to
     * other threads.
     */
    public static volatile ExportErrModel lastError = new ExportErrModel();

    /**
     * @param noDuplicateSB 为 true 时直接使用传入的故事板，为 false 时使用其副本
     */
    public ExportManager(boolean noDuplicateSB, QStoryboard sb, ExportCallback callback) {
        super(callback);

        // When true the export works on the caller's storyboard itself, so changes made during
        // export, such as the property set in exportProject2, land on it; otherwise a duplicate
        // made with QStoryboard.duplicate is exported.
        if (noDuplicateSB) {
            storyboard = sb;
        } else {
            QStoryboard tempStoryboard = new QStoryboard();
            sb.duplicate(tempStoryboard);
            storyboard = tempStoryboard;
        }
    }

    // ========== startExport 系列 ==========

    /**
     * 以指定分辨率开始导出。
     */
    public synchronized int startProducer(VideoExportParamsModel params, VeMSize streamSize, int mediaCodecFlag) {
        // Reset first so the failure text appended below starts from a new model, not from an
        // earlier attempt's.
        lastError = new ExportErrModel();

        // Null params, an empty assignedPath, or a width or height of zero or less all return code
        // 2 after reporting, before any state is reset.
        if (params == null || TextUtils.isEmpty(params.assignedPath)
                || streamSize == null
                || streamSize.width <= 0
                || streamSize.height <= 0) {

            lastError.stateUserData += "startProducer fail,mParams=null or exportPath is null or size error";
            reportError(2, "VideoExportParamsModel is null", false);
            return 2;
        }

        // State is reset only after validation passes, so a rejected call leaves the previously
        // stored params as they were.
        resetState();
        this.params = params;

        // 未指定 4 或 2 时按解码类型选择
        if (mediaCodecFlag != 4 && mediaCodecFlag != 2) {
            // Only 4 and 2 pass through as given; any other flag is taken from params.decodeType,
            // 4 when it is 4 and 2 otherwise. For example flag 0 with decodeType 4 gives 4, and
            // flag 0 with decodeType 1 gives 2.
            if (params.decodeType == 4) {
                mediaCodecFlag = 4;
            } else {
                mediaCodecFlag = 2;
            }

            // 硬编能力检测
            if (mediaCodecFlag == 4
                    && !QUtils.QueryHWEncCap(EngineFacade.getEngine(), mediaCodecFlag, streamSize.width, streamSize.height)) {
                // A chosen 4 drops to 2 when QUtils.QueryHWEncCap returns false for this width and
                // height; a 4 passed in by the caller skips this check.
                mediaCodecFlag = 2;
            }
        }

        // produce's result is returned unchanged to the caller.
        exportPath = params.assignedPath;
        return produce(exportPath, streamSize, mediaCodecFlag);
    }

    /**
     * Forwards to startProducer; taking the same lock again is allowed because Java monitors are
     * reentrant.
     */
    public synchronized int startExportWithSize(VideoExportParamsModel params, VeMSize streamSize, int mediaCodecFlag) {
        return startProducer(params, streamSize, mediaCodecFlag);
    }

    // ========== exportProject 系列 ==========

    /**
     * 导出整个工程，导出尺寸由故事板计算得出。
     */
    public synchronized int exportProject2(final VideoExportParamsModel params, WatermarkIdlWrapper watermark) {
        lastError = new ExportErrModel();

        // Missing params and an empty path both return 2; only the reported description tells the
        // two cases apart.
        if (params == null || TextUtils.isEmpty(params.assignedPath)) {
            lastError.stateUserData += "startProducer fail,mParams=null or exportpath is null";
            if (params != null) {
                reportError(2, "VideoExportParamsModel assignedPath is null", false);
            } else {
                reportError(2, "VideoExportParamsModel is null", false);
            }
            return 2;
        }

        resetState();
        this.params = params;
        this.watermark = watermark;

        // Property 16399 is set only when isSingleHW is true and is not cleared here, so on a
        // shared storyboard it stays set after the call.
        if (params.isSingleHW) {
            storyboard.setProperty(16399
                    , Boolean.TRUE);
        }

        // Effects are prepared and any custom watermark applied before the storyboard size is read
        // below.
        EffectDataLoader.prepareEffects(storyboard);
        Logger.debug("QEPrjExportManager", "ShowDialog in");

        if (this.watermark != null && this.watermark.isCustomWaterMark) {
            EffectDataLoader.applyCustomWatermark(storyboard, this.watermark.effectDataModel,
                    this.watermark.surfaceSize, this.watermark.mStreamSizeVe);
        }

        // The storyboard point size is written into params so resolveExportSize can fit it; that
        // method may change this same size object.
        params.mStreamSizeVe = StoryboardSizeUtils.getStoryboardPointSize(getStoryboard());
        VeMSize streamSize = ExportSizeUtils.resolveExportSize(params);

        // An empty or unresolved size falls back to a size built from values 3 and 4 of the
        // storyboard's QVideoInfo.
        if (SizeUtil.isEmptySize(streamSize)) {
            // 尺寸无效时改用故事板的视频信息
            QVideoInfo storyboardVideoInfo = StoryboardSizeUtils.getStoryboardVideoInfo(storyboard);
            if (storyboardVideoInfo != null) {
                streamSize = new VeMSize(storyboardVideoInfo.get(3)
                        , storyboardVideoInfo.get(4));
            }

            // If neither source gives a size, 0 by 0 is used, so the steps below never see null.
            if (streamSize == null) {
                streamSize = new VeMSize(0, 0);
            }
            // An empty size overwrites lastError's text instead of appending, and the export still
            // goes on to produce.
            if (SizeUtil.isEmptySize(streamSize)) {
                lastError.stateUserData = "exportProject() stream size (0,0)";
            }
        }
        StoryboardSizeUtils.cacheStoryboardSize(storyboard, streamSize);

        // This path encodes with type 4, or 10 for a GIF export; no capability query or decodeType
        // choice is made here.
        int videoCodecType = 4;
        if (params.isGifExp()) {
            videoCodecType = 10;
        }

        exportPath = this.params.assignedPath;
        return produce(exportPath, streamSize, videoCodecType);
    }

    public QStoryboard getStoryboard() {
        return storyboard;
    }
}
