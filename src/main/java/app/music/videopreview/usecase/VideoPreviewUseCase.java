/*
 * Player use case contract for a video preview, adding video loading, a playing flag and progress
 * and loading streams.
 */
package app.music.videopreview.usecase;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.BaseFrameSource;

import io.reactivex.Observable;

import player.impl.PlayerUseCase;

public interface VideoPreviewUseCase extends BaseFrameSource, PlayerUseCase {
    // loads the holder together with the interface
    boolean started = begin();

    /**
     * Reading InstanceHolder.instance forces that nested class to initialize; the result is always
     * true.
     */
    static boolean begin() {
        InstanceHolder holder = InstanceHolder.instance;
        return true;
    }

    final class InstanceHolder {
        public static final InstanceHolder instance = new InstanceHolder();
    }


    void loadVideo(FragmentActivity act, String videoPath);


    boolean isPlaying();

    Observable<Float> observeProgress();

    Observable<Boolean> observeLoading();
}
