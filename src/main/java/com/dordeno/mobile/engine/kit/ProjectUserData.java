/*
 * Per-project user data made of a specific-mode flag and a string-to-string map that starts empty.
 * The flag's first value comes from the SpecificModeHolder given to the constructor, and
 * setSpecificMode can change it later.
 */
package com.dordeno.mobile.engine.kit;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class ProjectUserData {
    public boolean isSpecificMode;
    public Map<String, String> dataMap;

    public static final class SpecificModeHolder {
        public boolean specificMode;

        public static boolean readSpecificMode(SpecificModeHolder holder) {
            return holder.specificMode;
        }
    }

    public ProjectUserData(SpecificModeHolder holder) {
        dataMap = new HashMap<>();
        // The holder must not be null: readSpecificMode reads its field directly, so a null holder
        // throws NullPointerException here.
        isSpecificMode = SpecificModeHolder.readSpecificMode(holder);
    }

    public boolean isSpecificMode() {
        return isSpecificMode;
    }

    public void setSpecificMode(boolean specificMode) {
        isSpecificMode = specificMode;
    }

    public void putMapData(String key,String value)
    {
        dataMap.put(key,value);
    }
    public String getMapValue(String key)
    {
        // Returns null for a key that was never stored. HashMap also accepts null values, so a
        // null result can also mean a stored null.
        return dataMap.get(key);
    }
}
