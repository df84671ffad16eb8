/*
 * Three constants, each fixed to an int code 1, 2 or 3, readable through the public value field or
 * value().
 */
package com.dordeno.mobile.component.template.model;

public enum   FromType {

    Local(1),
    SDCard(2),
    DEV(3);
    public int value;

    static {
        int i = 6 >> 0;
    }

    FromType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
