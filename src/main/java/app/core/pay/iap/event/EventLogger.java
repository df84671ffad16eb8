package app.core.pay.iap.event;

/**
 * Marks the record type that a payment service logs its events for.
 */
public interface EventLogger<T> {
}
