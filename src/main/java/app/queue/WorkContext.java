package app.queue;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.editor.clip2.ClipManager;
import app.effect.data.EffectDataQuery;
import app.engine.theme.ThemeClips;

import jallarix.engine.storyboard.QStoryboard;

/**
 * Gives operates the project they edit: storyboard, clip and effect data, display size, settings
 * and project path.
 */
public interface WorkContext {
    QStoryboard getStoryboard();

    ClipManager getProjectData();


    EffectDataQuery getClipInfo();

    VeMSize getDisplaySize();


    ThemeClips getProjectSetting();


    String getProjectPath();
}
