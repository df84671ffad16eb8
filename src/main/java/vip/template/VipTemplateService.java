package vip.template;

import android.text.TextUtils;

import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.project.IQEWorkSpace;

import java.util.List;

import app.legacy.base.vip.VipService;
import app.template.dao.TemplateInfoRepository;
import app.template.dao.VipTemplateRepository;
import app.template.db.TemplateDatabase;
import app.template.model2.VipTemplateFactory;
import app.template.xyt.XytFacade;
import app.theme.ServiceLocator;
import io.reactivex.Completable;
import jallarix.engine.storyboard.QStoryboard;

/**
 * The editor's Pro service: keeps the workspace the editor handed over last and the storyboard an
 * export hands over, and tells Pro templates (those the lock store lists, or that the template server prices) from
 * free ones.
 */
public class VipTemplateService implements VipService {

    private IQEWorkSpace workSpace;
    QStoryboard exportStoryboard;
    boolean exportIsVip;

    /**
     * The storyboard an export draws carries the app's watermark unless the billing service says
     * it may go (Pro, or its removal bought).
     */
    @Override
    public void setVipStoryboard(QStoryboard storyboard, boolean isVip) {
        exportStoryboard = storyboard;
        exportIsVip = isVip;
        if (storyboard != null) {
            storyboard.setProperty(QStoryboard.PROP_WATERMARK, !ServiceLocator.getBillingService().isAvailable());
        }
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

    @Override
    public boolean isVipTemplate(long ttid) {
        VipTemplateRepository store = VipTemplateFactory.getInstance().getStore();
        if (store != null && store.findById(ttid) != null) {
            return true;
        }
        TemplateInfoRepository templates = TemplateDatabase.getInstance().getDetailDao();
        QETemplateInfo info = templates != null ? templates.findByTemplateCode(XytFacade.ttidLongToHex(ttid)) : null;
        return info != null && info.isVipTemplate(0);
    }

    /** Unlocking without a subscription takes a rewarded ad, and no ad fills here. */
    @Override
    public boolean isTemplateUnlocked(long ttid) {
        return false;
    }

    @Override
    public Completable checkAd2(String ttid, boolean showAd, boolean fromAll) {
        return Completable.defer(() -> {
            long id = ttid == null ? 0 : XytFacade.ttidHexToLong(ttid);
            if (isVipTemplate(id) && !isTemplateUnlocked(id) && !ServiceLocator.getBillingService().isPro()) {
                return Completable.error(new IllegalStateException("Pro template " + ttid + ": not subscribed"));
            }
            return Completable.complete();
        });
    }
}
