package com.welvilio.veffecto.base.support;

import app.route.RouteManager;
import app.route.store.CountryZoneInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The app's state as the platform sees it: the country the app serves, which is the route's country
 * once the route is set up, and the locale's before.
 */
public class AppStateModel {
    private static final AppStateModel instance = new AppStateModel();

    public static AppStateModel getInstance() {
        return instance;
    }

    /** The members of the European Union. */
    private static final Set<String> EU_UNION = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
            "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"));

    /** European countries outside the European Union. */
    private static final Set<String> EUROPE_NO_UNION = new HashSet<>(Arrays.asList(
            "GB", "NO", "CH", "IS", "LI", "AL", "AD", "BA", "BY", "MD", "MC", "ME", "MK", "RU", "SM", "RS", "UA",
            "VA", "XK", "GI", "FO"));

    public static boolean isEUnionCountry(String country) {
        return country != null && EU_UNION.contains(country.toUpperCase(Locale.ENGLISH));
    }

    public static boolean isEuropeNoUnionCountry(String country) {
        return country != null && EUROPE_NO_UNION.contains(country.toUpperCase(Locale.ENGLISH));
    }

    public boolean isInChina() {
        return "CN".equalsIgnoreCase(getCountryCode());
    }

    public String getCountryCode() {
        CountryZoneInfo store = RouteManager.getInstance().getRouteStore();
        return store != null ? store.getCountryCode() : Locale.getDefault().getCountry();
    }
}
