/*
 * Declares four named constants with no fields or behavior attached.
 */
package com.welvilio.veffecto.base.anno;

public enum HotObservable$Pattern {
    BEHAVIOR,
    PUBLISH,
    REPLAY,
    ASYNC
}
