/*
 * Plain holder for a country code, its name and its continent name, kept by @Keep against code
 * shrinking.
 */
package com.welvilio.veffecto.base.support.bean;

import androidx.annotation.Keep;

@Keep
public class Country {

    /**
     * The no-arg constructor leaves all three fields null.
     */
    public Country(){
    }

    public Country(String countryCode, String countryName, String continentName) {
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.continentName = continentName;
    }

    public String countryCode;
    public String countryName;
    public String continentName;
}
