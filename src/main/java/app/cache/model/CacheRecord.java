package app.cache.model;

import device.login.ReportListener;

/**
 * Plain holder pairing a keyed, typed value with the listener that should receive its report.
 */
public class CacheRecord {
    public String key;
    public String type;
    public String value;
    public ReportListener listener;
}
