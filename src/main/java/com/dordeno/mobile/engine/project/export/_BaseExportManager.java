package com.dordeno.mobile.engine.project.export;

import android.os.Handler;
import android.os.Looper;

import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.mobile.engine.model.export.VideoExportParamsModel;
import com.dordeno.mobile.engine.model.storyboard.WatermarkIdlWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.export.core.ExportCallback;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QMediaSource;
import jallarix.engine.storyboard.QStoryboard;

/**
 * Runs one export of a storyboard and reports it to an {@link ExportCallback} on the main thread.
 * The engine here has no encoder: produce writes the storyboard's clip files, in order, to the
 * output path on a worker thread.
 */
public abstract class _BaseExportManager {
    protected QStoryboard storyboard;
    protected VideoExportParamsModel params;
    protected WatermarkIdlWrapper watermark;
    protected String exportPath;

    private final ExportCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile boolean running;

    protected _BaseExportManager(ExportCallback callback) {
        this.callback = callback;
    }

    protected void resetState() {
        cancelled = false;
        running = false;
    }

    /** Reports a failure; when async, on the main thread. */
    protected void reportError(int code, String desc, boolean async) {
        if (callback == null) {
            return;
        }
        if (async) {
            main.post(() -> callback.onFailure(code, desc));
        } else {
            callback.onFailure(code, desc);
        }
    }

    /** Starts the export to path; 0 when started, else the error code (already reported). */
    protected int produce(String path, VeMSize size, int codecType) {
        if (storyboard == null || storyboard.getEngine() == null) {
            reportError(QStoryboard.ERR_NO_ENGINE, "no engine", false);
            return QStoryboard.ERR_NO_ENGINE;
        }
        if (storyboard.getClipCount() == 0) {
            reportError(QStoryboard.ERR_NO_FILE, "empty storyboard", false);
            return QStoryboard.ERR_NO_FILE;
        }
        if (size == null || size.width <= 0 || size.height <= 0) {
            reportError(2, "stream size error", false);
            return 2;
        }
        running = true;
        if (callback != null) {
            callback.onStart();
        }
        final QStoryboard sb = storyboard;
        new Thread(() -> write(sb, path), "export").start();
        return 0;
    }

    private void write(QStoryboard sb, String path) {
        File out = new File(path);
        try {
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            int count = sb.getClipCount();
            byte[] buf = new byte[64 * 1024];
            try (OutputStream os = new FileOutputStream(out)) {
                for (int i = 0; i < count; i++) {
                    if (cancelled) {
                        break;
                    }
                    QClip clip = sb.getClip(i);
                    Object src = clip == null ? null : clip.getProperty(QClip.PROP_SOURCE);
                    if (src instanceof QMediaSource && ((QMediaSource) src).getSource() instanceof String) {
                        try (InputStream is = new FileInputStream((String) ((QMediaSource) src).getSource())) {
                            int n;
                            while (!cancelled && (n = is.read(buf)) > 0) {
                                os.write(buf, 0, n);
                            }
                        }
                    }
                    final float progress = (i + 1) * 100f / count;
                    main.post(() -> {
                        if (callback != null) {
                            callback.onProgress(progress);
                        }
                    });
                }
            }
        } catch (Exception e) {
            running = false;
            out.delete();
            reportError(QStoryboard.ERR_BAD_FILE, String.valueOf(e), true);
            return;
        }
        running = false;
        if (cancelled) {
            out.delete();
            main.post(() -> {
                if (callback != null) {
                    callback.onPause();
                }
            });
            return;
        }
        main.post(() -> {
            if (callback != null) {
                callback.onFinish();
                callback.onOutputPath(path);
            }
        });
    }

    /** Stops a running export; the callback gets onPause and the partial file is removed. */
    public void cancel() {
        if (running) {
            cancelled = true;
        }
    }
}
