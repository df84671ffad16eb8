package app.template;

import com.dordeno.jallarix.common.UserBehaviorLog;
import com.dordeno.jallarix.templatex.TemplateModel;

import java.util.HashMap;

/**
 * Cache hit reporter.
 * Reports cache hit events to analytics.
 */
public class CacheHitReporter {

    /**
     * Reports package list cache hit.
     *
     * @param templateModel Template model
     * @param intervalMs Time interval in milliseconds
     */
    public static void reportPackageHit(TemplateModel templateModel, long intervalMs){
        // A negative interval means the saved time lies ahead of the clock. Such an interval is
        // not reported.
        if(intervalMs < 0){
            return;
        }

        HashMap<String,String> params = new HashMap<>();
        // templateModel must be non-null, because its value is read both here and for the event
        // name.
        params.put("templateModel", templateModel.getValue());
        params.put("interval", intervalBucket(intervalMs));

        UserBehaviorLog.onKVEvent("Dev_Hit_Package_Cache_" + templateModel.getValue(), params);
    }

    /**
     * Reports single group cache hit.
     *
     * @param interval Time interval in milliseconds
     */
    public static void reportSingleGroupHit(long interval){
        if(interval < 0){
            return;
        }

        HashMap<String,String> params = new HashMap<>();
        params.put("interval", intervalBucket(interval));

        UserBehaviorLog.onKVEvent("Dev_Hit_Single_Group_Cache", params);
    }

    /**
     * Reports edit detail cache hit.
     *
     * @param templateModel Template model
     * @param interval Time interval in milliseconds
     */
    public static void reportEditDetailHit(TemplateModel templateModel, long interval){
        if(interval < 0){
            return;
        }

        HashMap<String,String> params = new HashMap<>();
        params.put("interval", intervalBucket(interval));

        UserBehaviorLog.onKVEvent("Dev_Hit_Edit_Detail_Cache_" + templateModel.getValue(), params);
    }

    /**
     * Converts interval to bucket string.
     *
     * @param interval Time interval in milliseconds
     * @return Bucket string
     */
    public static String intervalBucket(long interval) {
        // Integer division truncates to whole minutes. For example, 299,999 ms is 4 min and falls
        // in "<5min", while exactly 300,000 ms is 5 min and falls in "<30min". The top bucket
        // starts at the 90-minute expiry used in CacheExpiry.
        int mins = (int) (interval / (60 * 1000));
        if (mins < 5) {
            return "<5min";
        }
        if (mins < 30) {
            return "<30min";
        }
        if (mins < 60) {
            return "<60min";
        }
        if (mins < 90) {
            return "<90min";
        }
        return ">=90min";
    }
}
