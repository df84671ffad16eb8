/*
 * Named modules, each with a numeric code and a lowercase alias. The codes skip 2, and UNKNOWN
 * uses -1.
 */
package com.velmetix.egm_base.controller;

public enum Module {
    UNKNOWN(-1, "unknown"),
    ENGINE(0, "engine"),
    HOVER(1, "hover"),
    BOARD(3, "board"),
    GB_MODEL(4, "gb_model");

    public String alias;
    public int code;

    Module(int code, String alias) {
        this.code = code;
        this.alias = alias;
    }

    public String getAlias() {
        return this.alias;
    }
}
