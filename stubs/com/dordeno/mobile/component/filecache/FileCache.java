/* Stand-in for the maker's file cache component (com.dordeno.mobile.component.filecache, served by no
 * registry): one value kept as JSON in a file, read and written with Gson. By default the file is
 * files/filecache/<name> of the app; PathType.Absolute puts it in a folder of the caller's choice. */
package com.dordeno.mobile.component.filecache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.Observable;

public final class FileCache<T> {
    public enum PathType { Inner, Absolute }

    private final File file;
    private final Type type;

    private FileCache(File file, Type type) {
        this.file = file;
        this.type = type;
    }

    /** The stored value, or null when nothing is stored or it cannot be read. */
    public synchronized T getCacheSync() {
        try {
            return readFile();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public T read() {
        return getCacheSync();
    }

    /** Emits the stored value; fails with FileNotFoundException when nothing is stored. */
    public Observable<T> getCache() {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                T value = readFile();
                if (value == null) throw new FileNotFoundException(file.getPath());
                return value;
            }
        });
    }

    /** Stores the value; null removes it. */
    public synchronized void saveCache(T value) {
        if (value == null) {
            file.delete();
            return;
        }
        try {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            Files.write(file.toPath(), new Gson().toJson(value, type).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private T readFile() throws IOException {
        if (!file.exists()) return null;
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, type);
    }

    public static final class Builder {
        private final Context context;
        private final String name;
        private final Type type;
        private PathType pathType = PathType.Inner;
        private String path;

        public Builder(Context context, String name, Type type) {
            this.context = context;
            this.name = name;
            this.type = type;
        }

        public Builder setPath(PathType pathType, String path) {
            this.pathType = pathType;
            this.path = path;
            return this;
        }

        public <T> FileCache<T> build() {
            File dir = pathType == PathType.Absolute && path != null
                    ? new File(path) : new File(context.getFilesDir(), "filecache");
            return new FileCache<>(new File(dir, name), type);
        }
    }
}
