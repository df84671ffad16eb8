package vip.template;

import com.dordeno.jallarix.templatex.db.entity.VipTemplateInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;

import app.legacy.base.vip.VipService;
import app.template.dao.VipTemplateRepository;
import app.template.model2.VipTemplateFactory;
import app.template.xyt.XytFacade;
import app.theme.ServiceLocator;
import io.reactivex.Completable;

/**
 * The editor's Pro service: keeps the workspace the editor handed over last, and tells Pro
 * templates (those the template centre's lock store lists) from free ones.
 */
public class VipTemplateService implements VipService {

    private IQEWorkSpace workSpace;

    @Override
    public void setWorkSpace(IQEWorkSpace workSpace) {
        this.workSpace = workSpace;
    }

    @Override
    public boolean isVipTemplate(long ttid) {
        VipTemplateRepository store = VipTemplateFactory.getInstance().getStore();
        VipTemplateInfo info = store != null ? store.findById(ttid) : null;
        return info != null;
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
