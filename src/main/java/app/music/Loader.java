package app.music;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Loader {
    /**
     * Continuation-passing signature; completion is signalled with Unit through the continuation.
     */
    Object load(Continuation<? super Unit> continuation);
}
