package app.music.videopreview.usecase;

import androidx.fragment.app.FragmentActivity;

import app.usecase.BaseFrameSource;

import g.a.Observable;

import player.impl.PlayerContract;

public interface VideoPreviewUseCase extends BaseFrameSource, PlayerContract {
    // loads the holder together with the interface
    boolean started = begin();

    /**
     * Touching the holder forces InstanceHolder to initialize together with this interface. The
     * method always returns true.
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
