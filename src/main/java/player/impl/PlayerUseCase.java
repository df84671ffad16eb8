package player.impl;

import android.net.Uri;
import android.view.TextureView;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.welvilio.veffecto.base.player.PlayerPrepareState;
import com.welvilio.veffecto.base.player.PlayerState;
import com.welvilio.veffecto.base.player.VideoType;

import java.io.File;

import app.lifecycle.BaseFrameSource;
import app.util2.AppUtils;
import io.reactivex.Observable;

import kotlin.Pair;

/**
 * One video player (PlayerUseCaseImpl, over ExoPlayer): plays a uri (online or local, within an
 * optional range in ms) into a bound TextureView, and reports its state, preparation and position
 * as streams.
 */
public interface PlayerUseCase extends BaseFrameSource {
    /** Online videos are read through this cache; made when an online video first plays. */
    Cache cache = new SimpleCache(new File(AppUtils.getApplication().getCacheDir(), "media"),
            new NoOpCacheEvictor(), new ExoDatabaseProvider(AppUtils.getApplication()));

    PlayerState getPlayerState();

    Observable<PlayerState> getPlayerStateStream();

    Observable<PlayerPrepareState> getPrepareStateStream();

    /** Position in ms. */
    Observable<Long> getPositionStream();

    /** The video's width / height. */
    Observable<Float> getSpeedStream();

    /** The position as a fraction of the duration. */
    Observable<Float> getVolumeStream();

    long getCurrentPosition();

    long getDuration();

    void bindTextureView(TextureView textureView);

    void play(Uri uri, boolean playWhenReady, VideoType videoType, Pair<Long, Long> range);

    void pause();

    void resume();

    void reset();

    void stop();

    void seekTo(long position);

    /** checkRange: keep the position inside the range that is set. */
    void seekTo(long position, boolean checkRange);

    void setTrimRange(Pair<Long, Long> range);
}
