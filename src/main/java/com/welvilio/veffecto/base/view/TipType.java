/*
 * Kinds of tip display; Toast is the only constant.
 */
package com.welvilio.veffecto.base.view;

public enum TipType {
    Toast;

    TipType() {
    }
}
