package app.ad.stats;

/**
 * Plain mutable holder with no checks. Nothing keeps minCount <= maxCount or minSize <= maxSize.
 */
public final class AdStats {
  public int minCount;
  public int maxCount;
  public int minSize;
  public int maxSize;
  public long timestampMillis;

  public final int getMinCount() {
    return this.minCount;
  }

  public final int getMaxCount() {
    return this.maxCount;
  }

  public final int getMinSize() {
    return this.minSize;
  }

  public final int getMaxSize() {
    return this.maxSize;
  }

  public final long getTimestampMillis() {
    return this.timestampMillis;
  }

  public final void setMinCount(int value) {
    this.minCount = value;
  }

  public final void setMaxCount(int value) {
    this.maxCount = value;
  }

  public final void setMinSize(int value) {
    this.minSize = value;
  }

  public final void setMaxSize(int value) {
    this.maxSize = value;
  }

  public final void setTimestampMillis(long value) {
    this.timestampMillis = value;
  }
}
