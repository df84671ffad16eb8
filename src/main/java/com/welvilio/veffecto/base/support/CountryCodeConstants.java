package com.welvilio.veffecto.base.support;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Country codes (ISO 3166 alpha-2) of the server zones that go by region rather than continent. */
public final class CountryCodeConstants {

    private CountryCodeConstants() {
    }

    /** East, South-East, South and Central Asia and Oceania (China has its own zone). */
    public static final Set<String> ASIA1COUNTRYS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "JP", "KR", "KP", "MN", "TW", "HK", "MO", "SG", "MY", "TH", "VN", "LA", "KH", "MM", "ID", "PH", "BN",
            "TL", "IN", "PK", "BD", "LK", "NP", "BT", "MV", "AF", "KZ", "UZ", "TM", "KG", "TJ", "AU", "NZ", "PG",
            "FJ")));

    /** The Middle East. */
    public static final Set<String> MEASTCOUNTRYS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "AE", "BH", "CY", "EG", "IL", "IQ", "IR", "JO", "KW", "LB", "OM", "PS", "QA", "SA", "SY", "TR",
            "YE")));
}
