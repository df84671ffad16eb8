/*
 * Checked exception for an ad that is not ready, keeping its position.
 */
package com.welvilio.veffecto.base.service.ad;

public final class AdUnReadyException extends Exception {
    public final int adPosition;

    public AdUnReadyException(int adPosition) {
        this.adPosition = adPosition;
    }

    public final int getAdPosition() {
        return this.adPosition;
    }
}
