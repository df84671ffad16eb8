package app.engine.service;

import com.dordeno.mobile.engine.model.clip.ClipBgData;

import io.reactivex.Completable;

public interface ClipService {

    Completable setRatio(float ratio);

    /**
     * The ratios return boxed Float, so by type a null return is possible.
     */
    Float getOriginalRatio();

    Float getCurrentRatio();

    ClipBgData getClipBgData();

}
