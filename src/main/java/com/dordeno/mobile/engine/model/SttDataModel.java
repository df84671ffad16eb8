package com.dordeno.mobile.engine.model;

/**
 * Speech-to-text data kept with an effect's attributes.
 */
public class SttDataModel implements Cloneable {
    public String text;
    public String language;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
