package app.effect.convert;

import com.dordeno.mobile.engine.model.VideoInfo;

import app.engine.EngineFacade;
import jallarix.engine.base.QUtils;
import jallarix.engine.base.QVideoInfo;

/**
 * What an imported or exported file is: its encoding kind and its facts.
 */
public class ImportFormatUtils {
    /** The encoder kind for a file imported in this format: the format's own, or software (2). */
    public static int getEncType(QUtils.QVideoImportFormat format) {
        return format == null || format.mEncType == 0 ? CodecUtils.CODEC_SW : format.mEncType;
    }

    /** Duration and frame size of a video file, or null when it cannot be read. */
    public static VideoInfo getVideoInfo(String path) {
        QVideoInfo info = QUtils.getVideoInfo(EngineFacade.getEngine(), path);
        if (info == null) {
            return null;
        }
        VideoInfo result = new VideoInfo();
        result.duration = info.get(QVideoInfo.VIDEO_DURATION);
        result.frameWidth = info.get(QVideoInfo.WIDTH);
        result.frameHeight = info.get(QVideoInfo.HEIGHT);
        return result;
    }
}
