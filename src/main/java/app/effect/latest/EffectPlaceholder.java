/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.effect.latest;

public class EffectPlaceholder {
}
