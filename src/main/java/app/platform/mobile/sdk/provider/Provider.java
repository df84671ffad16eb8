/*
 * Declares no methods, so any class can implement it freely.
 */
package app.platform.mobile.sdk.provider;

public interface Provider {

}
