package com.dordeno.jallarix.ads.entity;

/**
 * Declares no fields or methods.
 */
public class AdCloseReason {

}
