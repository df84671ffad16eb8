/*
 * A frame source whose music load is a Kotlin suspend function.
 */
package app.music.domain;

import app.lifecycle.BaseFrameSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MusicLoader extends BaseFrameSource {
    Object loadMusic(Continuation<? super Unit> continuation);
}
