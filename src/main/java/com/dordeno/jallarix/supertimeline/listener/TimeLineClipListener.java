package com.dordeno.jallarix.supertimeline.listener;

/** Listens to the clips of the super timeline (ClipListenerUtils attaches one to a context). */
public interface TimeLineClipListener {
}
