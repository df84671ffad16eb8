package com.dordeno.mobile.platform.template;

/**
 * value is a separate string, so renaming a constant leaves value unchanged but changes its
 * name().
 */
public enum TemplateModel {
    theme("theme"),
    sticker("sticker"),
    subtitle("subtitle"),
    colorfilter("colorfilter"),
    effectfilter("effectfilter"),
    fx("fx"),
    transition("transition"),
    bgpic("bgpic"),
    font("font");
    public final String value;

    TemplateModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
