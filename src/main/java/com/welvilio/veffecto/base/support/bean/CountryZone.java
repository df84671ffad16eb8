/*
 * Holds a resolved country code, its zone and the Type of source it came from, and round-trips
 * them through KeyValueStore under three fixed keys. Construct with true to fill the fields from
 * stored values, or with no argument to start empty. Setters skip empty strings, so an earlier
 * value survives a blank update. save writes the three fields back; reason is shown only by
 * toString and is never stored.
 */
package com.welvilio.veffecto.base.support.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.storage3.KeyValueStore;

/**
 * A country code with its zone and the type of source it was resolved from,
 * persisted in the key-value store.
 */

@Keep
public class CountryZone {

    public static final String TAG = "CountryZone";

    public static final String SP_KEY_TYPE = "SP_KEY_TYPE";
    public static final String SP_KEY_COUNTRY_CODE = "SP_KEY_COUNTRY_CODE";
    public static final String SP_KEY_ZONE = "SP_KEY_ZONE";

    @Keep
    public enum Type {

        USER(1),
        SIM(2),
        IP(3),
        LOCALE(4);

        public int val;
        private Type(int val){
            this.val = val;
        }

        /**
         * Matches the stored int one constant at a time; any value other than 1 to 4, such as the
         * -1 default when nothing is stored, yields null.
         */
        public static Type getTypeByVal(int val){
            if(val == USER.val){
                return USER;
            } else if(val == SIM.val){
                return SIM;
            } else if(val == IP.val){
                return IP;
            } else if(val == LOCALE.val){
                return LOCALE;
            }
            return null;
        }
    }

    //the country code, like：CN UK
    public String mCountryCode;

    //the type used for getting country code
    public Type mType;

    //the zone for the country code
    public String mZone;

    public String reason;

    public CountryZone(boolean load){
        if(load){
            loadFromCache();
        }
    }

    public CountryZone(){
        this(false);
    }

    /**
     * With nothing saved, mType ends up null and both strings empty, so isValid() returns false.
     */
    private void loadFromCache(){
        int type = KeyValueStore.getInt(SP_KEY_TYPE, -1);
        mType = Type.getTypeByVal(type);
        mCountryCode = KeyValueStore.getString(SP_KEY_COUNTRY_CODE, "");
        mZone = KeyValueStore.getString(SP_KEY_ZONE, "");
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public Type getType() {
        return mType;
    }

    public String getZone() {
        return mZone;
    }

    public void setType(Type type) {
        mType = type;
    }

    public void setCountryCode(String countryCode) {
        if(TextUtils.isEmpty(countryCode)){
            return;
        }
        this.mCountryCode = countryCode;
    }

    public void setZone(String zone) {
        if(TextUtils.isEmpty(zone)){
            return;
        }
        this.mZone = zone;
    }

    /**
     * Reads mType.val, so mType must be non-null; the two strings are written as they are.
     */
    public void save(){
        KeyValueStore.putInt(SP_KEY_TYPE, mType.val);
        KeyValueStore.putString(SP_KEY_COUNTRY_CODE, mCountryCode);
        KeyValueStore.putString(SP_KEY_ZONE, mZone);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Type: ").append(mType)
                .append(" mCountryCode: ").append(mCountryCode)
                .append(" mZone: ").append(mZone)
                .append(" reason: ").append(reason);
        return sb.toString();
    }

    /**
     * True only when the country code and zone are non-empty and a type is set.
     */
    public boolean isValid(){
        return !TextUtils.isEmpty(mCountryCode) && !TextUtils.isEmpty(mZone) && mType != null;
    }
}
