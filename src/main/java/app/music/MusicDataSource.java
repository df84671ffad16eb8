package app.music;

import com.welvilio.veffecto.base.service.edit.LocalMusicException;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.File;
import java.util.List;

/**
 * Each Object-returning method has its result type set by its continuation's type argument.
 */
public interface MusicDataSource {
    Object clearCache(Continuation<? super Unit> continuation);

    Object countTracks(Continuation<? super Integer> continuation);

    /**
     * Can fail with LocalMusicException in addition to the continuation result.
     */
    Object importFile(File file, String name, Continuation<? super Unit> continuation) throws LocalMusicException;

    Object loadTrackList(Continuation<? super Unit> continuation);

    Object isAvailable(Continuation<? super Boolean> continuation);

    Observable<Integer> observeProgress();

    Object pageTracks(int page, int pageSize, Continuation<? super List<LocalFileItem>> continuation);

    Object scanLocal(Continuation<? super Unit> continuation);

    Object syncTracks(Continuation<? super Unit> continuation);
}
