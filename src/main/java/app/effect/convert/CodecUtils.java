package app.effect.convert;

import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.mobile.engine.impl.QEQHWCodecQuery;

import java.io.File;

import app.engine.EngineFacade;
import jallarix.engine.base.QRange;
import jallarix.engine.base.QVideoImportParam;
import jallarix.engine.clip.QClip;
import jallarix.engine.storyboard.QStoryboard;

/**
 * Media import helpers: file checks, sizes, codec choice, and one-clip storyboards made from a file.
 */
public class CodecUtils {
    /** Codec flags the engine takes: 4 hardware, 2 software. */
    public static final int CODEC_HW = 4;
    public static final int CODEC_SW = 2;
    public static final int ERR_NO_FILE = 2;

    public static boolean floatEquals(float a, float b) {
        return Math.abs(a - b) < 1e-6f;
    }

    /** 0 when path names a readable file, ERR_NO_FILE otherwise. */
    public static int checkFile(String path) {
        if (path == null || path.isEmpty()) {
            return ERR_NO_FILE;
        }
        File f = new File(path);
        return f.isFile() && f.canRead() ? 0 : ERR_NO_FILE;
    }

    /** The largest size with src's aspect that fits in bounds (src itself when it already fits). */
    public static VeMSize fitSize(VeMSize src, VeMSize bounds) {
        if (src == null || bounds == null || src.width <= 0 || src.height <= 0 || bounds.width <= 0 || bounds.height <= 0) {
            return src;
        }
        if (src.width <= bounds.width && src.height <= bounds.height) {
            return new VeMSize(src.width, src.height);
        }
        float scale = Math.min(bounds.width / (float) src.width, bounds.height / (float) src.height);
        return new VeMSize(Math.max(2, Math.round(src.width * scale) & ~1), Math.max(2, Math.round(src.height * scale) & ~1));
    }

    /** The size to import at: the original within base (and within 1080p when forced). */
    public static VeMSize chooseSize(VeMSize orig, VeMSize base, boolean force1080p) {
        VeMSize size = fitSize(orig, base);
        if (force1080p && size != null) {
            boolean landscape = size.width >= size.height;
            size = fitSize(size, landscape ? new VeMSize(1920, 1080) : new VeMSize(1080, 1920));
        }
        return size;
    }

    public static QVideoImportParam buildImportParam(String path, boolean forceTranscode, boolean needAudio, boolean allowScale) {
        QVideoImportParam param = new QVideoImportParam();
        param.mSrcFile = path;
        param.bForceTranscode = forceTranscode;
        param.bNeedAudio = needAudio;
        param.bAllowScale = allowScale;
        return param;
    }

    /** Hardware decoding where the device has an H.264 decoder for 1080p, else software. */
    public static int getDecodeType() {
        return new QEQHWCodecQuery().queryHWDecCap(CODEC_HW, 1920, 1080) ? CODEC_HW : CODEC_SW;
    }

    public static int getEncodeType() {
        return new QEQHWCodecQuery().queryHWEncCap(CODEC_HW, 1920, 1080) ? CODEC_HW : CODEC_SW;
    }

    /** A storyboard holding the media file as its only clip, or null when it cannot be opened. */
    public static QStoryboard loadStoryboard(String path) {
        QStoryboard storyboard = new QStoryboard();
        if (storyboard.init(EngineFacade.getEngine(), null) != 0) {
            return null;
        }
        QClip clip = ClipUtils.openClip(path);
        if (clip == null || storyboard.insertClip(clip, 0) != 0) {
            if (clip != null) { clip.unInit(); }
            storyboard.unInit();
            return null;
        }
        return storyboard;
    }

    /** Like loadStoryboard, with the clip trimmed to the model's range in the file. */
    public static QStoryboard createStoryboard(TrimedClipItemDataModel model) {
        QStoryboard storyboard = model == null ? null : loadStoryboard(model.mRawFilePath);
        if (storyboard != null && model.mVeRangeInRawVideo != null) {
            storyboard.getClip(0).setProperty(12292, new QRange(model.mVeRangeInRawVideo.getmPosition(), model.mVeRangeInRawVideo.getmTimeLength()));
        }
        return storyboard;
    }
}
