/*
 * Holds one provider's settings for an ad position and selects the current placement id by index.
 * The constructor rejects a null placement info, which lets getDecryptPlacementId read its id list
 * without checking.
 */
package com.dordeno.jallarix.ads.entity;

import android.text.TextUtils;

import com.dordeno.jallarix.ads.AdsUtils;

public final class AdConfigParam {
    public final int providerOrder;//资源提供商顺序
    public final int position;//广告位
    public final AdPlacementInfo placementInfo;//广告资源具体信息
    public int adType;//广告类型

    /**
     * Starts at 0. An index moved past the end of the id list makes getDecryptPlacementId return
     * "0".
     */
    public int placementIndex = 0;// 广告资源列表中的位置

    public AdConfigParam(int providerOrder, int position, AdPlacementInfo placementInfo) {
        if (placementInfo == null) {
            throw new IllegalArgumentException("placementInfo can't be null");
        }
        this.placementInfo = placementInfo;
        this.providerOrder = providerOrder;
        this.position = position;
    }

    /**
     * Returns "0" when the index is out of range or the entry is empty, else the decrypted entry;
     * with a two-entry list and index 2 the result is "0".
     */
    public final String getDecryptPlacementId() {
        return placementIndex >= placementInfo.placementIdList.size() ? "0" :
                TextUtils.isEmpty(placementInfo.placementIdList.get(placementIndex)) ? "0" :
                        AdsUtils.getDecryptString(placementInfo.placementIdList.get(placementIndex));
    }

    public void setPlacementIndex(int placementIndex) {
        this.placementIndex = placementIndex;
    }
}
