package com.dordeno.jallarix.supertimeline.thumbnail.model;

/** Which bitmap pool a thumbnail source's frames go to, by the kind of file. */
public enum BitMapPoolMode {
    Video,
    Gif,
    Pic
}
