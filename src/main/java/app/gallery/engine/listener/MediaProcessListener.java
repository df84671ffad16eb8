package app.gallery.engine.listener;

import com.elnerex.gallery.model.MediaModel;

import java.util.List;

/** Told how a MediaProcessor run goes; every call comes on the main thread. */
public interface MediaProcessListener {
    void onStart();

    void onProgress(int progress);

    /** The processed models: filePath the new file, rawFilepath the file it came from. */
    void onSuccess(List<MediaModel> modelList);

    void onError(List<MediaModel> errorList, String code);

    void onCancelled(List<MediaModel> errorList);
}
