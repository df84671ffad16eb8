package com.dordeno.mobile.platform.route.api.model;

import androidx.annotation.Keep;

import com.dordeno.mobile.platform.httpcore.BaseResponse;

import e.k.e.t.c_2;

import java.util.List;

@Keep
public class RouteConfigResponse extends BaseResponse {

    @c_2("data")
    public Data data;

    @Keep
    public class Data {
        @c_2("groupId")
        public String groupId;
        @c_2("zone")
        public String zone;
        @c_2("country")
        public String country;
        /**
         * Each list stays null when not filled, so check for null before iterating.
         */
        @c_2("zones")
        public List<Zones> zones;
    }

    /**
     * A zone groups its domain entries and its country entries.
     */
    @Keep
    public class Zones {
        @c_2("zone")
        public String zone;
        @c_2("domainList")
        public List<Domain> domainList;
        @c_2("countryList")
        public List<Country> countryList;
    }

    @Keep
    public class Domain {
        /**
         * Each entry carries both a url and a domain string.
         */
        @c_2("url")
        public String url;
        @c_2("domain")
        public String domain;
    }

    @Keep
    public class Country {
        @c_2("code")
        public String code;
        @c_2("sns")
        public String sns;
    }


}
