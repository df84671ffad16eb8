/*
 * Builds the block-id list for one ad placement from the shared configuration in
 * AdConfigRepository2. It keeps only ad entries whose code matches the adCode given at
 * construction, and AdMobAdInfoService creates it with code 2.
 */
package ads.core;

import android.os.Bundle;
import android.text.TextUtils;

import com.dordeno.moblie.component.qvadconfig.model.AdConfigResp;
import com.dordeno.jallarix.ads.AdsUtils;
import com.dordeno.jallarix.ads.PlacementIdProvider;
import com.dordeno.jallarix.ads.entity.AdPlacementInfo;

import app.ad.config.AdConfigRepository2;

import java.util.ArrayList;
import java.util.List;

public class AdPlacementIdProvider implements PlacementIdProvider {

    /**
     * Compared as a decimal string against each AdInfo code; the field is public and mutable, so a
     * change affects later lookups.
     */
    public int adCode;

    public AdPlacementIdProvider(int adCode) {
        this.adCode = adCode;
    }

    @Override
    public AdPlacementInfo getPlacementInfo(int admCode, int placementId) {
        List<AdConfigResp.AdConfig> adConfigList = AdConfigRepository2.Companion.getLazyInstance().getAdConfigList();
        List<String> blockIdList = new ArrayList<>();
        for (AdConfigResp.AdConfig config : adConfigList) {
            // Placements are matched as strings: placementId 5 matches only a dispPos of exactly
            // "5", and "05" is skipped.
            if (!TextUtils.equals(config.getDispPos(), placementId + "")) {
                continue;
            }
            for (AdConfigResp.AdInfo info : config.getAd()) {
                if (!TextUtils.equals(info.getCode(), adCode + "")) {
                    continue;
                }
                // Block numbers pass through AdsUtils.getEncryptString, and empty results are
                // dropped, so a placement with no usable entries yields an empty list, not null.
                String blockId = AdsUtils.getEncryptString(info.getBlockNumber());
                if (!TextUtils.isEmpty(blockId)) {
                    blockIdList.add(blockId);
                }
            }
        }
        // Ids keep config order, then ad order within each config; the Bundle is new and empty on
        // every call.
        return new AdPlacementInfo(blockIdList, new Bundle());
    }
}
