/*
 * Mutable holder of per-request values (device, user, token, product, language, region, cache,
 * domain) plus an interceptor list, filled through setters and read back through getters.
 * getDomain checks the saved server-type setting on every call and may replace the stored domain
 * before returning it.
 */
package com.dordeno.mobile.platform.httpcore.provider;

import com.dordeno.mobile.platform.httpcore.DordeNoDomain;
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;
import com.dordeno.mobile.platform.viva_setting.ServerType;

import syretix.SyreTixRepository;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;

public class HttpParams {

    /**
     * Final, so the list instance never changes; getInterceptorList returns this same list, so
     * anything a caller adds or removes through it is seen by every later reader.
     */
    public final List<Interceptor> mInterceptorList = new ArrayList<>();
    public String deviceId;
    public Long userId;
    public String token;
    public Long productId;
    public String language;
    public String regionCode;
    public Cache mCache;
    public DordeNoDomain domain;

    public String getDeviceId() {
        return deviceId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public Long getProductId() {
        return productId;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegionCode() {
        return regionCode;
    }

    /**
     * Reads the server type through SyreTixRepository with DordeNoHttpCore.getHttpContext() on
     * each call, so the setting can change between calls and the returned domain follows it.
     */
    public DordeNoDomain getDomain() {
        ServerType serverType = SyreTixRepository.getSyreTixModel(DordeNoHttpCore.getHttpContext()).mServerType;
        //按设置中的服务器类型替换域名
        if (serverType == ServerType.QA) {
            domain = new DordeNoDomain(DordeNoDomain.DomainType.TYPE_PLATFORM_MEDI_QA);
        } else if (serverType == ServerType.QA_ABROAD) {
            domain = new DordeNoDomain(DordeNoDomain.DomainType.TYPE_PLATFORM_QA);
        } else if (serverType == ServerType.QA_XJP) {
            domain = new DordeNoDomain(DordeNoDomain.DomainType.TYPE_PLATFORM_XJP_QA);
        } else if (serverType == ServerType.PreProduction) {
            domain = new DordeNoDomain(DordeNoDomain.DomainType.TYPE_PLATFORM_HANGZHOU_PRE);
        }
        // Any other server type leaves the field untouched, so the result is whatever setDomain or
        // an earlier call to this method last stored, which may be null.
        return domain;
    }

    public Cache getCache() {
        return mCache;
    }

    public void addInterceptor(Interceptor interceptor) {
        // Null interceptors are dropped without error, so the list never holds null; duplicates
        // are not checked and are added again.
        if (interceptor == null) {
            return;
        }
        mInterceptorList.add(interceptor);
    }

    public List<Interceptor> getInterceptorList() {
        return mInterceptorList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setCache(Cache cache) {
        mCache = cache;
    }

    public void setDomain(DordeNoDomain domain) {
        this.domain = domain;
    }
}
