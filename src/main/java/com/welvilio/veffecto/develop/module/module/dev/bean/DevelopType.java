/*
 * Declares five plain enum constants, carrying no fields, constructors or methods.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean;

public enum DevelopType {
    Router,
    RouterConfig,
    ExceptionCurrentThread,
    ExceptionNewThread,
    SWITCH
}
