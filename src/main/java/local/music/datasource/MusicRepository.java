/*
 * Contract for music uploads and list fetching in coroutine style. Each method takes a
 * Continuation and returns Object, which is how a Kotlin suspend function looks from Java.
 */
package local.music.datasource;

import com.velmetix.egm_editor.tab.music.bean.MusicAndSoundDTO;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.File;

public interface MusicRepository {
    final class Holder {
        public static final Holder INSTANCE = new Holder();

    }

    // Loads Holder when the interface is initialized
    boolean INITIALIZED = initialize();

    /**
     * Reads Holder.INSTANCE only to force Holder to load when INITIALIZED is set, and always
     * returns true.
     */
    static boolean initialize() {
        Holder holder = Holder.INSTANCE;
        return true;
    }

    Object uploadFile(String localFilePath, File info, Continuation<? super Unit> cb);

    Object fetchMusicList(String musicCategory,
                          int page,
                          int pageSize,
                          int id, Continuation<? super MusicAndSoundDTO> cb);
}
