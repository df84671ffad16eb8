package app.music;

import j.Unit;
import j.p.Continuation;

public interface Loader {
    /**
     * Continuation-passing signature; completion is signalled with Unit through the continuation.
     */
    Object load(Continuation<? super Unit> continuation);
}
