package com.dordeno.mobile.engine.project;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The extras a project row keeps as JSON text, such as the time its cover was taken at.
 */
public class ProjectExtraInfo {
    public static final String KEY_COVER_TIME = "coverTime";

    /** extras with the cover time set (a new JSON object when extras is empty or unreadable). */
    public static String addCoverTime(String extras, int coverTime) {
        JSONObject json;
        try {
            json = TextUtils.isEmpty(extras) ? new JSONObject() : new JSONObject(extras);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        try {
            json.put(KEY_COVER_TIME, coverTime);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
