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
import app.edit.crop.player.PlayerUseCaseImpl;
import app.ui.fragment.BaseViewModel;

import g.a.l_2;

import j.m_2;
import j.p.c_2;
import j.s.c.i_2;

import java.io.File;

import kotlin.Pair;

/**
 * Forwards every player and crop call to the wrapped use case.
 */
public final class PlayerUseCaseDelegate
        extends BaseViewModel
        implements PlayerUseCase {

    /**
     * Set once in the constructor. The delegate keeps no state of its own, so every getter
     * reflects the wrapped use case.
     */
    public final PlayerUseCase useCase;

    public void setSourceFile(File sourceFile) {
        this.useCase.setSourceFile(sourceFile);
    }

    public l_2<Float> observeLoadProgress() {
        return this.useCase.observeLoadProgress();
    }

    public void setFrameIndex(int index) {
        this.useCase.setFrameIndex(index);
    }

    public void setPreviewOffset(PreviewOffset offset) {
        i_2.g(offset, "offset");
        this.useCase.setPreviewOffset(offset);
    }

    public PreviewOffset getPreviewOffset() {
        return this.useCase.getPreviewOffset();
    }

    /**
     * The continuation is handed through, so the caller gets exactly what the wrapped call
     * returns, including any suspended result.
     */
    public Object requestFrame(int index, int frameCount, c_2<? super m_2> continuation) {
        return this.useCase.requestFrame(index, frameCount, continuation);
    }

    public boolean hasFrame(int index, int frameCount) {
        return this.useCase.hasFrame(index, frameCount);
    }

    public g.a.i0.a<DataSourceState> observeDataSourceState() {
        return this.useCase.observeDataSourceState();
    }

    /**
     * Both this and onDestroy reach useCase.destroy(). A caller that destroys explicitly and also
     * lets the view model be destroyed reaches it twice.
     */
    public void destroy() {
        this.useCase.destroy();
    }

    public g.a.i0.b<m_2> getFrameObservable() {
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

    public void play() {
        this.useCase.play();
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
        i_2.g(videoFile, "videoFile");
        this.useCase.saveFrameToFile(videoFile, videoDuration);
    }

    public long getDuration() {
        return this.useCase.getDuration();
    }

    public PlayerState getPlayerState() {
        return this.useCase.getPlayerState();
    }

    public l_2<Float> observePlayProgress() {
        return this.useCase.observePlayProgress();
    }

    public l_2<PlayerState> observePlayerState() {
        return this.useCase.observePlayerState();
    }

    public long getPosition() {
        return this.useCase.getPosition();
    }

    public void setPosition(long timeMs) {
        this.useCase.setPosition(timeMs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.useCase.destroy();
    }

    public l_2<PlayerPrepareState> observePrepareState() {
        return this.useCase.observePrepareState();
    }

    public l_2<Long> observePosition() {
        return this.useCase.observePosition();
    }

    public void seek(long timeMs, boolean accurate) {
        this.useCase.seek(timeMs, accurate);
    }

    public void setPlayRange(Pair<Long, Long> window) {
        this.useCase.setPlayRange(window);
    }

    public void setTextureView(TextureView textureView) {
        i_2.g(textureView, "textureView");
        this.useCase.setTextureView(textureView);
    }

    public void setVideo(Uri uri, boolean preload, VideoType videoType, Pair<Long, Long> window) {
        i_2.g(uri, "uri");
        i_2.g(videoType, "videoType");
        this.useCase.setVideo(uri, preload, videoType, window);
    }

    public Bitmap getFrameBitmap(int index) {
        return this.useCase.getFrameBitmap(index);
    }

    public l_2<ProgressInTrim> observeTrimProgress() {
        return this.useCase.observeTrimProgress();
    }

    public void setTrimProgress(ProgressInTrim progress) {
        i_2.g(progress, "progress");
        this.useCase.setTrimProgress(progress);
    }

    public l_2<PreviewOffset> observePreviewOffset() {
        return this.useCase.observePreviewOffset();
    }

    /**
     * The delegate takes ownership of the given use case, because its onDestroy destroys it.
     */
    public PlayerUseCaseDelegate(final PlayerUseCase useCase) {
        super(null, 1, null);
        i_2.g(useCase, "useCase");
        this.useCase = useCase;
    }

    /**
     * Builds its own PlayerUseCaseImpl, which this delegate then owns and destroys in onDestroy.
     */
    public PlayerUseCaseDelegate() {
        this(new PlayerUseCaseImpl(null, null, 3, null));
    }
}
