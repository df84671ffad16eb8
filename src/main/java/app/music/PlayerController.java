package app.music;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PlayerController {
    /**
     * Evaluated once when the interface is initialised; always true.
     */
    boolean INITIALIZED = initialize();

    /**
     * Only its side effect matters: touching Holder.INSTANCE loads the Holder class.
     */
    public static boolean initialize() {
        Holder holder = Holder.INSTANCE; // Forces the holder class to load
        return true;
    }

    Observable<Integer> observeDuration();

    Observable<Integer> observePosition();

    Object isPlaying(Continuation<? super Boolean> continuation);

    Object pause(Continuation<? super Unit> continuation);

    Object play(Continuation<? super Unit> continuation);

    void release();

    Object seekTo(int position, Continuation<? super Unit> continuation);

    Object setVolume(int volume, Continuation<? super Unit> continuation);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
