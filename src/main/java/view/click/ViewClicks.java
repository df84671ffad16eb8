/*
 * Turns view clicks into RxJava streams and binds throttled click callbacks. clicks wraps a view
 * in an Observable whose subscription installs a click listener that emits the view. bind
 * subscribes once per view with throttleFirst, so clicks within the window after an emitted one
 * are dropped. Subscription must happen on the main thread.
 */
package view.click;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.view.View;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.TimeUnit;

public class ViewClicks {


    public static void requireMainThread() {
        checkMainThread();
    }

    public static <T> T requireNonNull(T ob, String msg) {
        if (ob == null) {
            throw new NullPointerException(msg);
        }
        return ob;
    }

    public static void checkMainThread() {
        // Compares the main looper with the calling thread's looper; a thread without a looper
        // gets null and fails the check.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: "
                    + Thread.currentThread());
        }
    }

    public interface ClickCallback<V> {
        void onClick(V v);
    }

    public static Observable<View> clicks(View view) {
        requireNonNull(view, "view == null");
        // Nothing happens until subscription; the listener is set then, not here.
        return Observable.create(new ViewClickOnSubscribe(view));
    }

    /**
     * Each view gets its own subscription, with a 500 ms window passed to throttleFirst; a null callback
     * makes clicks do nothing.
     */
    @SuppressLint("CheckResult")
    public static void bind(ClickCallback<View> callback, View... views) {
        // The Disposable returned by subscribe is not kept, so these subscriptions are not
        // disposed from here.
        for (View view : views) {
            // For example, clicks at 0, 200 and 600 ms emit at 0 and 600, because the 200 ms click
            // falls inside the 500 ms window.
            clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<View>() {

                        @Override
                        public void accept(View view) throws Exception {
                            if (callback != null) callback.onClick(view);
                        }
                    });
        }
    }

    public static class ViewClickOnSubscribe implements ObservableOnSubscribe<View> {

        public View view;

        public ViewClickOnSubscribe(View view) {
            this.view = view;
        }

        @Override
        public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
            // Off the main thread this throws, and Observable.create routes the exception to the
            // subscriber's onError.
            requireMainThread();
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!emitter.isDisposed()) {
                        // Emits the stored view rather than v; both are the same because the
                        // listener is set on that view.
                        emitter.onNext(view);
                    }
                }
            };
            // Replaces any click listener the view already had, so only the latest subscription
            // for a view receives its clicks.
            view.setOnClickListener(listener);
        }
    }
}
