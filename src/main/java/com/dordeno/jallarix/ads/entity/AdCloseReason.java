package com.dordeno.jallarix.ads.entity;

/**
 * One reason a user can give for closing a native ad, with its description.
 */
public class AdCloseReason {
    public String description;
}
