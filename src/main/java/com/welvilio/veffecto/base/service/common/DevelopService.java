/*
 * Key-value settings contract for integer, string and boolean values. It has per-key defaults from
 * getDefaultInt and getDefaultBoolean, and Rx Observables that follow a key's value. The nested
 * DevelopServiceDefaults helpers fill an omitted default from those getters before delegating, and
 * isEnabled routes through them. KeyAndDefValue bundles a key with a boolean default and an int
 * default.
 */
package com.welvilio.veffecto.base.service.common;

import androidx.annotation.Keep;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface DevelopService {

    // Loads the shared instance when the interface is initialized.
    boolean LOADED = load();

    /**
     * Reading Instance.INSTANCE forces the Instance class to initialize; the result is always true
     * and only gives LOADED a value.
     */
    static boolean load() {
        Instance instance = Instance.INSTANCE;
        return true;
    }

    void putInt(final String key, final int value);

    int getInt(final String key, final int defValue);

    int getDefaultInt(final String key);

    int getIntValue(final String key);

    void putString(final String key, final String value);

    boolean contains(final String key);

    void remove(final String key);

    /**
     * When callers omit defValue, subscribeBehaviorBoolValue$default supplies it.
     */
    Observable<Boolean> subscribeBehaviorBoolValue(final String key, final boolean defValue);

    final class DevelopServiceDefaults {
        /**
         * Falls back to the key's own default, so a missing key reads as getDefaultBoolean(key)
         * rather than a fixed value.
         */
        public static boolean getBoolean(DevelopService developService, final String key) {
            return developService.getBoolean(key, developService.getDefaultBoolean(key));
        }

        public static int getInt(DevelopService developService, final String key) {
            return developService.getInt(key, developService.getDefaultInt(key));
        }

        /**
         * Bit 2 of mask marks defValue as omitted: for example, mask 2 replaces whatever defValue
         * was passed with getDefaultBoolean(key). A non-null obj throws instead of delegating.
         */
        public static Observable subscribeBehaviorBoolValue$default(DevelopService developService, String key, boolean defValue, int mask, Object obj) {
            if (obj == null) {
                if ((mask & 2) != 0) {
                    defValue = developService.getDefaultBoolean(key);
                }
                return developService.subscribeBehaviorBoolValue(key, defValue);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribeBehaviorBoolValue");
        }

        /**
         * The same scheme for ints: with mask 2, getDefaultInt(key) replaces defValue.
         */
        public static Observable subscribeBehaviorIntValue$default(DevelopService developService, String key, int defValue, int mask, Object obj) {
            if (obj == null) {
                if ((mask & 2) != 0) {
                    defValue = developService.getDefaultInt(key);
                }
                return developService.subscribeBehaviorIntValue(key, defValue);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribeBehaviorIntValue");
        }
    }

    final class Instance {
        public static final Instance INSTANCE = new Instance();
    }

    @Keep
    final class KeyAndDefValue {
        public final String key;
        public final boolean defBool;
        public final int defInt;

        public final boolean getDefBool() {
            return this.defBool;
        }

        public final int getDefInt() {
            return this.defInt;
        }

        public final String getKey() {
            return this.key;
        }

        public KeyAndDefValue(String key, boolean defBool, int defInt) {
            this.key = key;
            this.defBool = defBool;
            this.defInt = defInt;
        }

        // Bits 2 and 4 of the mask select the defaults false and -1.
        public KeyAndDefValue(String key, boolean defBool, int defInt, int mask, DefaultConstructorMarker marker) {
            // For example, mask 6 yields KeyAndDefValue(key, false, -1) whatever defBool and
            // defInt were passed.
            this(key, (mask & 2) != 0 ? false : defBool, (mask & 4) != 0 ? -1 : defInt);
        }
    }

    boolean getBoolean(final String key, final boolean defValue);

    boolean getDefaultBoolean(final String key);

    /** The key's boolean value, or its own default when none is stored. */
    default boolean isEnabled(final String key) {
        return DevelopServiceDefaults.getBoolean(this, key);
    }

    Observable<Integer> subscribeBehaviorIntValue(final String key, final int defValue);
}
