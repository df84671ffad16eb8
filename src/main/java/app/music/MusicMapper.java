package app.music;

import com.dordeno.jallarix.base.bean.music.MusicDTO;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * findMusic looks up by string key; saveMusic completes with Unit.
 */
public interface MusicMapper {
    Object findMusic(String key, Continuation<? super MusicDTO> continuation);

    Object saveMusic(MusicDTO musicDTO, Continuation<? super Unit> continuation);
}
