/*
 * Shared request timeout, in seconds.
 */
package com.dordeno.mobile.platform.httpcore;

public class HttpConstant {
    public static final int TIME_OUT_SECOND = 20;
}
