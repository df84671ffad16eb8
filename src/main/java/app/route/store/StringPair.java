/*
 * Mutable pair of two public strings, with no behaviour of its own.
 */
package app.route.store;

public class StringPair {
    public String first;
    public String second;
}
