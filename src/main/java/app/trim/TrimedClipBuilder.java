/*
 * Probes a media file and turns it into a trimmed-clip data model. probeClip checks the path and
 * the file, creates an engine clip, reads its size and asks the engine whether the file needs
 * transcoding. buildClip then releases the clip and copies the probe results, range and path into
 * the model, deriving the stream size through computeSize.
 */
package app.trim;

import android.text.TextUtils;

import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.base.bean.engine.VeRange;

import app.elterel.ElteRelFactory;
import app.engine.EngineFacade;
import app.engine.clip.ClipHelper;
import app.effect.convert.CodecUtils;
import app.effect.convert.ImportFormatUtils;
import app.video.editor.engine.flags.AppFlags;
import app.video.size.SizeUtil;
import app.video.watermark.WaterMarkUtil;

import jallarix.basedef.QRange;
import jallarix.engine.base.QUtils;
import jallarix.engine.base.QVideoImportParam;
import jallarix.engine.base.QVideoInfo;

public class TrimedClipBuilder {




    /**
     * Takes the import format's width and height as the original size, falls back to the MV stream
     * size when no format is known, and lets CodecUtils choose the result against baseSize.
     */
    public static VeMSize computeSize(QUtils.QVideoImportFormat importFormat, VeMSize baseSize, boolean force1080p) {
        VeMSize defSize = SizeUtil.getMvStreamSize();
        VeMSize origSize;
        if (null != importFormat) {
            origSize = new VeMSize(importFormat.mWidth, importFormat.mHeight);
        } else {
            origSize = defSize;
        }
        return CodecUtils.chooseSize(origSize, baseSize, force1080p);
    }

    public static TrimedClipItemDataModel buildClip(QRange range, String source,
            boolean forceTranscode, boolean allowScale) {
        ClipImportInfo info = probeClip(source, forceTranscode, allowScale);
        // A failed probe (empty path, failed file check or no clip) yields null instead of a
        // model.
        if (null == info.clip) {
            return null;
        }
        // The probed clip is not stored in the model, so it is uninitialised here.
        info.clip.unInit();
        TrimedClipItemDataModel model = new TrimedClipItemDataModel();
        model.mVeRangeInRawVideo = new VeRange(range.start, range.length);
        model.mRawFilePath = source;
        model.mRotate = 0;
        model.bCrop = false;
        model.mStreamSizeVe = TrimedClipBuilder
                .computeSize(info.importFormat, info.size, false);
        model.mEncType = ImportFormatUtils.getEncType(info.importFormat);
        model.bNeedTranscode = info.needTranscode;

        model.bCropFeatureEnable = false;
        if (null != info.watermarkInfo) {
            model.digitalWaterMarkCode = info.watermarkInfo.serialize();
        }
        return model;
    }

    public static ClipImportInfo probeClip(String filePath, boolean forceTranscode,
            boolean allowScale) {
        ClipImportInfo info = new ClipImportInfo();
        // Each early return leaves clip null, and buildClip treats that as failure.
        if (TextUtils.isEmpty(filePath)) {
            return info;
        }

        if (0 != CodecUtils.checkFile(filePath)) {
            return info;
        }

        info.clip = ClipHelper.createClip(filePath);

        if (null == info.clip) {
            return info;
        }

        // ElteRelFiller unboxes clip properties, so a clip lacking them throws here.
        ElteRelFactory.create(info.clip, 0);
        info.clip.getRealVideoDuration();

        QVideoInfo videoInfo = (QVideoInfo) info.clip.getProperty(12291);
        if (null != videoInfo) {
            int width = videoInfo.get(3);
            int height = videoInfo.get(4);
            info.size = new VeMSize(width, height);
        }

        // Single-element array that receives the engine's format value as an out parameter; the
        // value is then converted to importFormat.
        int[] mVTrans = new int[1];
        QVideoImportParam importParam = CodecUtils
                .buildImportParam(filePath, forceTranscode, false, allowScale);

        info.needTranscode = QUtils.IsNeedTranscode(EngineFacade.getEngine(), importParam, mVTrans);
        info.importFormat = QUtils.TransformVImportFormat(mVTrans[0]);
        // Watermark data is parsed only when the app flag is on; otherwise watermarkInfo stays
        // null and buildClip leaves the watermark code unset.
        if (AppFlags.watermarkEnabled) {
            info.watermarkInfo = WaterMarkUtil.parseWaterMark(filePath);
        }

        return info;
    }
}
