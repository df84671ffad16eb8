/*
 * Keeps detached views per view type so a pager adapter can reuse them. fillActiveViews moves the
 * views in activeViews into per-type scrap arrays keyed by their slot index, and trimScrap caps
 * each scrap array. getScrapView hands a view back, preferring one stored under the requested
 * position. setViewTypeCount must run first, because it creates the scrap arrays the other methods
 * read.
 */
package app.tabs;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * 实现view的复用
 */

public class ViewRecycler {

    public SparseArray<View> currentScrapViews;
    /**
     * One SparseArray per view type; currentScrapViews is the type-0 array, which is used directly
     * when there is a single type.
     */
    public SparseArray<View>[] scrapViews;

    // 为null 则被回收了
    public View[] activeViews = new View[0];
    public int[] activeViewTypes = new int[0];

    public int viewTypeCount;

    public View getScrapView(int position, int viewType) {
        if (viewTypeCount == 1) {
            return retrieveScrapView(currentScrapViews, position);
        }
        if (viewType >= 0 && viewType < scrapViews.length) {
            return retrieveScrapView(scrapViews[viewType], position);
        }
        return null;
    }

    /**
     * An exact position match is removed and returned. Otherwise the entry with the highest key is
     * taken, and an empty array gives null.
     */
    public static View retrieveScrapView(SparseArray<View> scrapViews, int position) {
        final int size = scrapViews.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int fallbackPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fallbackPosition);
                if (fallbackPosition == position) {
                    scrapViews.remove(fallbackPosition);
                    return view;
                }
            }
            final View scrap = scrapViews.valueAt(size - 1);
            scrapViews.remove(scrapViews.keyAt(size - 1));
            return scrap;
        } else {
            return null;
        }
    }

    @SuppressLint("NewApi")
    public void fillActiveViews() {
        View[] activeViews = this.activeViews;
        int[] activeViewTypes = this.activeViewTypes;
        final boolean hasListener = viewTypeCount > 1;
        SparseArray<View> scrapViews = currentScrapViews;
        final int count = activeViews.length;
        // Each moved view is cleared from its slot and its type reset to -1. Views with a negative
        // type are dropped instead of being scrapped.
        for (int i = count - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                final int whichType = activeViewTypes[i];
                activeViews[i] = null;
                activeViewTypes[i] = -1;
                if (!hasViewType(whichType)) {
                    continue;
                }
                if (hasListener) {
                    scrapViews = this.scrapViews[whichType];
                }
                scrapViews.put(i, victim);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // The accessibility delegate is cleared before the view is kept in scrap.
                    victim.setAccessibilityDelegate(null);
                }
            }
        }
        trimScrap();
    }

    public final void trimScrap() {
        final int activeCount = activeViews.length;
        final int typeCount = viewTypeCount;

        final SparseArray<View>[] scrapViews = this.scrapViews;

        for (int typeIndex = 0; typeIndex < typeCount; ++typeIndex) {
            final SparseArray<View> scrap = scrapViews[typeIndex];
            final int size = scrap.size();
            // Each type keeps at most activeViews.length views, removing from the highest key
            // down. For example, 5 scrapped views with 3 slots lose the two highest keys.
            final int extras = size - activeCount;
            int index = size - 1;
            for (int i = 0; i < extras; ++i) {
                scrap.remove(scrap.keyAt(index--));
            }
        }
    }

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    public boolean hasViewType(int viewType) {
        return viewType >= 0;
    }

}
