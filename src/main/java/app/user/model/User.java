/*
 * Value holder for a user row with an optional integer uid and two name strings; equality, hash
 * and text form use all three fields, and two nulls count as equal.
 */
package app.user.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class User {

    /**
     * The only non-final field; being an Integer, it may be null, which the DAO binds as SQL NULL.
     */
    public Integer uid;

    public final String firstName;

    public final String lastName;

    public User(Integer uid, String firstName, String lastName) {
        this.uid = uid;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final Integer getUid() {
        return uid;
    }

    // Default-argument constructor: bit 0 of mask leaves uid null
    public User(Integer uid, String firstName, String lastName, int mask, DefaultConstructorMarker marker) {
        // Example: new User(5, "a", "b", 1, null) drops the passed 5 and has uid null, while mask
        // 0 keeps 5.
        this((mask & 1) != 0 ? null : uid, firstName, lastName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        User other = (User) o;
        return Intrinsics.areEqual(uid, other.uid) && Intrinsics.areEqual(firstName, other.firstName) && Intrinsics.areEqual(lastName, other.lastName);
    }

    @Override
    public int hashCode() {
        // Computes (h(uid) * 31 + h(firstName)) * 31 + h(lastName), with 0 for each null field, so
        // equal Users get equal hashes.
        int result = uid != null ? uid.hashCode() : 0;
        result = result * 31 + (firstName != null ? firstName.hashCode() : 0);
        result = result * 31 + (lastName != null ? lastName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TestUser(uid=" + uid + ", firstName=" + firstName + ", lastName=" + lastName + ")";
    }
}
