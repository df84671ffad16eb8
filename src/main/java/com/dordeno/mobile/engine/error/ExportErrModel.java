package com.dordeno.mobile.engine.error;

/**
 * The last export error: its code and the notes gathered on the way.
 */
public class ExportErrModel {
    public int errCode;
    public String stateUserData = "";
}
