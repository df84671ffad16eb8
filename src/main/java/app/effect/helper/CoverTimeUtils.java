/*
 * Adds or overwrites a "coverTime" field in a JSON object string, so "{}" with 1500 gives
 * {"coverTime":1500}. Empty input starts a new object; input that does not parse returns "".
 */
package app.effect.helper;

import android.text.TextUtils;

import org.json.JSONObject;

public class CoverTimeUtils {
    public static String withCoverTime(String ttid, long coverTime) {
        String result = "";
        try {
            JSONObject jsonObject = null;
            if (TextUtils.isEmpty(ttid)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(ttid);
            }
            jsonObject.put("coverTime", coverTime);
            result = jsonObject.toString();
        } catch (Exception ex) {
        }

        return result;
    }
}
