/*
 * Music and sound list view model fixed to the online music type, passed to its parent.
 */
package app.music.editor;

import com.velmetix.egm_editor.tab.music.vm.MusicSoundViewModel;
import com.dordeno.jallarix.base.bean.music.MusicType;

public class OnlineMusicViewModel extends MusicSoundViewModel {
    public OnlineMusicViewModel() {
        super(MusicType.TYPE_MUSIC);
    }
}
