/*
 * Makes a ViewPager show its pages in reverse order when RtlUtils reports a right-to-left
 * environment, while callers keep using display positions. If RTL holds when setAdapter runs, the
 * adapter is wrapped in a MirroredPagerAdapter that reverses positions. Listeners added while RTL
 * are wrapped in a MirroredPageListener that reverses the positions they are told. getCurrentItem
 * and setCurrentItem translate through mirrorIndex. A data observer on the wrapper re-checks the
 * current page when the item count changes; setAdapter and onAttachedToWindow register it,
 * onDetachedFromWindow removes it, and silent moves set suppressNotify so wrapped listeners skip
 * the events they cause.
 */
package com.dordeno.mobile.component.utils.widget.rtl;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.collection.ArrayMap;

import ui.pager.DelegatePagerAdapter;
import ui.pager.RtlUtils;

import java.util.Map;

/**
 * @desc:自动识别环境变化的ViewPager
 */
public class RtlViewPager extends ViewPager {
    /**
     * Non-null only while registered on the current MirroredPagerAdapter; wrapAdapter checks it so
     * the pager never registers twice, and unwrapAdapter clears it.
     */
    public DataSetObserver dataSetObserver;


    /**
     * True only inside setCurrentItemWithoutNotification; MirroredPageListener drops every
     * callback while it is set.
     */
    public boolean suppressNotify;

    /**
     * Maps each listener added while RTL to its wrapper, so removeOnPageChangeListener can hand
     * the superclass the wrapper instead of the caller's object.
     */
    public final Map<ViewPager.OnPageChangeListener, MirroredPageListener> listenerMap = new ArrayMap<>(1);

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Sets the flag before and clears it after a non-animated move, so wrapped listeners ignore
     * the events that move dispatches; the position goes through the overridden setCurrentItem, so
     * it is a display position.
     */
    private void setCurrentItemWithoutNotification(int position) {
        suppressNotify = true;
        setCurrentItem(position, false);
        suppressNotify = false;
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // in RTL, register a wrapper that hands mirrored positions back to the listener
        if (isRtl()) {
            MirroredPageListener wrapListener = new MirroredPageListener(listener);
            listenerMap.put(listener, wrapListener);
            listener = wrapListener;
        }
        super.addOnPageChangeListener(listener);
    }

    @Override
    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // ensure we are removing event listeners registered via this class
        super.removeOnPageChangeListener(isRtl() ? listenerMap.remove(listener) : listener);
    }

    /**
     * @param position 该位置必须是Display Position
     */
    public final int mirrorIndex(int position) {
        // negative positions are left as they are
        if (position >= 0 && isRtl()) {
            androidx.viewpager.widget.PagerAdapter adapter = getAdapter();
            // Uses count - position - 1 with the count of the caller's adapter, so the mapping is
            // its own inverse: with 5 pages, display 1 maps to internal 3 and 3 maps back to 1;
            // without an adapter the result is 0.
            return adapter == null ? 0
                    : adapter.getCount() - position - 1;
        }

        return position;
    }

    /** Lays the pages out right to left. */
    public void enableRtl() {
        // Changes only the view's layout direction; the mirroring in this class follows isRtl
        // instead.
        setLayoutDirection(LAYOUT_DIRECTION_RTL);
    }

    /**
     * 视图是否从右到左布局
     */
    public boolean isRtl() {
        // Every mirroring branch in this class reads this at call time rather than caching it.
        return RtlUtils.isRtl();
    }

    /**
     * 对外隐藏内部的重写方法
     */
    @Override
    public androidx.viewpager.widget.PagerAdapter getAdapter() {
        // Callers get the adapter they passed in; code here that needs the wrapper calls
        // super.getAdapter() instead.
        final androidx.viewpager.widget.PagerAdapter adapter = super.getAdapter();
        return adapter instanceof MirroredPagerAdapter
                ? ((MirroredPagerAdapter) adapter).getDelegate()
                : adapter;
    }

    @Override
    public int getCurrentItem() {
        // The superclass stores the internal position, so it is mirrored back to a display
        // position.
        return mirrorIndex(super.getCurrentItem());
    }

    /**
     * Carries the superclass state plus the display position and the RTL flag at save time, so
     * restore can tell whether the direction changed.
     */
    public static class SavedState implements Parcelable {


        public Parcelable superState;
        public int position;
        public boolean isRtlState;

        /**
         * Constructor called from {@link RtlViewPager#onSaveInstanceState()}
         */
        public SavedState(Parcelable superState, int position, boolean isRtl) {
            this.superState = superState;
            this.position = position;
            this.isRtlState = isRtl;
        }

        public SavedState(Parcel in, ClassLoader loader) {
            // Reads fields in the same order writeToParcel writes them; a null loader falls back
            // to this class's own loader.
            this.superState = in.readParcelable(loader != null ? loader
                    : SavedState.class.getClassLoader());
            this.position = in.readInt();
            this.isRtlState = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(superState, flags);
            dest.writeInt(position);
            // The boolean is stored as one byte and read back with any non-zero byte meaning true.
            dest.writeByte(isRtlState ? (byte) 0x01 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * ClassLoaderCreator lets the framework pass its loader to the parcel constructor; the
         * plain overload passes null.
         */
        public static final ClassLoaderCreator<SavedState> CREATOR
                = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source, null);
            }

            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source, loader);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Stores the display position, not the superclass's internal one.
        return new SavedState(super.onSaveInstanceState(), getCurrentItem(), isRtl());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        // The superclass restores its own internal position first.
        super.onRestoreInstanceState(savedState.superState);
        // if the RTL state differs from the one that was saved, move the pager to the saved position again
        boolean shouldReconsiderLocation = savedState.isRtlState != isRtl();
        if (shouldReconsiderLocation) {
            // Example: saved in LTR at display page 1 of 5 and restored in RTL, the overridden
            // setCurrentItem mirrors 1 to internal page 3.
            setCurrentItem(savedState.position, false);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // register the count observer on the mirrored adapter again
        wrapAdapter(super.getAdapter());
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before the superclass detaches; onAttachedToWindow registers again.
        unwrapAdapter();
        super.onDetachedFromWindow();
    }

    public final void wrapAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
        // Does nothing for an unwrapped adapter or while an observer is already registered.
        if (adapter instanceof MirroredPagerAdapter && dataSetObserver == null) {
            final MirroredPagerAdapter mirroredAdapter = (MirroredPagerAdapter) adapter;
            dataSetObserver = new AdapterDataObserver(mirroredAdapter);
            mirroredAdapter.registerDataSetObserver(dataSetObserver);
            // Runs a count check at once, since the count may have changed while no observer was
            // registered.
            MirroredPagerAdapter.dispatchCountChange(mirroredAdapter);
        }
    }

    public final void unwrapAdapter() {
        // Reads super.getAdapter() so it finds the wrapper; clearing the field lets a later
        // wrapAdapter register again.
        final androidx.viewpager.widget.PagerAdapter adapter = super.getAdapter();
        if (adapter instanceof MirroredPagerAdapter) {
            if (dataSetObserver != null) {
                adapter.unregisterDataSetObserver(dataSetObserver);
                dataSetObserver = null;
            }
        }
    }


    /**
     * Calls the mirrored adapter's observeDelegate if the adapter is wrapped by this pager.
     *
     * @return false when the adapter is not wrapped by this pager
     */
    public boolean refreshAdapter() {
        if (super.getAdapter() instanceof MirroredPagerAdapter) {
            ((MirroredPagerAdapter) super.getAdapter()).observeDelegate();
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
        // Runs before the superclass switches adapters, while super.getAdapter() still returns the
        // old wrapper, so that wrapper's observer is removed.
        unwrapAdapter();
        // A null adapter, or one set while not RTL, goes to the superclass unwrapped.
        final boolean shouldBeMirrored = adapter != null && isRtl();
        if (shouldBeMirrored) {
            // our delegatedRtlPageAdapter RTL delegate implementation
            MirroredPagerAdapter delegatedRtlPageAdapter = new MirroredPagerAdapter(adapter);
            wrapAdapter(delegatedRtlPageAdapter);
            adapter = delegatedRtlPageAdapter;
        }

        super.setAdapter(adapter);

        if (shouldBeMirrored) {
            // Display page 0 is the last internal page: with 5 pages, mirrorIndex turns 0 into 4;
            // the move is silent, so wrapped listeners see no selection event.
            setCurrentItemWithoutNotification(0);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Takes a display position; mirrorIndex turns it into the internal one.
        super.setCurrentItem(mirrorIndex(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mirrorIndex(item), smoothScroll);
    }

    public static void setItemSilently(RtlViewPager viewPager, int position) {
        viewPager.setCurrentItemWithoutNotification(position);
    }

    public static boolean isSuppressingNotify(RtlViewPager viewPager) {
        return viewPager.suppressNotify;
    }


    /**
     * Re-checks the item count whenever the wrapped adapter reports a data change.
     */
    public static class AdapterDataObserver extends DataSetObserver {
        public final MirroredPagerAdapter adapter;

        public AdapterDataObserver(MirroredPagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            MirroredPagerAdapter.dispatchCountChange(adapter);
        }
    }

    /**
     * Reverses every position the ViewPager passes to the caller's adapter, so internal page 0 is
     * that adapter's last item.
     */
    public class MirroredPagerAdapter extends DelegatePagerAdapter {
        // we mirror adapter changes using this field and the AdapterDataObserver inner class
        public int cachedCount;

        public MirroredPagerAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
            super(adapter);
            // Seeds the count that syncCurrentItem compares against.
            cachedCount = adapter.getCount();
        }

        public final int reversePosition(int position) {
            // With 5 items, position 0 maps to 4 and 4 maps to 0.
            return getCount() - position - 1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, reversePosition(position), object);
        }

        @Override
        public float getPageWidth(int position) {
            return super.getPageWidth(reversePosition(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, reversePosition(position));
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Mirrors against the cached count rather than the live count that reversePosition
            // uses.
            super.setPrimaryItem(container, cachedCount - position - 1, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(reversePosition(position));
        }

        @Override
        public int getItemPosition(Object object) {
            final int position = super.getItemPosition(object);
            // Negative results are ViewPager's POSITION_UNCHANGED or POSITION_NONE flags and pass
            // unchanged; only real positions are mirrored.
            return position >= 0 ? reversePosition(position) : position;
        }

        public static void dispatchCountChange(MirroredPagerAdapter adapter) {
            adapter.syncCurrentItem();
        }

        /**
         * When the count has changed since it was last seen, silently moves the pager
         * and remembers the new count.
         */
        public final void syncCurrentItem() {
            // Passes the old count minus one as a display position, floored at 0 so an empty cache
            // gives 0; example: cached 3 and a new count of 5 silently moves to display page 2,
            // and only then is the cache updated.
            final int newCount = getCount();
            final int cachedCount = this.cachedCount;
            if (newCount != cachedCount) {
                setItemSilently(RtlViewPager.this, Math.max(0, cachedCount - 1));
                this.cachedCount = newCount;
            }
        }
    }


    /**
     * Wraps a caller's listener and reports display positions and offsets to it, dropping all
     * callbacks during a silent move.
     */
    public class MirroredPageListener implements ViewPager.OnPageChangeListener {
        public final ViewPager.OnPageChangeListener delegate;
        /**
         * Last display position passed to onPageScrolled; -1 until the first scroll event.
         */
        public int lastPosition;

        public MirroredPageListener(ViewPager.OnPageChangeListener delegate) {
            this.delegate = delegate;
            this.lastPosition = -1;
        }

        public final int mirrorPosition(int position) {
            androidx.viewpager.widget.PagerAdapter adapter = getAdapter();
            // Same formula as mirrorIndex, but it returns the position unchanged when there is no
            // adapter and does not check isRtl, since addOnPageChangeListener creates wrappers
            // only in RTL.
            return adapter == null ? position : adapter.getCount() - position - 1;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!isSuppressingNotify(RtlViewPager.this)) {
                // At rest, the given position is the page itself.
                if (positionOffset == 0 && positionOffsetPixels == 0) {
                    lastPosition = mirrorPosition(position);
                } else {
                    // while scrolling, the mirrored page is the one after the given position
                    lastPosition = mirrorPosition(position + 1);
                }

                // Example: with 5 pages, scrolling from internal 0 toward 1 at offset 0.25 reports
                // display page 3 at offset 0.75; the pixel offset is passed unchanged.
                delegate.onPageScrolled(lastPosition, positionOffset > 0 ? 1 - positionOffset : positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (!isSuppressingNotify(RtlViewPager.this)) {
                delegate.onPageSelected(mirrorPosition(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (!isSuppressingNotify(RtlViewPager.this)) {
                // The scroll state carries no position, so it is forwarded as is.
                delegate.onPageScrollStateChanged(state);
            }
        }
    }
}
