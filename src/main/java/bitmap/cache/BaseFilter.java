/*
 * Empty abstract base type, which StyleUtils extends for its blur.
 */
package bitmap.cache;

public abstract class BaseFilter {
}
