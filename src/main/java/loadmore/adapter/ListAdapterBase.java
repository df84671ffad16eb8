/*
 * Declares a generic abstract base with two final, index-based helpers for lists of T.
 */
package loadmore.adapter;

import java.util.List;

public abstract class ListAdapterBase<T> {

    // Always throws.
    public final int insertItems(List<T> list, int index) {
        throw null;
    }

    // Always throws.
    public final int getIndex(int index) {
        throw null;
    }
}
