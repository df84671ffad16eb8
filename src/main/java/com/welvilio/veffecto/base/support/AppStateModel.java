package com.welvilio.veffecto.base.support;

import app.route.RouteManager;
import app.route.store.CountryZoneInfo;

import java.util.Locale;

/**
 * The app's state as the platform sees it: the country the app serves, which is the route's country
 * once the route is set up, and the locale's before.
 */
public class AppStateModel {
    private static final AppStateModel instance = new AppStateModel();

    public static AppStateModel getInstance() {
        return instance;
    }

    public String getCountryCode() {
        CountryZoneInfo store = RouteManager.getInstance().getRouteStore();
        return store != null ? store.getCountryCode() : Locale.getDefault().getCountry();
    }
}
