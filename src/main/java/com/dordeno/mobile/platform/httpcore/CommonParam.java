/*
 * Plain mutable holder of product id, user token and user id that callers pass to the POST body
 * builder.
 */
package com.dordeno.mobile.platform.httpcore;

public class CommonParam {
    public String produceId;

    public String userToken;//用户token

    public Long userId;
}
