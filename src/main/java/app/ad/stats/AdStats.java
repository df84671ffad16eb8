/*
 * Carries five ad limit and timing values as public fields with matching getters and setters, so
 * callers may read or write them directly or through the accessors.
 */
package app.ad.stats;

/**
 * Plain mutable holder with no checks.
 */
public final class AdStats {
  public int activationTime;
  public int limitCloseCount;
  public int limitDisCount;
  public int limitTriggerInterval;
  /**
   * Unlike the int fields, waitTime is a long, so its setter takes values beyond the int range.
   */
  public long waitTime;

  public final int getActivationTime() {
    return this.activationTime;
  }

  public final int getLimitCloseCount() {
    return this.limitCloseCount;
  }

  public final int getLimitDisCount() {
    return this.limitDisCount;
  }

  public final int getLimitTriggerInterval() {
    return this.limitTriggerInterval;
  }

  public final long getWaitTime() {
    return this.waitTime;
  }

  public final void setActivationTime(int value) {
    this.activationTime = value;
  }

  public final void setLimitCloseCount(int value) {
    this.limitCloseCount = value;
  }

  public final void setLimitDisCount(int value) {
    this.limitDisCount = value;
  }

  public final void setLimitTriggerInterval(int value) {
    this.limitTriggerInterval = value;
  }

  public final void setWaitTime(long value) {
    this.waitTime = value;
  }
}
