package com.dordeno.mobile.platform.api;

/**
 * request method
 */
public enum MethodType {

    /**
     * GET request method
     */
    GET,

    /**
     * POST request method
     */
    POST
}
