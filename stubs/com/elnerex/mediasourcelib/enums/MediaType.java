/* Stand-in for the media-source library (com.elnerex.mediasourcelib), which no registry serves: the
 * plain media models the gallery reads (written from the gallery code that uses them). */
package com.elnerex.mediasourcelib.enums;

/** Kind of a local media file. */
public enum MediaType {
    MEDIA_TYPE_VIDEO,
    MEDIA_TYPE_IMAGE
}
