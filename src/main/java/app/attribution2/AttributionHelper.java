/*
 * Persists one AttributionResult as JSON under the store key "guiyin_key" and reads it back with
 * Gson; a shared INSTANCE is created once at class load.
 */
package app.attribution2;

import com.dordeno.mobile.platform.mediasource.model.AttributionResult;

import app.storage3.KeyValueStore;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionHelper {

    public static final String attributionKey = "guiyin_key";
    public static final AttributionHelper INSTANCE;

    public final AttributionResult getAttribution() {
        try {
            // Any exception from reading or parsing is swallowed, so corrupt stored text yields
            // null instead of an error.
            return new Gson().fromJson(KeyValueStore.getString(attributionKey, ""), AttributionResult.class);
        } catch (Exception ignored) {
            return null;
        }
    }

    public final void saveAttribution(AttributionResult attributionResult) {
        Intrinsics.checkNotNullParameter(attributionResult, "data");
        try {
            // If serialization throws, nothing is written and the earlier entry remains.
            KeyValueStore.putString(attributionKey, new Gson().toJson(attributionResult));
        } catch (Exception ignored) {
        }
    }


    static {
        INSTANCE = new AttributionHelper();
    }

}
