/*
 * Registers an AdInfoService under the name given in its ServiceAnno. Each getAdSdk call builds a
 * new XYADMSdkMgr, wiring in a placement-id provider and a view inflater from ads.core plus a
 * request Bundle.
 */
package ads.admob;

import android.os.Bundle;

import com.welvilio.veffecto.ad.service.api.AdInfoService;
import com.dordeno.jallarix.ads.AbsAdGlobalMgr;
import com.dordeno.jallarix.ads.PlacementIdProvider;
import com.dordeno.jallarix.ads.xyadm.XYADMSdkMgr;
import com.xiaojinzi.component.anno.ServiceAnno;

import ads.core.AdPlacementIdProvider;
import ads.core.DemoAdViewInflater;

@ServiceAnno(value = AdInfoService.class, name = "AdMob")
public final class AdMobAdInfoService implements AdInfoService {

    @Override
    public AbsAdGlobalMgr.AdSdk getAdSdk() {
        PlacementIdProvider placementIdProvider;

        // The same code 2 goes both to the provider, which keeps only ad entries with that code,
        // and to XYADMSdkMgr.
        placementIdProvider = new AdPlacementIdProvider(2);
        DemoAdViewInflater adViewInflater = new DemoAdViewInflater();
        Bundle admobRequestParams = new Bundle();
        // The Bundle carries one int, 20, under the key XYADM_app_age, and is passed to the
        // manager unchanged.
        admobRequestParams.putInt("XYADM_app_age", 20);
        return new XYADMSdkMgr(2, placementIdProvider, adViewInflater, admobRequestParams);
    }
}
