/*
 * Names five develop entry kinds; ordinals run from 0 for Router to 4 for SWITCH.
 */
package com.welvilio.veffecto.develop.module.module.bean;

public enum DevelopType {
    Router,
    RouterConfig,
    ExceptionCurrentThread,
    ExceptionNewThread,
    SWITCH,
}
