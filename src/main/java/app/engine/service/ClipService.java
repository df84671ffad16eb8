package app.engine.service;

import com.dordeno.mobile.engine.model.clip.ClipBgData;

import io.reactivex.Completable;

public interface ClipService {

    Completable getClipAt(float sec);

    /**
     * Volume and duration return boxed Float, so by type a null return is possible.
     */
    Float getVolume();

    Float getDuration();

    ClipBgData getBackground();

}
