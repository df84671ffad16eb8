/*
 * A view model that holds one PlayerUseCase and passes each call to it, adding only non-null
 * checks on a few arguments. It owns that use case: clearing the view model destroys it in
 * onCleared, and an explicit destroy() does so as well. The no-argument constructor supplies a new
 * VideoCropController as the wrapped object. getPosition is the one method that changes the shape
 * of a result: it turns the position stream into a single value by blocking until the stream
 * emits.
 */
package app.crop.player.delegate;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.TextureView;

import com.velmetix.crop.bean.DataSourceState;
import com.welvilio.veffecto.base.player.PlayerPrepareState;
import com.welvilio.veffecto.base.player.PlayerState;
import com.welvilio.veffecto.base.player.VideoType;

import app.crop.offset.PreviewOffset;
import app.crop.offset.ProgressInTrim;
import app.crop.player.PlayerUseCase;
import app.crop.player.VideoCropController;
import app.ui.fragment.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.Pair;

/**
 * Forwards every player and crop call to the wrapped use case.
 */
public final class PlayerUseCaseDelegate
        extends BaseViewModel
        implements PlayerUseCase {

    /**
     * Set once in the constructor after a non-null check, so it is never null.
     */
    public final PlayerUseCase useCase;

    public void setSourceFile(File sourceFile) {
        this.useCase.setSourceFile(sourceFile);
    }

    public Observable<Float> getSpeedStream() {
        return this.useCase.getSpeedStream();
    }

    public void setFrameIndex(int index) {
        this.useCase.setFrameIndex(index);
    }

    public void setPreviewOffset(PreviewOffset offset) {
        // This check and the ones below throw before the call reaches useCase, so the wrapped
        // object never gets a null for these parameters.
        Intrinsics.checkNotNullParameter(offset, "offset");
        this.useCase.setPreviewOffset(offset);
    }

    public PreviewOffset getPreviewOffset() {
        return this.useCase.getPreviewOffset();
    }

    /**
     * The wrapped suspend call's result is returned unchanged, and that result may be the
     * coroutine suspension marker. The same continuation is passed on, so the result resumes the
     * original caller.
     */
    public Object requestFrame(int index, int frameCount, Continuation<? super Unit> continuation) {
        return this.useCase.requestFrame(index, frameCount, continuation);
    }

    public boolean hasFrame(int index, int frameCount) {
        return this.useCase.hasFrame(index, frameCount);
    }

    public BehaviorSubject<DataSourceState> observeDataSourceState() {
        return this.useCase.observeDataSourceState();
    }

    /**
     * Both this and onCleared reach useCase.destroy(). A caller that destroys explicitly and also
     * lets the view model be destroyed reaches it twice.
     */
    public void destroy() {
        this.useCase.destroy();
    }

    public PublishSubject<Unit> getFrameObservable() {
        return this.useCase.getFrameObservable();
    }

    public long getVideoDuration() {
        return this.useCase.getVideoDuration();
    }

    public long getCurrentPosition() {
        return this.useCase.getCurrentPosition();
    }

    public float getSpeed() {
        return this.useCase.getSpeed();
    }

    public void reset() {
        this.useCase.reset();
    }

    public void resume() {
        this.useCase.resume();
    }

    public void pause() {
        this.useCase.pause();
    }

    public void stop() {
        this.useCase.stop();
    }

    public void seekTo(long timeMs) {
        this.useCase.seekTo(timeMs);
    }

    public void saveFrameToFile(File videoFile, int videoDuration) {
        Intrinsics.checkNotNullParameter(videoFile, "videoFile");
        this.useCase.saveFrameToFile(videoFile, videoDuration);
    }

    public long getDuration() {
        return this.useCase.getDuration();
    }

    public PlayerState getPlayerState() {
        return this.useCase.getPlayerState();
    }

    public Observable<Float> getVolumeStream() {
        return this.useCase.getVolumeStream();
    }

    public Observable<PlayerState> getPlayerStateStream() {
        return this.useCase.getPlayerStateStream();
    }

    /** The player's position (getCurrentPosition is the crop window's length). */
    public long getPosition() {
        // blockingFirst waits on the calling thread until the stream emits. It throws if the
        // stream completes without emitting.
        return this.useCase.getPositionStream().blockingFirst();
    }

    public void setDurationOverride(long timeMs) {
        this.useCase.setDurationOverride(timeMs);
    }

    @Override
    public void onCleared() {
        // super.onCleared runs first, and then the wrapped use case is released.
        super.onCleared();
        this.useCase.destroy();
    }

    public Observable<PlayerPrepareState> getPrepareStateStream() {
        return this.useCase.getPrepareStateStream();
    }

    public Observable<Long> getPositionStream() {
        return this.useCase.getPositionStream();
    }

    /**
     * The accuracy flag goes through unchanged. The one-argument seekTo above forwards to the
     * wrapped one-argument form, not to this overload.
     */
    public void seekTo(long timeMs, boolean accurate) {
        this.useCase.seekTo(timeMs, accurate);
    }

    public void setTrimRange(Pair<Long, Long> window) {
        this.useCase.setTrimRange(window);
    }

    public void bindTextureView(TextureView textureView) {
        Intrinsics.checkNotNullParameter(textureView, "textureView");
        this.useCase.bindTextureView(textureView);
    }

    public void play(Uri uri, boolean preload, VideoType videoType, Pair<Long, Long> window) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(videoType, "videoType");
        // uri and videoType are checked above, while window is passed on without a check.
        this.useCase.play(uri, preload, videoType, window);
    }

    public void setFrameInterval(long interval) {
        this.useCase.setFrameInterval(interval);
    }

    public Bitmap getFrameBitmap(int index) {
        return this.useCase.getFrameBitmap(index);
    }

    public BehaviorSubject<ProgressInTrim> observeTrimProgress() {
        return this.useCase.observeTrimProgress();
    }

    public void setTrimProgress(ProgressInTrim progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.useCase.setTrimProgress(progress);
    }

    public BehaviorSubject<PreviewOffset> observePreviewOffset() {
        return this.useCase.observePreviewOffset();
    }

    /**
     * The delegate takes ownership of the given use case, because its onCleared destroys it.
     */
    public PlayerUseCaseDelegate(final PlayerUseCase useCase) {
        // Calls BaseViewModel's Kotlin default-argument constructor. The mask 1 leaves its first
        // parameter at its default value.
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }

    /**
     * Builds its own VideoCropController, which this delegate then owns and destroys in onCleared.
     */
    public PlayerUseCaseDelegate() {
        this(new VideoCropController());
    }
}
