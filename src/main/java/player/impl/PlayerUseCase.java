package player.impl;

import android.net.Uri;
import android.view.TextureView;

import com.welvilio.veffecto.base.player.PlayerPrepareState;
import com.welvilio.veffecto.base.player.PlayerState;
import com.welvilio.veffecto.base.player.VideoType;

import io.reactivex.Observable;

import kotlin.Pair;

/**
 * One video player: plays a uri (online or local, looping or once, within an optional trim range
 * in ms) into a bound TextureView, and reports its state, preparation and position as streams.
 */
public interface PlayerUseCase {
    PlayerState getPlayerState();

    Observable<PlayerState> getPlayerStateStream();

    Observable<PlayerPrepareState> getPrepareStateStream();

    /** Position in ms. */
    Observable<Long> getPositionStream();

    Observable<Float> getSpeedStream();

    Observable<Float> getVolumeStream();

    long getCurrentPosition();

    long getDuration();

    void bindTextureView(TextureView textureView);

    void play(Uri uri, boolean loop, VideoType videoType, Pair<Long, Long> trimRange);

    void pause();

    void resume();

    void reset();

    void stop();

    void seekTo(long position);

    /** fast: the nearest key frame is good enough. */
    void seekTo(long position, boolean fast);

    void setTrimRange(Pair<Long, Long> trimRange);
}
