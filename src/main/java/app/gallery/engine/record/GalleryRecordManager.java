package app.gallery.engine.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnerex.gallery.model.MediaModel;

import java.io.File;
import java.util.List;

/**
 * Remembers which picked files were already made ready for the editor, so a second import reuses
 * the result: transcoded videos and compressed images, each keyed by the original file. A record
 * whose made file is gone counts as none.
 */
public final class GalleryRecordManager {

    private static final String TRANSCODED = "transcoded:";
    private static final String CACHED = "cached:";

    private static SharedPreferences records;

    private GalleryRecordManager() {
    }

    public static synchronized void init(Context context) {
        if (records == null) {
            records = context.getSharedPreferences("gallery_records", Context.MODE_PRIVATE);
        }
    }

    /** The transcoded copy of rawPath, or null. */
    public static MediaModel findTranscoded(String rawPath) {
        return find(TRANSCODED, rawPath);
    }

    /** The compressed copy of rawPath, or null. */
    public static MediaModel findCached(String rawPath) {
        return find(CACHED, rawPath);
    }

    /** Records transcoded models (rawFilepath the original, filePath the copy). */
    public static void saveAll(List<MediaModel> models) {
        SharedPreferences.Editor editor = records.edit();
        for (MediaModel model : models) {
            editor.putString(TRANSCODED + model.getRawFilepath(), model.getFilePath());
        }
        editor.apply();
    }

    /** Records a compressed image (rawFilepath the original, filePath the copy). */
    public static void save(MediaModel model) {
        records.edit().putString(CACHED + model.getRawFilepath(), model.getFilePath()).apply();
    }

    private static MediaModel find(String kind, String rawPath) {
        String path = records.getString(kind + rawPath, null);
        if (path == null || !new File(path).exists()) {
            return null;
        }
        MediaModel model = new MediaModel();
        model.setRawFilepath(rawPath);
        model.setFilePath(path);
        return model;
    }
}
