/*
 * Pairs each template kind with a fixed string, exposed both through value and getValue(). Names
 * and strings differ in places, e.g. FILTER holds "colorfilter" and BACKGROUND holds "bgpic", so
 * name() cannot stand in for value.
 */
package com.dordeno.jallarix.templatex;

public enum TemplateModel {
    THEME("theme"),
    STICKER("sticker"),
    SUBTITLE("subtitle"),
    FILTER("colorfilter"),
    EFFECT_FILTER("effectfilter"),
    FX("fx"),
    TRANSITION("transition"),
    BACKGROUND("bgpic"),
    FONT("font"),
    TEMPLATE_GROUP_CLASS("groupclass"),
    TEMPLATE_GROUP_CLASS_PEOPLE("groupclass_people"),
    QUICKLY_EXPORT("quickexport");
    public final String value;

    TemplateModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
