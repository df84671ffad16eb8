/*
 * Kotlin-style top-level helpers for music data. One maps a numeric type code to a MusicType, and
 * the other copies the fields of a MusicAndSoundItemDTO into a new MusicDTO.
 */
package music.convert;

import com.velmetix.egm_editor.tab.music.bean.MusicAndSoundItemDTO;
import com.dordeno.jallarix.base.bean.music.MusicDTO;
import com.dordeno.jallarix.base.bean.music.MusicType;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class MusicConvertKt {

    /**
     * Maps 1 to TYPE_MUSIC, 2 to TYPE_SOUND and 3 to TYPE_LOCAL. Any other code, such as 0 or 4,
     * throws IllegalStateException with the message "not support".
     */
    public static final MusicType toMusicType(int type) {
        switch (type) {
            case 1:
                return MusicType.TYPE_MUSIC;
            case 2:
                return MusicType.TYPE_SOUND;
            case 3:
                return MusicType.TYPE_LOCAL;
            default:
                throw new IllegalStateException(("not support").toString());
        }
    }

    public static final MusicDTO toMusicDTO(MusicAndSoundItemDTO item) {
        Intrinsics.checkNotNullParameter(item, "$this$toMusicDTO");
        MusicType audioTypeModel = item.getAudioTypeModel();
        Intrinsics.checkNotNullExpressionValue(audioTypeModel, "this.audioTypeModel");
        String audioUrl = item.getAudioUrl();
        String coverUrl = item.getCoverUrl();
        String name = item.getName();
        String musician = item.getMusician();
        String audioInfoId = item.getAudioInfoId();
        // The local file must already be set; a null file makes checkNotNull throw before any
        // MusicDTO is built. The URL, name, musician and id strings are passed on without checks.
        File localFile = item.getLocalFile();
        Intrinsics.checkNotNull(localFile);
        Intrinsics.checkNotNullExpressionValue(localFile, "this.localFile!!");
        return new MusicDTO(audioTypeModel, audioUrl, coverUrl, name, musician, audioInfoId, localFile);
    }
}
