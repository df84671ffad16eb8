/*
 * Drives a single MediaPlayer and mirrors its status into two replaying subjects. A load issues a
 * new token, marks the state playing, then resets and prepares the source off the calling thread.
 * The prepared listener starts playback and the completion listener reports stopped. A stopped
 * flag records that stop() was called, so the next start() prepares again instead of resuming.
 */
package app.player.impl;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.player.PlayerService;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.UUID;

@ServiceAnno(PlayerService.class)
public class PlayerServiceImpl implements PlayerService {

    /**
     * Created once and reused for every load; load() resets it before each new data source.
     */
    public final MediaPlayer player = new MediaPlayer();
    // 1 = stopped, 2 = playing, 3 = paused
    public BehaviorSubject<Integer> stateSubject = BehaviorSubject.createDefault(1);
    /**
     * Has no initial value, so getToken() returns null until the first load().
     */
    public BehaviorSubject<String> tokenSubject = BehaviorSubject.create();
    /**
     * Volatile because load() and stop() may run on different threads from the prepare work.
     */
    private volatile boolean stopped = false;

    public PlayerServiceImpl() {
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(mediaPlayer -> {
            stateSubject.onNext(1);
        });
        player.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.start();
        });
    }

    @Override
    public String load(String url) {
        String token = UUID.randomUUID().toString();
        // The token is published before preparation starts, so observers see it even if the source
        // later fails.
        tokenSubject.onNext(token);
        stateSubject.onNext(2);
        stopped = false;

        // On an io thread: a failure in reset, setDataSource or prepareAsync sets the state back
        // to 1 and is swallowed, so the caller still gets the token.
        Completable.fromAction(() -> {
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
        }).doOnError(e -> stateSubject.onNext(1)).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
        return token;
    }

    @Override
    public String getToken() {
        return tokenSubject.getValue();
    }

    @Override
    public Observable<String> observeToken() {
        return tokenSubject;
    }

    @Override
    public int getState() {
        // Never null, because the subject is created with a default of 1.
        return stateSubject.getValue();
    }

    @Override
    public Observable<Integer> observeState() {
        return stateSubject;
    }

    @Override
    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            stateSubject.onNext(3);
        }
    }

    @Override
    public void start() {
        // Acts only from stopped (1) or paused (3); a call while playing (2) does nothing.
        if (stateSubject.getValue() == 3
                || stateSubject.getValue() == 1) {
            // After stop() the MediaPlayer must be prepared again; the prepared listener then
            // starts it.
            if (stopped) {
                stopped = false;
                player.prepareAsync();
            } else {
                player.start();
            }
            stateSubject.onNext(2);
        }
    }

    @Override
    public void stop() {
        player.stop();
        // Marks that the next start() has to re-prepare rather than resume.
        stopped = true;
        stateSubject.onNext(1);
    }
}
