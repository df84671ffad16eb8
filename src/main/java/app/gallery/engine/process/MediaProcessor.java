package app.gallery.engine.process;

import android.os.Handler;
import android.os.Looper;

import com.elnerex.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import app.effect.convert.CodecUtils;
import app.engine.EngineFacade;
import app.gallery.engine.listener.MediaProcessListener;
import jallarix.engine.QEngine;
import jallarix.engine.base.QUtils;

/**
 * Gets picked videos ready for the editor: the ones the engine cannot import as they are must be
 * transcoded first. The engine here imports files as they are and has no transcoder, so a video it
 * asks to transcode fails with code "transcode_unsupported". Without an engine (its licence check
 * refused it) nothing is judged: the files go on as they are, to meet that check in the editor.
 */
public final class MediaProcessor {

    private static final MediaProcessor INSTANCE = new MediaProcessor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    private MediaProcessor() {
    }

    public static MediaProcessor getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the work and returns true, or returns false when no video needs it; the listener is
     * told only after a true.
     */
    public boolean process(List<MediaModel> list, MediaProcessListener listener) {
        QEngine engine = EngineFacade.getEngine();
        List<MediaModel> pending = new ArrayList<>();
        for (MediaModel model : list) {
            if (engine != null && QUtils.IsNeedTranscode(engine,
                    CodecUtils.buildImportParam(model.getFilePath(), false, true, true), new int[1])) {
                pending.add(model);
            }
        }
        if (pending.isEmpty()) {
            return false;
        }
        cancelled = false;
        main.post(() -> {
            listener.onStart();
            if (cancelled) {
                listener.onCancelled(pending);
            } else {
                listener.onError(pending, "transcode_unsupported");
            }
        });
        return true;
    }

    public void cancel() {
        cancelled = true;
    }
}
