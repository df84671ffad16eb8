/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * ResponseInfo: which adapter answered a request; none here. */
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }

    @Override
    public String toString() {
        return "{ Mediation Adapter Class Name: " + adapterClassName + " }";
    }
}
