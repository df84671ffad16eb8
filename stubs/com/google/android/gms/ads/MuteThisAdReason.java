/* Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): no ad network here.
 * MuteThisAdReason: one reason a user can give for muting a native ad. */
package com.google.android.gms.ads;

public class MuteThisAdReason {
    private final String description;

    public MuteThisAdReason(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
