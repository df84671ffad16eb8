package com.dordeno.mobile.platform.route;

import java.util.HashMap;

/**
 * onResult delivers the url and extra params. onDataSource reports whether they came from CACHE or
 * HTTP.
 */
public interface RouteCallback {
    /**
     * Url重定向回调
     *
     * @param url      指定Url
     * @param paramMap 额外数据
     */
    void onResult(String url, HashMap<String, String> paramMap);

    /**
     * 数据来源（缓存 or 网络）
     *
     * @param type Type.CACHE 或 Type.HTTP
     */
    void onDataSource(Type type);

    /**
     * 重定向数据来源 类型
     */
    enum Type {
        CACHE,
        HTTP
    }
}
