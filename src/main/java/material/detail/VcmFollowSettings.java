/*
 * Follow settings read from the VCM config service once, at construction, and kept in final
 * fields, so an instance does not see later config changes.
 */
package material.detail;

import com.welvilio.veffecto.base.service.vcm.VCMConfigService;

import app.theme.ServiceLocator;

public final class VcmFollowSettings implements FollowSettings {
    public final boolean iLikeIt;
    public final boolean insFollow;
    public final boolean tikTokFollow;

    public VcmFollowSettings() {
        boolean likeOpen = false;
        // Both follow flags compare the one follow_me_plz setting with different values, and the
        // setting is fetched separately for each field.
        this.tikTokFollow = VCMConfigService.DefaultImpls.getInt$default(ServiceLocator.getVcmConfigService(), "follow_me_plz", 0, 2, null) == VCMConfigService.ValueFollowMePlz.TikTokFollow.getValue();
        this.insFollow = VCMConfigService.DefaultImpls.getInt$default(ServiceLocator.getVcmConfigService(), "follow_me_plz", 0, 2, null) == VCMConfigService.ValueFollowMePlz.InsFollow.getValue();
        // The ternary leaves likeOpen true only when i_like_it equals the Open value; otherwise it
        // stays false.
        if (VCMConfigService.DefaultImpls.getInt$default(ServiceLocator.getVcmConfigService(), "i_like_it", 0, 2, null) == VCMConfigService.ValueILikeIt.Open.getValue() ? true : likeOpen) {
            likeOpen = true;
        }
        this.iLikeIt = likeOpen;
    }

    @Override
    public boolean isILikeIt() {
        return this.iLikeIt;
    }

    @Override
    public boolean isInsFollow() {
        return this.insFollow;
    }

    @Override
    public boolean isTikTokFollow() {
        return this.tikTokFollow;
    }
}
