package com.dordeno.mediasource.link.import_;

/** Where a link came from: CHANGE is a link the link server matched to this device. */
public enum LinkType {
    CHANGE
}
