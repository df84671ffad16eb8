/*
 * Gson model of the router-domain response. Data gives the group, the current zone and country,
 * and a list of Zones, each with its own domainList and countryList. A list is null, not empty,
 * when its key is absent, so check for null before iterating.
 */
package com.dordeno.mobile.platform.route.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class RouteConfigResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    @Keep
    public class Data {
        @SerializedName("groupId")
        public String groupId;
        @SerializedName("zone")
        public String zone;
        @SerializedName("country")
        public String country;
        @SerializedName("zones")
        public List<Zones> zones;
    }

    @Keep
    public class Zones {
        @SerializedName("zone")
        public String zone;
        @SerializedName("domainList")
        public List<Domain> domainList;
        @SerializedName("countryList")
        public List<Country> countryList;
    }

    /**
     * Each entry carries both a url and a domain string, and this class does not relate one to the
     * other.
     */
    @Keep
    public class Domain {
        @SerializedName("url")
        public String url;
        @SerializedName("domain")
        public String domain;
    }

    @Keep
    public class Country {
        @SerializedName("code")
        public String code;
        @SerializedName("sns")
        public String sns;
    }


}
