/* Stand-in for the media-source library (com.elnerex.mediasourcelib), which no registry serves: the
 * plain media models the gallery reads (written from the gallery code that uses them). */
package com.elnerex.mediasourcelib.model;

/** A media file with its duration in milliseconds (0 for a picture). */
public class ExtMediaItem extends MediaItem {
    public long duration;

    public long getDuration() {
        return duration;
    }
}
