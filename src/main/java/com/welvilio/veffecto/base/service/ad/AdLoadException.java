/*
 * Checked exception for a failed ad load, keeping the ad position.
 */
package com.welvilio.veffecto.base.service.ad;

public final class AdLoadException extends Exception {
    public final int adPosition;

    public AdLoadException(int adPosition) {
        this.adPosition = adPosition;
    }

    public final int getAdPosition() {
        return this.adPosition;
    }
}
