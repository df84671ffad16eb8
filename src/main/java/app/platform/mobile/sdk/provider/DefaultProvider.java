/*
 * Implements the empty Provider interface and adds nothing of its own.
 */
package app.platform.mobile.sdk.provider;

public class DefaultProvider implements Provider {

}
