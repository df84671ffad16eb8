/*
 * Supplies the ad SDK list and the tracking listener that receives ad events.
 */
package ad.core;

import com.dordeno.jallarix.ads.AbsAdGlobalMgr;

import ad.tracking.AdEventListener;

import java.util.List;

/**
 * 提供广告SDK列表及埋点监听
 */
public interface AdSdkProvider {
    List<AbsAdGlobalMgr.AdSdk> getSdkList();
    AdEventListener getEventListener();
}
