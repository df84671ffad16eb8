/* Stand-in for the gallery library (com.elnerex.gallery), which no registry serves: the plain models
 * the app's gallery code reads and writes (written from those callers). */
package com.elnerex.gallery.model;

/** A picture size in pixels. */
public class GSzie {
    public final int width;
    public final int height;

    public GSzie(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
