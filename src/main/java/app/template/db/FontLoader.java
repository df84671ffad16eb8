/*
 * Scans a folder on one background thread for files ending in "ttf", adds each one whose ttid is
 * not yet in the template database's font table, and then calls the callback on the main thread.
 * Scans queued by loadFonts run one at a time in call order. The shared instance is created on the
 * first getInstance call, and setting disabled turns later loadFonts calls into no-ops.
 */
package app.template.db;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dordeno.jallarix.templatex.db.entity.FontInfo;

import app.xyt.scan.ThreadFactory2;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FontLoader {

    /**
     * A single-thread executor keeps two scans from running at once, so a font found by both is
     * checked and saved one scan after the other.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory2());

    public static boolean disabled = false;
    public static volatile FontLoader instance = null;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FontLoader getInstance() {
        if (instance == null) {
            instance = new FontLoader();
        }
        return instance;
    }

    public void loadFonts(String folderPath, FontScanCallback callback) {
        if (disabled){
            return;
        }
        executor.execute(new FontScanTask(folderPath, callback));
    }

    /**
     * Posts to the main looper, so onSuccess always runs on the UI thread whatever thread calls
     * this.
     */
    public final void runOnMainThread(final FontScanCallback callback,final boolean flag) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public class FontScanTask implements Runnable {
        public String dirPath;
        public FontScanCallback callback;

        public FontScanTask(String dirPath, FontScanCallback callback) {
            this.dirPath = dirPath;
            this.callback = callback;
        }

        @Override
        public void run() {
            File dirFile = new File(dirPath);
            // If the folder is missing, is not a directory, or cannot be listed, the callback is
            // never called.
            if (dirFile.exists() && dirFile.isDirectory()) {
                File[] files = dirFile.listFiles();
                if (files == null){
                    return;
                }
                for (File file : files) {
                    if (isFontFile(file)) {
                        FontInfo font = new FontInfo();
                        font.filePath = file.getAbsolutePath();
                        // The ttid is the part before the first dot: "1234.ttf" gives "1234". A
                        // name that starts with a dot gives an empty ttid, and that file is
                        // skipped.
                        String[] splitName = file.getName().split("\\.");
                        if (splitName.length > 0) {
                            font.ttid = splitName[0];
                            font.fileName = file.getName();
                        }

                        if (!TextUtils.isEmpty(font.ttid)) {
                            // A font whose ttid already has a row is left as it is, so rescanning
                            // a folder adds no duplicates; TemplateDatabase.init must have run
                            // first or getFontDao returns null.
                            FontInfo existFont = TemplateDatabase.getInstance().getFontDao().findByTtid(font.ttid);
                            if (existFont == null) {
                                TemplateDatabase.getInstance().getFontDao().save(font);
                            }
                        }
                    }
                }

                runOnMainThread(callback, true);
            }
        }

        public final boolean isFontFile(File file) {
            boolean result = false;
            // The match is case-sensitive, so "A.TTF" is not picked up.
            if (file.getName().endsWith("ttf")) {
                result = true;
            }
            return result;
        }
    }

    public interface FontScanCallback {
        void onSuccess();
    }
}
