/*
 * Two named constants, Inflate and Bind, with no attached behavior.
 */
package com.welvilio.veffecto.base.extend;

public enum Mode {
    Inflate,
    Bind
}
