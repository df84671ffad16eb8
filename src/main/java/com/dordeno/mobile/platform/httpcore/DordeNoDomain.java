/*
 * Holds the platform base URL that requests use. The URL is set either from an explicit non-empty
 * string or from one of five preset DomainType codes, which getPlatformUrlByType maps to fixed
 * URLs. It is exposed both as a public field and through getPlatformDomain.
 */
package com.dordeno.mobile.platform.httpcore;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DordeNoDomain {

    public final static String URL_PLATFORM_VID_QA = "https://qa.service.example";

    public final static String URL_PLATFORM_MEDI_QA = "https://qa.platform.example";

    public final static String URL_PLATFORM_HANGZHOU_PRE = "https://pre.platform.example";

    public final static String URL_PLATFORM_XJP_QA = "http://qa-xjp.platform.example";

    //MOCK测试域名
    public final static String URL_PLATFORM_MOCK = "https://203.0.113.128/mock/149/";

    public String platformDomain;

    /**
     * Source-retention int set: lint checks that callers pass one of these five codes, and nothing
     * of it is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DomainType.TYPE_PLATFORM_MOCK, DomainType.TYPE_PLATFORM_QA,
            DomainType.TYPE_PLATFORM_MEDI_QA, DomainType.TYPE_PLATFORM_HANGZHOU_PRE,DomainType.TYPE_PLATFORM_XJP_QA })
    public @interface DomainType {
        int TYPE_PLATFORM_MOCK = 0;

        int TYPE_PLATFORM_QA = 1;

        int TYPE_PLATFORM_MEDI_QA = 2;

        int TYPE_PLATFORM_HANGZHOU_PRE = 3;

        int TYPE_PLATFORM_XJP_QA = 4;
    }


    public DordeNoDomain(String domain) {
        // TextUtils.isEmpty is true for both null and zero-length input, so either one throws.
        if (TextUtils.isEmpty(domain)) {
            throw new IllegalArgumentException("domain cant be null");
        }
        this.platformDomain = domain;
    }

    /**
     * @param domainType
     * @see DordeNoDomain.DomainType
     */
    public DordeNoDomain(@DomainType int domainType) {
        // Unlike the string constructor, this one does no check, so a code outside 0 to 4 leaves
        // platformDomain null.
        this.platformDomain = getPlatformUrlByType(domainType);
    }

    /**
     * return 平台域名
     *
     * @param domainType : 域名类型
     */
    private String getPlatformUrlByType(@DordeNoDomain.DomainType int domainType) {
        switch (domainType) {
            case DomainType.TYPE_PLATFORM_MOCK:
                return URL_PLATFORM_MOCK;
            case DomainType.TYPE_PLATFORM_QA:
                return URL_PLATFORM_VID_QA;
            case DomainType.TYPE_PLATFORM_MEDI_QA:
                return URL_PLATFORM_MEDI_QA;
            case DomainType.TYPE_PLATFORM_HANGZHOU_PRE:
                return URL_PLATFORM_HANGZHOU_PRE;
            case DomainType.TYPE_PLATFORM_XJP_QA:
                return URL_PLATFORM_XJP_QA;
        }
        // Reached for any code outside the five cases; for example, 7 returns null.
        return null;
    }


    /**
     * @return 平台服务域名
     */
    public String getPlatformDomain() {
        return platformDomain;
    }

}
