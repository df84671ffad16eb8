/*
 * Declares an empty final class with no fields or methods.
 */
package app.billing;

public final class BuilderMarker {
}
