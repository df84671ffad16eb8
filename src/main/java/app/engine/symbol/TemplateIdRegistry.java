/*
 * Holds a fixed list of template IDs written as hexadecimal strings, filled once by the static
 * initializer when the class loads. The list is a public, mutable ArrayList with no locking.
 * ArrayList.contains and indexOf compare with String.equals, so an ID must match the prefix, digit
 * count and uppercase letters used here exactly.
 */
package app.engine.symbol;

import java.util.ArrayList;

public class TemplateIdRegistry {
    /**
     * After class loading it holds 38 entries, of which 35 are distinct.
     */
    public static final ArrayList<String> knownTemplateIds = new ArrayList<String>();

    static {
        knownTemplateIds.add("0x06000000000000DF");
        knownTemplateIds.add("0x06000000000000E0");
        knownTemplateIds.add("0x06000000000000E1");

        knownTemplateIds.add("0x0600000000000134");
        knownTemplateIds.add("0x0600000000000135");
        knownTemplateIds.add("0x0600000000000136");
        knownTemplateIds.add("0x0600000000000137");

        knownTemplateIds.add("0x0600000000000138");
        knownTemplateIds.add("0x0600000000000139");
        knownTemplateIds.add("0x060000000000013A");
        knownTemplateIds.add("0x060000000000013B");

        knownTemplateIds.add("0x060000000000013C");
        knownTemplateIds.add("0x060000000000013D");
        knownTemplateIds.add("0x060000000000013E");

        knownTemplateIds.add("0x06000000000000A4");
        knownTemplateIds.add("0x06000000000000A5");
        knownTemplateIds.add("0x06000000000000A6");
        knownTemplateIds.add("0x06000000000000A7");
        // DF, E0 and E1 are added here a second time, so indexOf finds the earlier copies, and a
        // removal by value leaves one copy behind.
        knownTemplateIds.add("0x06000000000000DF");
        knownTemplateIds.add("0x06000000000000E0");
        knownTemplateIds.add("0x06000000000000E1");
        knownTemplateIds.add("0x06000000000000E2");
        knownTemplateIds.add("0x06000000000000E3");
        knownTemplateIds.add("0x06000000000000E4");
        knownTemplateIds.add("0x06000000000000E5");
        knownTemplateIds.add("0x06000000000000E6");
        knownTemplateIds.add("0x06000000000000E7");
        knownTemplateIds.add("0x06000000000000E8");
        knownTemplateIds.add("0x06000000000000E9");

        knownTemplateIds.add("0x060000000000014B");
        knownTemplateIds.add("0x060000000000014C");
        knownTemplateIds.add("0x060000000000014D");
        knownTemplateIds.add("0x060000000000014E");
        knownTemplateIds.add("0x060000000000014F");
        knownTemplateIds.add("0x0600000000000150");
        knownTemplateIds.add("0x0600000000000151");
        knownTemplateIds.add("0x0600000000000152");
        knownTemplateIds.add("0x0600000000000153");
        knownTemplateIds.add("0x0600000000000154");

    }
}
