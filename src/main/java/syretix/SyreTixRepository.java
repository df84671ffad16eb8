/*
 * Loads name/content rows from a configuration content provider once, keeps them in a static map,
 * and builds a SyreTixModel from the known keys. The model is cached as well. lastStatus records
 * how the load ended and is copied into the model's reason. getSyreTixModel calls loadConfigMap
 * itself, so callers need only the model method.
 */
package syretix;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.dordeno.mobile.platform.viva_setting.TestMediaSource;
import com.dordeno.mobile.platform.viva_setting.SyreTixModel;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

public class SyreTixRepository {
    public static final Uri CONTENT_URI = Uri.parse("content://com.dordeno.jallarix.syretix/config");
    /**
     * Set by each real load: "cursor is null", "success", or the exception's simple class name
     * joined to its message by "-".
     */
    public static String lastStatus = null;

    public static HashMap<String, String> cache;

    public static HashMap<String, String> loadConfigMap(Context context) {
        if (cache != null) {
            return cache;
        }
        // The map is assigned before the query runs. A failed or empty load therefore stays cached
        // as an empty map, and later calls return it without querying again.
        cache = new HashMap<>();
        try {
            Cursor cursor = context.getContentResolver().query(CONTENT_URI, null, null, null, null);
            if (cursor == null) {
                lastStatus = "cursor is null";
                return cache;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(cursor.getColumnIndex("cfgname"));
                String value = cursor.getString(cursor.getColumnIndex("cfgcontent"));
                // Rows with an empty name or content are skipped. If a name appears twice, the
                // later row overwrites the earlier one.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    cache.put(key, value);
                }
            }
            cursor.close();
            lastStatus = "success";
            return cache;
        } catch (Throwable e) {
            lastStatus = e.getClass().getSimpleName() + "-" + e.getMessage();
            return cache;
        }
    }

    public static SyreTixModel model;

    /**
     * Built on the first call only. Later calls return the same instance, even if the provider's
     * data has changed since then.
     */
    public static SyreTixModel getSyreTixModel(Context context) {
        if (model == null) {
            long startMillis = System.currentTimeMillis();
            HashMap<String, String> map = loadConfigMap(context);

            model = new SyreTixModel();

            model.vivaCountryName = map.get("viva_country_name");
            model.vivaCountryCode = map.get("viva_country");
            model.vivaIp = map.get("viva_ip");

            // A missing viva_server_type gives null here, which the parser maps to Production.
            model.mServerType = ServerTypeParser.parseServerType(map.get("viva_server_type"));

            // Only "true", in any letter case, yields true. A missing key yields false.
            model.mLoggerEnable = Boolean.parseBoolean(map.get("viva_logger_enable"));
            String strMediaSource = map.get("viva_media_source");
            // mediaSource is not assigned when the key is missing, empty or not valid JSON.
            if (!TextUtils.isEmpty(strMediaSource)) {
                Gson jsonParser = new Gson();
                try {
                    model.mediaSource = jsonParser.fromJson(strMediaSource, TestMediaSource.class);
                } catch (JsonParseException e) {
                    model.mediaSource = null;
                }
            }


            model.reason = lastStatus;
            String cost = "cost=" + (System.currentTimeMillis() - startMillis) + "ms";
        }
        return model;
    }

}
