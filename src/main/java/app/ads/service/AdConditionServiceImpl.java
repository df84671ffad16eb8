/*
 * Answers two ad gates from develop-service flags: both return true when "adMain" is enabled, and
 * otherwise isAdEnabled depends on "adReward" and isAdLoaded on "adSplash".
 */
package app.ads.service;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.theme.AdGateService;
import app.theme.ServiceLocator;

@ServiceAnno(AdGateService.class)
public final class AdConditionServiceImpl implements AdGateService {

    @Override
    public boolean isAdEnabled() {
        return ServiceLocator.getDevelopService().isEnabled("adMain")
                || ServiceLocator.getDevelopService().isEnabled("adReward");
    }

    @Override
    public boolean isAdLoaded() {
        return ServiceLocator.getDevelopService().isEnabled("adMain")
                || ServiceLocator.getDevelopService().isEnabled("adSplash");
    }

}
