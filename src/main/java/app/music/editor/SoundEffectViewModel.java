/*
 * Music and sound list view model fixed to the sound effect type, passed to its parent.
 */
package app.music.editor;

import com.velmetix.egm_editor.tab.music.vm.MusicSoundViewModel;
import com.dordeno.jallarix.base.bean.music.MusicType;

public class SoundEffectViewModel extends MusicSoundViewModel {
    public SoundEffectViewModel() {
        super(MusicType.TYPE_SOUND);
    }
}
