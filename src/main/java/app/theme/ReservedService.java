/*
 * Empty interface with no methods for implementers to provide.
 */
package app.theme;

public interface ReservedService {
}
