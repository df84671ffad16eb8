package app.base;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A container object which may or may not contain a non-null value.
 * If a value is present, {@code isPresent()} will return {@code true} and
 * {@code get()} will return the value.
 *
 * <p>Additional methods that depend on the presence or absence of a contained
 * value are provided, such as {@link #orElse(java.lang.Object) orElse()}
 * (return a default value if value not present).
 */
public final class OptionalValue<T> {

    /**
     * The single shared empty instance. empty() casts it to any type parameter, which works
     * because it holds no value.
     */
    public static final OptionalValue<?> EMPTY = new OptionalValue();

    /**
     * If non-null, the value; if null, indicates no value is present
     */
    public final T value;

    public OptionalValue() {
        // This public constructor also yields an empty instance. It is distinct from EMPTY but
        // equal to it.
        this.value = null;
    }

    /**
     * Returns an empty {@code OptionalValue} instance.  No value is present for this
     * OptionalValue.
     *
     * @param <T> Type of the non-existent value
     * @return an empty {@code OptionalValue}
     */
    @SuppressWarnings("unchecked")
    public static<T> OptionalValue<T> empty() {
        return (OptionalValue<T>) EMPTY;
    }

    /**
     * Returns an {@code OptionalValue} with the specified present non-null value.
     *
     * @param <T> the class of the value
     * @param value the value to be present, which must be non-null
     * @return an {@code OptionalValue} with the value present
     * @throws NullPointerException if value is null
     */
    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    /**
     * Returns an {@code OptionalValue} describing the specified value, if non-null,
     * otherwise returns an empty {@code OptionalValue}.
     *
     * @param <T> the class of the value
     * @param value the possibly-null value to describe
     * @return an {@code OptionalValue} with a present value if the specified value
     * is non-null, otherwise an empty {@code OptionalValue}
     */
    public static <T> OptionalValue<T> ofNullable(T value) {
        // The only factory that accepts null without throwing.
        return value == null ? empty() : of(value);
    }

    /**
     * Constructs an instance with the value present.
     *
     * @param value the non-null value to be present
     * @throws NullPointerException if value is null
     */
    public OptionalValue(T value) {
        // Null is rejected here, so a present instance never holds null.
        this.value = Objects.requireNonNull(value);
    }

    /**
     * If a value is present in this {@code OptionalValue}, returns the value,
     * otherwise throws {@code NoSuchElementException}.
     *
     * @return the non-null value held by this {@code OptionalValue}
     * @throws NoSuchElementException if there is no value present
     *
     * @see OptionalValue#isPresent()
     */
    public T get() {
        if (value == null)
            throw new NoSuchElementException("No value present");
        return value;
    }

    /**
     * Return {@code true} if there is a value present, otherwise {@code false}.
     *
     * @return {@code true} if there is a value present, otherwise {@code false}
     */
    public boolean isPresent() {
        return value != null;
    }

    /**
     * Indicates whether some other object is "equal to" this Optional. The
     * other object is considered equal if:
     * <ul>
     * <li>it is also an {@code Optional} and;
     * <li>both instances have no value present or;
     * <li>the present values are "equal to" each other via {@code equals()}.
     * </ul>
     *
     * @param obj an object to be tested for equality
     * @return {code true} if the other object is "equal to" this object
     * otherwise {@code false}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Any OptionalValue qualifies regardless of its type parameter. Two empty instances are
        // always equal.
        if (!(obj instanceof OptionalValue)) {
            return false;
        }

        OptionalValue<?> other = (OptionalValue<?>) obj;
        // Objects.equals handles the null held by empty instances.
        return Objects.equals(value, other.value);
    }

    /**
     * If a value is present, returns the value, otherwise returns
     * {@code other}.
     *
     * @param other the value to be returned, if no value is present.
     *        May be {@code null}.
     * @return the value, if present, otherwise {@code other}
     */
    public T orElse(T other) {
        // other may be null, so an empty instance can return null here.
        return value != null ? value : other;
    }

    /**
     * Returns the hash code value of the present value, if any, or 0 (zero) if
     * no value is present.
     *
     * @return hash code value of the present value or 0 if no value is present
     */
    @Override
    public int hashCode() {
        // Consistent with equals: equal values give equal hashes, and empty gives 0.
        return Objects.hashCode(value);
    }

    /**
     * Returns a non-empty string representation of this Optional suitable for
     * debugging. The exact presentation format is unspecified and may vary
     * between implementations and versions.
     *
     * @return the string representation of this instance
     */
    @Override
    public String toString() {
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }
}
