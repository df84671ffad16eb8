/* Stand-in for the media-source library (com.elnerex.mediasourcelib), which no registry serves: the
 * plain media models the gallery reads (written from the gallery code that uses them). */
package com.elnerex.mediasourcelib.model;

import java.util.ArrayList;

/** An album: a named group of media files; the system group holds every file. */
public class MediaGroupItem {
    public String strGroupDisplayName;
    public ArrayList<ExtMediaItem> mediaItemList = new ArrayList<>();
    private boolean system;

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public String getStrGroupDisplayName() {
        return strGroupDisplayName;
    }

    public ArrayList<ExtMediaItem> getMediaItemList() {
        return mediaItemList;
    }
}
