/*
 * Turns a storyboard's point size and the export parameters into an encoder resolution, and
 * computes a bitrate through the engine. resolveExportSize first corrects two near-360p sizes. It
 * then fits the size under one of five preset bounds through fitToTarget, or under the GIF size
 * through CodecUtils.fitSize, depending on the export type, and aligns the result. calcBitrate
 * derives an encoder type from the video format, uses the fixed mode from getEncoderMode and
 * passes both to QUtils with the shared engine. All methods are static and keep no state.
 */
package app.export.core;

import com.dordeno.mobile.engine.model.GifExpModel;
import com.dordeno.mobile.engine.model.export.VideoExportParamsModel;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.effect.convert.CodecUtils;
import app.engine.EngineFacade;
import app.video.size.SizeUtil;

import jallarix.engine.base.QUtils;

/**
 * 导出尺寸 / 码率工具类。
 */
public class ExportSizeUtils {

    /**
     * 根据 ExportParams 解析最终导出分辨率。
     *
     * @param params 包含 mStreamSizeVe / expType / gifParam 的导出参数
     * @return 目标分辨率，若 streamSize 为 null 则返回 null
     */
    public static VeMSize resolveExportSize(VideoExportParamsModel params) {
        // The corrections below change this object in place, so params.mStreamSizeVe sees them
        // too; a null size returns null at once.
        VeMSize streamSize = params.mStreamSizeVe;
        if (streamSize == null) {
            return null;
        }

        // 特殊矫正
        if (streamSize.width == 368 && streamSize.height == 640) {
            // 368 by 640 becomes 360 by 640, and 640 by 368 becomes 640 by 360; any other size is
            // left as it is.
            streamSize.width = 360;
            streamSize.height = 640;
        } else if (streamSize.height == 368 && streamSize.width == 640) {
            streamSize.width = 640;
            streamSize.height = 360;
        }

        // Types 0, 1, 2, 4 and 5 map to bounds 360/640, 720/1280, 1080/1920, 1600/2560 and
        // 2160/3840. The GIF check is reached only for other types, and a GIF export without
        // gifParam keeps its size.
        if (params.expType == 0) {
            streamSize = fitToTarget(streamSize, 360, 640);
        } else if (params.expType == 1) {
            streamSize = fitToTarget(streamSize, 720, 1280);
        } else if (params.expType == 2) {
            streamSize = fitToTarget(streamSize, 1080, 1920);
        } else if (params.expType == 4) {
            streamSize = fitToTarget(streamSize, 1600, 2560);
        } else if (params.expType == 5) {
            streamSize = fitToTarget(streamSize, 2160, 3840);
        } else if (params.isGifExp()) {
            GifExpModel gifParam = params.gifParam;
            if (gifParam != null) {
                streamSize = CodecUtils.fitSize(streamSize, gifParam.expSize);
            }
        }

        // SizeUtil.alignSize is called on whichever object the branches above produced.
        SizeUtil.alignSize(streamSize);
        return streamSize;
    }

    /**
     * 计算导出码率。
     */
    public static long calcBitrate(int frameRate, int videoFormat, int mediaCodecFlag, int bitRate, int bigResolution) {
        // videoFormat 512 selects encoder type 1 and any other format selects 2; the work mode is
        // always 3.
        int encType = pickEncoderType(videoFormat);
        int workMode = ExportSizeUtils.getEncoderMode();
        // The engine call takes the arguments in a different order from this method's parameters:
        // codec flag first, then frame rate, bit rate and bigResolution.
        return QUtils.caculateVideoBitrate(EngineFacade.getEngine(), mediaCodecFlag, frameRate, bitRate, bigResolution, encType, videoFormat, workMode);
    }

    /**
     * 将原始尺寸缩放到目标尺寸范围内，确保不超过目标。
     *
     * @param originSize 原始分辨率
     * @param maxW       上限宽度
     * @param maxH       上限高度
     * @return 缩放后的分辨率
     */
    public static VeMSize fitToTarget(VeMSize originSize, int maxW, int maxH) {
        // The origin size is first fitted into a maxW by maxW box, while the checks below compare
        // against maxH.
        VeMSize fitted = CodecUtils.fitSize(originSize, new VeMSize(maxW, maxW));

        // A side that is 1 to 7 above maxH is snapped down to maxH; for maxH 1920 a height of 1925
        // becomes 1920, while 1928 is kept and goes to the next check.
        if (fitted.height < maxH + 8 && fitted.height > maxH) {
            fitted.height = maxH;
        }
        if (fitted.width < maxH + 8 && fitted.width > maxH) {
            fitted.width = maxH;
        }
        // If either side is still above maxH, the original size, not the first fit, is refitted
        // into a maxH by maxH box by SizeUtil.fitSizeInBounds.
        if (fitted.width > maxH || fitted.height > maxH) {
            fitted = SizeUtil.fitSizeInBounds(originSize, new VeMSize(maxH, maxH));
        }
        return fitted;
    }

    public static int pickEncoderType(int videoFormat) {
        int encType = 2;
        if (videoFormat == 512) {
            encType = 1;
        }
        return encType;
    }

    /**
     * 获取导出工作模式。
     */
    public static int getEncoderMode() {
        return 3;
    }

}
