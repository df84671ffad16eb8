package app.cache.model;

import device.login.ReportListener;

/**
 * What the device login is configured with: the zone and country it registers for, a uuid to use
 * (else its own), and the listener that receives its reports.
 */
public class CacheRecord {
    public String zoneCode;
    public String countryCode;
    public String uuid;
    public ReportListener listener;
}
