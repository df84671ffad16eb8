package ui.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/*
  Forwards adapter calls to a wrapped adapter while keeping its own observers.
 */
public class DelegatePagerAdapter extends d.c0.a.a {

    /**
     * Observers registered on this wrapper live here, not on the delegate; they hear of delegate
     * changes only after observeDelegate is called.
     */
    public final DataSetObservable observable = new DataSetObservable();
    public final d.c0.a.a delegate;

    public DelegatePagerAdapter(d.c0.a.a delegate) {
        this.delegate = delegate;
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        this.delegate.b(container, position, object);
    }

    @Override
    public void d(ViewGroup container) {
        this.delegate.d(container);
    }

    @Override
    public int e() {
        return this.delegate.e();
    }

    @Override
    public int f(Object object) {
        return this.delegate.f(object);
    }

    @Override
    public CharSequence g(int position) {
        return this.delegate.g(position);
    }

    @Override
    public float h(int position) {
        return this.delegate.h(position);
    }

    @Override
    public Object j(ViewGroup container, int position) {
        return this.delegate.j(container, position);
    }

    @Override
    public boolean k(View view, Object object) {
        return this.delegate.k(view, object);
    }

    @Override
    public void l() {
        this.delegate.l();
    }

    @Override
    public void m(DataSetObserver observer) {
        // Registration stays local; the delegate never sees these observers.
        observable.registerObserver(observer);
    }

    @Override
    public void n(Parcelable state, ClassLoader loader) {
        this.delegate.n(state, loader);
    }

    @Override
    public Parcelable o() {
        return this.delegate.o();
    }

    @Override
    public void q(ViewGroup container, int position, Object object) {
        this.delegate.q(container, position, object);
    }

    @Override
    public void t(ViewGroup container) {
        this.delegate.t(container);
    }

    @Override
    public void u(DataSetObserver observer) {
        // Removes only from the local set, matching registration above.
        observable.unregisterObserver(observer);
    }

    public d.c0.a.a getDelegate() {
        return delegate;
    }

    /**
     * Call once: each call adds another observer to the delegate, so wrapper observers would be
     * notified once per call for every change.
     */
    public void observeDelegate() {
        this.delegate.m(new DataSetObserver() {
            @Override
            public void onChanged() {
                // the base implementation, not the override that forwards to the delegate
                DelegatePagerAdapter.super.l();
                // Observers are notified only after the base call has returned.
                observable.notifyChanged();
            }

            @Override
            public void onInvalidated() {
                observable.notifyInvalidated();
            }
        });
    }

}
