package com.dordeno.jallarix.ads.cache;

public interface ICache {
    boolean isEmpty(String key);

    void release();
}
