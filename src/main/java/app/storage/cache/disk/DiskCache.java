package app.storage.cache.disk;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * One value of type T kept on disk under a key, as JSON in the app's files: save replaces it,
 * observe reads it back (one value, or none when nothing was saved or the file can't be read).
 */
public final class DiskCache<T> {

    private static final Gson GSON = new Gson();

    private final File file;
    private final Class<T> type;

    private DiskCache(File file, Class<T> type) {
        this.file = file;
        this.type = type;
    }

    public synchronized void save(T value) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(value, type, out);
        } catch (IOException e) {
            file.delete();
        }
    }

    /** Emits the saved value and completes; completes empty when there is none. */
    public Observable<T> observe() {
        return Observable.defer(() -> {
            T value = read();
            return value == null ? Observable.<T>empty() : Observable.just(value);
        });
    }

    private synchronized T read() {
        if (!file.isFile()) {
            return null;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static final class Builder<T> {
        private final Context context;
        private final String key;
        private final Class<T> type;

        public Builder(Context context, String key, Class<T> type) {
            this.context = context;
            this.key = key;
            this.type = type;
        }

        public DiskCache<T> build() {
            return new DiskCache<>(new File(new File(context.getFilesDir(), "disk_cache"), key), type);
        }
    }
}
