/*
 * Wraps another PagerAdapter and passes each paging call through to it. Observers registered on
 * this wrapper are kept in its own DataSetObservable, not on the delegate. Changes reach them only
 * after observeDelegate has registered a bridge on the delegate; on each change the bridge runs
 * the base notifyDataSetChanged and then notifies the wrapper's observers. Calling
 * notifyDataSetChanged on the wrapper notifies the delegate, which reports back through that
 * bridge.
 */
package ui.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/*
  Forwards adapter calls to a wrapped adapter while keeping its own observers.
 */
public class DelegatePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * Holds the observers registered on the wrapper; none of them is registered on the delegate
     * directly.
     */
    public final DataSetObservable observable = new DataSetObservable();
    public final androidx.viewpager.widget.PagerAdapter delegate;

    public DelegatePagerAdapter(androidx.viewpager.widget.PagerAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        this.delegate.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        this.delegate.finishUpdate(container);
    }

    @Override
    public int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        return this.delegate.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.delegate.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return this.delegate.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return this.delegate.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        // This goes to the delegate, so wrapper observers hear of it only through the bridge from
        // observeDelegate.
        this.delegate.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Kept local, so whoever registers here observes the wrapper rather than the delegate.
        observable.registerObserver(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        this.delegate.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        this.delegate.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public androidx.viewpager.widget.PagerAdapter getDelegate() {
        return delegate;
    }

    /**
     * Each call adds another bridge observer, so after two calls every delegate change notifies
     * the wrapper's observers twice.
     */
    public void observeDelegate() {
        this.delegate.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // the base implementation, not the override that forwards to the delegate
                DelegatePagerAdapter.super.notifyDataSetChanged();
                // Relays the delegate's change to the observers registered on the wrapper.
                observable.notifyChanged();
            }

            @Override
            public void onInvalidated() {
                // Invalidation skips the base call and goes straight to the wrapper's observers.
                observable.notifyInvalidated();
            }
        });
    }

}
