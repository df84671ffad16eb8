package com.elnerex.mediasourcelib.model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Media type of a file, told from its extension: audio codes 1..99, video 101..199, images
 * 201..399 (301 is GIF), 0 when unknown.
 */
public final class MediaFileUtils {
    private static final Map<String, Integer> TYPES = new HashMap<>();

    static {
        String[] audio = {"mp3", "m4a", "aac", "wav", "amr", "ogg", "flac"};
        String[] video = {"mp4", "3gp", "mov", "mkv", "webm", "avi", "m4v"};
        String[] image = {"jpg", "jpeg", "png", "webp", "bmp", "heic"};
        for (int i = 0; i < audio.length; i++) {
            TYPES.put(audio[i], 1 + i);
        }
        for (int i = 0; i < video.length; i++) {
            TYPES.put(video[i], 101 + i);
        }
        for (int i = 0; i < image.length; i++) {
            TYPES.put(image[i], 201 + i);
        }
        TYPES.put("gif", 301);
    }

    private MediaFileUtils() {
    }

    public static int GetFileMediaType(String path) {
        if (path == null) {
            return 0;
        }
        int dot = path.lastIndexOf('.');
        Integer type = dot < 0 ? null : TYPES.get(path.substring(dot + 1).toLowerCase(Locale.US));
        return type == null ? 0 : type;
    }

    public static boolean IsAudioFileType(int type) {
        return type >= 1 && type <= 99;
    }

    public static boolean IsVideoFileType(int type) {
        return type >= 101 && type <= 199;
    }

    public static boolean IsImageFileType(int type) {
        return type >= 201 && type <= 399;
    }
}
