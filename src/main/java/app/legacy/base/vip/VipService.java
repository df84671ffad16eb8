package app.legacy.base.vip;

import com.dordeno.mobile.engine.project.IQEWorkSpace;

import jallarix.engine.storyboard.QStoryboard;

/**
 * The editor's Pro service (module-editor's service table registers it). The editor hands it the
 * workspace being edited before it routes to a Pro page (subscription, watermark removal).
 */
public interface VipService {

    void setWorkSpace(IQEWorkSpace workSpace);

    /** The export hands over the storyboard it exports and whether the user has Pro. */
    void setVipStoryboard(QStoryboard storyboard, boolean isVip);

    /** Whether a clip of the workspace carries an AI effect (the export page then reports their use). */
    boolean hasAiEffects(IQEWorkSpace workSpace);
}
