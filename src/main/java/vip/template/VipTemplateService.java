package vip.template;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.project.IQEWorkSpace;

import java.util.List;

import app.legacy.base.vip.VipService;
import jallarix.engine.storyboard.QStoryboard;

/** The editor's Pro service: keeps the workspace the editor handed over last, and the storyboard an export hands over. */
public class VipTemplateService implements VipService {

    private IQEWorkSpace workSpace;
    QStoryboard exportStoryboard;
    boolean exportIsVip;

    @Override
    public void setVipStoryboard(QStoryboard storyboard, boolean isVip) {
        exportStoryboard = storyboard;
        exportIsVip = isVip;
    }

    @Override
    public boolean hasAiEffects(IQEWorkSpace workSpace) {
        List<ElteRelV2> clips = workSpace.getClipAPI().getClipList();
        if (clips != null) {
            for (ElteRelV2 clip : clips) {
                if (clip != null && clip.getAiFilterInfo() != null && !TextUtils.isEmpty(clip.getAiFilterInfo().filterPath)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setWorkSpace(IQEWorkSpace workSpace) {
        this.workSpace = workSpace;
    }
}
