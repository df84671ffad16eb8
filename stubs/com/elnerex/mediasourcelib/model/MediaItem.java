/* Stand-in for the media-source library (com.elnerex.mediasourcelib), which no registry serves: the
 * plain media models the gallery reads (written from the gallery code that uses them). */
package com.elnerex.mediasourcelib.model;

import com.elnerex.mediasourcelib.enums.MediaType;

/** One local media file: its path and kind. */
public class MediaItem {
    public String path;
    public MediaType mediaType;

    public String getPath() {
        return path;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
