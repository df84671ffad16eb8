/*
 * Holds a domain pair for each region and turns a DomainType into the full router-lookup URL.
 * getDomain picks the domain for the type, and a backup type falls back to its primary when the
 * backup is null or empty. It then checks that the result starts with "http", adds a missing
 * trailing slash and appends the fixed router path. The fields must be set before getDomain is
 * called, since an unset domain yields "".
 */
package com.dordeno.mobile.platform.route;

import android.text.TextUtils;

import app.log2.Logger;
import app.route.RouteFacade;

public class RouteConfig {

    public String chinaDomain;//国内域名
    public String chinaBackupDomain;//国内备份域名
    public String indiaDomain;//印度域名
    public String indiaBackupDomain;//印度备份域名
    public String overseaDomain;//海外（非国内）域名
    public String overseaBackupDomain;//海外（非国内）备份域名
    public String backupDomain;//备份域名

    /**
     * 根据 zone 和 主备 获取Domian
     *
     * @return URL
     */
    public String getDomain(DomainType type) {
        String domain;
        // A null type throws NullPointerException here, because switching on an enum reads its
        // ordinal.
        switch (type) {
            case China: {
                domain = chinaDomain;
            }
            break;
            // Example: with chinaBackupDomain null or "" and chinaDomain set, ChinaBackUp resolves
            // to chinaDomain. The primary cases have no such fallback.
            case ChinaBackUp: {
                if (!TextUtils.isEmpty(chinaBackupDomain)) {
                    domain = chinaBackupDomain;
                } else {
                    domain = chinaDomain;
                }
            }
            break;
            case India: {
                domain = indiaDomain;
            }
            break;
            case IndiaBackUp: {
                if (!TextUtils.isEmpty(indiaBackupDomain)) {
                    domain = indiaBackupDomain;
                } else {
                    domain = indiaDomain;
                }
            }
            break;
            case Oversea: {
                domain = overseaDomain;
            }
            break;
            case OverseaBackUp: {
                if (!TextUtils.isEmpty(overseaBackupDomain)) {
                    domain = overseaBackupDomain;
                } else {
                    domain = overseaDomain;
                }
            }
            break;
            // Each of the six DomainType values has its own case, so this branch is taken only if
            // new constants are added, and it treats them like Oversea.
            default: {
                domain = overseaDomain;
            }
            break;
        }
        // A null domain returns "" like any other invalid domain. "https" passes
        // because it starts with "http".
        if (domain == null || !domain.startsWith("http")) {
            // The exception is only logged, not thrown, so callers learn of the failure only
            // through the empty return.
            Logger.logError(RouteFacade.TAG, "setDomain Error", new IllegalArgumentException("!domain.startsWith(\"http\")"));
            return "";
        }
        if (!domain.endsWith("/")) {
            domain += "/";
        }

        String url = domain + "api/rest/router/domain/get";
        Logger.log(RouteFacade.TAG, "getDomain=" + url);
        return url;
    }

    /**
     * 域名类型
     */
    public enum DomainType {
        China,
        ChinaBackUp,
        India,
        IndiaBackUp,
        Oversea,
        OverseaBackUp
    }

}
