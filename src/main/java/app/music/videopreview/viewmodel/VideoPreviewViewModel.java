package app.music.videopreview.viewmodel;

import android.net.Uri;
import android.view.TextureView;

import androidx.fragment.app.FragmentActivity;

import com.velmetix.module.music.extract.preview.domain.VideoPreviewUseCaseImpl;
import com.welvilio.veffecto.base.player.PlayerPrepareState;
import com.welvilio.veffecto.base.player.PlayerState;
import com.welvilio.veffecto.base.player.VideoType;

import app.music.videopreview.usecase.VideoPreviewUseCase;
import app.ui.fragment.BaseViewModel;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

/**
 * Every call passes straight through to the wrapped use case, with no state of its own. release
 * runs the base release first and then destroys the use case.
 */
public final class VideoPreviewViewModel extends BaseViewModel implements VideoPreviewUseCase {
    private final VideoPreviewUseCase useCase;

    public VideoPreviewViewModel() {
        // Mask bit 1 selects the default VideoPreviewUseCaseImpl.
        this(null, 1, null);
    }

    public VideoPreviewViewModel(VideoPreviewUseCase useCase) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }

    @Override
    public void release() {
        super.release();
        useCase.destroy();
    }



    public VideoPreviewViewModel(VideoPreviewUseCase useCase, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of the mask is set, the given use case is ignored and a new
        // VideoPreviewUseCaseImpl is used. Otherwise the argument is kept.
        this((mask & 1) != 0 ? new VideoPreviewUseCaseImpl() : useCase);

    }

    @Override
    public Observable<PlayerPrepareState> getPrepareStateObservable() {
        return useCase.getPrepareStateObservable();
    }

    @Override
    public void loadVideo(FragmentActivity act, String videoPath) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        useCase.loadVideo(act, videoPath);
    }

    @Override
    public Observable<Long> getPositionObservable() {
        return useCase.getPositionObservable();
    }

    @Override
    public void seekTo(long position, boolean precise) {
        useCase.seekTo(position, precise);
    }

    @Override
    public void setLoopRange(Pair<Long, Long> pair) {
        useCase.setLoopRange(pair);
    }

    @Override
    public void setTextureView(TextureView textureView) {
        Intrinsics.checkNotNullParameter(textureView, "textureView");
        useCase.setTextureView(textureView);
    }

    @Override
    public void load(Uri uri, boolean autoPlay, VideoType videoType, Pair<Long, Long> pair) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(videoType, "videoType");
        useCase.load(uri, autoPlay, videoType, pair);
    }

    @Override
    public boolean isPlaying() {
        return useCase.isPlaying();
    }

    @Override
    public Observable<Float> getProgressObservable() {
        return useCase.getProgressObservable();
    }

    @Override
    public void destroy() {
        useCase.destroy();
    }

    @Override
    public Observable<Float> observeProgress() {
        return useCase.observeProgress();
    }

    @Override
    public void play() {
        useCase.play();
    }

    @Override
    public void resume() {
        useCase.resume();
    }

    @Override
    public Observable<Boolean> observeLoading() {
        return useCase.observeLoading();
    }

    @Override
    public void pause() {
        useCase.pause();
    }

    @Override
    public void stop() {
        useCase.stop();
    }

    @Override
    public long getDuration() {
        return useCase.getDuration();
    }

    @Override
    public PlayerState getState() {
        return useCase.getState();
    }

    @Override
    public Observable<Float> getVolumeObservable() {
        return useCase.getVolumeObservable();
    }

    @Override
    public Observable<PlayerState> getStateObservable() {
        return useCase.getStateObservable();
    }

    @Override
    public long getCurrentPosition() {
        return useCase.getCurrentPosition();
    }

    @Override
    public void setPosition(long position) {
        useCase.setPosition(position);
    }
}
