/*
 * A checked exception that carries only a message string.
 */
package com.welvilio.veffecto.base.interceptor;

public final class ReadAndWriteStorageException extends Exception {

    public ReadAndWriteStorageException(String msg) {
        super(msg);
    }
}
