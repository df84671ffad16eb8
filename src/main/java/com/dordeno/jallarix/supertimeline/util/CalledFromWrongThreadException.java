package com.dordeno.jallarix.supertimeline.util;

/** Thrown when a call that must run on the main thread comes from another. */
public class CalledFromWrongThreadException extends RuntimeException {

    public CalledFromWrongThreadException(String message) {
        super(message);
    }
}
