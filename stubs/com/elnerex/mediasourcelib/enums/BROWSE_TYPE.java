/* Stand-in for the media-source library (com.elnerex.mediasourcelib), which no registry serves: the
 * plain media models the gallery reads (written from the gallery code that uses them). */
package com.elnerex.mediasourcelib.enums;

/** Which kinds of media a browse collects. */
public enum BROWSE_TYPE {
    PHOTO,
    VIDEO,
    PHOTO_AND_VIDEO
}
