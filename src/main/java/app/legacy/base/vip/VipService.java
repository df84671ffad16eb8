package app.legacy.base.vip;

import com.dordeno.mobile.engine.project.IQEWorkSpace;

import io.reactivex.Completable;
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

    /** Whether the template (by its ttid as a number) is a Pro one. */
    boolean isVipTemplate(long ttid);

    /** Whether the user has unlocked the Pro template without a subscription. */
    boolean isTemplateUnlocked(long ttid);

    /** Completes when the template (its ttid in hex) may be used; fails while it is Pro, locked and the user unpaid. */
    Completable checkAd2(String ttid, boolean showAd, boolean fromAll);
}
