package com.dordeno.jallarix.ads.entity;

/**
 * Cache keys for ads: one key per position, provider and ad type.
 */
public final class KeySignature {
    private KeySignature() {}

    public static String generateKey(AdConfigParam param) {
        return param.position + "_" + param.providerOrder + "_" + param.adType;
    }
}
