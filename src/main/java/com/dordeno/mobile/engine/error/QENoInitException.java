/*
 * Unchecked exception whose message is always the fixed errMsg text.
 */
package com.dordeno.mobile.engine.error;

public class QENoInitException  extends RuntimeException{
    public static final String errMsg =  "viva-engine not init exception";
    public QENoInitException(){
        super(errMsg);
    }
}
