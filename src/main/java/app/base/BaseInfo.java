package app.base;

import config.ConfigReader;

import app.util2.AppUtils;

/**
 * The product the app is on the platform: its id, from the build's "PRODUCT_ID" meta-data.
 */
public class BaseInfo {
    private static final BaseInfo instance = new BaseInfo();

    public static BaseInfo getInstance() {
        return instance;
    }

    public String getProductId() {
        return ConfigReader.getString(AppUtils.getApplication(), "PRODUCT_ID", null);
    }
}
