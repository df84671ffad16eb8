/* Stand-in for the maker's ad-id cipher (com.dordeno.jallarix.ads.AdsUtils, not in the tree and served by no
 * registry). The placement ids in the ad config stay hidden: the cipher and its key are not here, so nothing
 * is encrypted or decrypted and every id comes back empty. An empty id is dropped by AdPlacementIdProvider and
 * reads as "0" in AdConfigParam, so no ad unit is ever asked for. */
package com.dordeno.jallarix.ads;

public final class AdsUtils {
    private AdsUtils() {}

    public static String getEncryptString(String value) {
        return "";
    }

    public static String getDecryptString(String value) {
        return "";
    }
}
