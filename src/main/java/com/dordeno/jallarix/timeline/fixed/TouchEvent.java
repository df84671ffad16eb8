/*
 * What a touch landed on: left, right, line, time, or nothing.
 */
package com.dordeno.jallarix.timeline.fixed;

public enum TouchEvent {
    TouchingLeft, TouchingRight, TouchingLine, TouchingTime, TouchingNull
}
