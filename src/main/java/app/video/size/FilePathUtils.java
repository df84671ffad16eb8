package app.video.size;

import android.text.TextUtils;

import java.io.File;

/**
 * Media kinds by file name: 1 image, 2 video, 3 audio, 0 unknown.
 */
public class FilePathUtils {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    private static final String[] AUDIO_EXT = {"mp3", "m4a", "aac", "wav", "ogg", "flac", "amr"};

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static int getFileType(String path) {
        String ext = FileUtils.getExtension(path);
        if (FileUtils.isImageExtension(ext)) {
            return TYPE_IMAGE;
        }
        if (FileUtils.isVideoFile(path)) {
            return TYPE_VIDEO;
        }
        for (String a : AUDIO_EXT) {
            if (a.equals(ext)) {
                return TYPE_AUDIO;
            }
        }
        return TYPE_UNKNOWN;
    }

    public static boolean isImageFileType(int type) {
        return type == TYPE_IMAGE;
    }

    public static boolean isVideoFileType(int type) {
        return type == TYPE_VIDEO;
    }
}
