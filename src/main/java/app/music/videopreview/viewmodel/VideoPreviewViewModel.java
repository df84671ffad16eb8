/*
 * View model that lets the UI drive video preview playback through a single use case, injected or
 * created by default, and destroys that use case when the model is cleared.
 */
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
 * (onCleared) runs the base release first and then destroys the use case.
 */
public final class VideoPreviewViewModel extends BaseViewModel implements VideoPreviewUseCase {
    private final VideoPreviewUseCase useCase;

    public VideoPreviewViewModel() {
        // Mask 1 selects the default, so the null use case is replaced by a new
        // VideoPreviewUseCaseImpl before the main constructor's null check.
        this(null, 1, null);
    }

    public VideoPreviewViewModel(VideoPreviewUseCase useCase) {
        // Passes null with mask 1 to the base constructor, the same pattern this class uses in its
        // own mask constructor to ask for a default first argument.
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        useCase.destroy();
    }



    public VideoPreviewViewModel(VideoPreviewUseCase useCase, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask bit 0 clear, the given use case is used as is and must be non-null, or the
        // one-argument constructor's null check throws.
        this((mask & 1) != 0 ? new VideoPreviewUseCaseImpl() : useCase);

    }

    @Override
    public Observable<PlayerPrepareState> getPrepareStateStream() {
        return useCase.getPrepareStateStream();
    }

    @Override
    public void loadVideo(FragmentActivity act, String videoPath) {
        // Both arguments are checked for null here, so a null throws before the use case is
        // reached.
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        useCase.loadVideo(act, videoPath);
    }

    @Override
    public Observable<Long> getPositionStream() {
        return useCase.getPositionStream();
    }

    @Override
    public void seekTo(long position) {
        // Each seekTo overload maps to the matching use case overload; any range handling is left
        // to the use case.
        useCase.seekTo(position);
    }

    @Override
    public void seekTo(long position, boolean checkRange) {
        useCase.seekTo(position, checkRange);
    }

    @Override
    public void setTrimRange(Pair<Long, Long> pair) {
        // The pair is not null-checked, so a null trim range is passed through unchanged.
        useCase.setTrimRange(pair);
    }

    @Override
    public void bindTextureView(TextureView textureView) {
        Intrinsics.checkNotNullParameter(textureView, "textureView");
        useCase.bindTextureView(textureView);
    }

    @Override
    public void play(Uri uri, boolean autoPlay, VideoType videoType, Pair<Long, Long> pair) {
        // Only uri and videoType are checked; a null pair is allowed and forwarded.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(videoType, "videoType");
        useCase.play(uri, autoPlay, videoType, pair);
    }

    @Override
    public boolean isPlaying() {
        // Reports the use case's state at call time; the view model keeps no playing flag of its
        // own.
        return useCase.isPlaying();
    }

    @Override
    public Observable<Float> getVolumeStream() {
        return useCase.getVolumeStream();
    }

    @Override
    public void destroy() {
        // Destroys the use case without clearing the model; onCleared calls useCase.destroy as
        // well.
        useCase.destroy();
    }

    @Override
    public Observable<Float> observeProgress() {
        return useCase.observeProgress();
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
    public void reset() {
        useCase.reset();
    }

    @Override
    public long getDuration() {
        return useCase.getDuration();
    }

    @Override
    public PlayerState getPlayerState() {
        return useCase.getPlayerState();
    }

    @Override
    public Observable<Float> getSpeedStream() {
        return useCase.getSpeedStream();
    }

    @Override
    public Observable<PlayerState> getPlayerStateStream() {
        return useCase.getPlayerStateStream();
    }

    @Override
    public long getCurrentPosition() {
        return useCase.getCurrentPosition();
    }
}
