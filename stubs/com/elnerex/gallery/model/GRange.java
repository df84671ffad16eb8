/* Stand-in for the gallery library (com.elnerex.gallery), which no registry serves: the plain models
 * the app's gallery code reads and writes (written from those callers). */
package com.elnerex.gallery.model;

/** A time range in a media file, in milliseconds: where it starts and how long it lasts. */
public class GRange {
    private int leftValue;
    private int length;

    public GRange(int leftValue, int length) {
        this.leftValue = leftValue;
        this.length = length;
    }

    public int getLeftValue() {
        return leftValue;
    }

    public int getLength() {
        return length;
    }
}
